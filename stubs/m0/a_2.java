// Stand-in for the shrunk AbsSavedState: the saved state that wraps its super state, m.
package m0;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class a_2 implements Parcelable {
    public final Parcelable m;

    public a_2(Parcel source, ClassLoader loader) {
        this.m = source.readParcelable(loader);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
