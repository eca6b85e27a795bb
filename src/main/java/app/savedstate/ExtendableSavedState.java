/*
 * Stores a map of string keys to Bundles alongside the superclass saved state. writeToParcel
 * flattens the map into a count, a key array and a value array. The Parcel constructor, reached
 * through CREATOR, reads them back in the same order and rebuilds the map.
 */
package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public class ExtendableSavedState extends AbsSavedState {

    public final SimpleArrayMap<String, Bundle> states;

    public ExtendableSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);

        // The count sizes both arrays first, because readStringArray and readTypedArray fill
        // arrays of the written length. A count of 0 gives an empty map.
        final int entries = source.readInt();
        final String[] keys = new String[entries];
        source.readStringArray(keys);

        final Bundle[] values = new Bundle[entries];
        source.readTypedArray(values, Bundle.CREATOR);

        this.states = new SimpleArrayMap<>(entries);
        // Pairs are rebuilt by index; if a key repeated, the later Bundle would replace the
        // earlier one.
        for (int i = 0; i < entries; i++) {
            states.put(keys[i], values[i]);
        }
    }

    @Override
    public String toString() {
        return new StringBuilder("ExtendableSavedState{").append(Integer.toHexString(System.identityHashCode(this)))
                .append(" states=").append(states).append("}").toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the super state, then the count, then the keys, then the values. After
        // super, the constructor reads the last three in that same order, so both sides must change
        // together.
        dest.writeParcelable(getSuperState(), flags);

        // keyAt and valueAt at the same index return a matching pair, so keys[i] and values[i]
        // stay aligned for the reader.
        final int N = this.states.size();
        dest.writeInt(N);

        final String[] keys = new String[N];
        final Bundle[] values = new Bundle[N];

        for (int i = 0; i < N; i++) {
            keys[i] = states.keyAt(i);
            values[i] = states.valueAt(i);
        }
        dest.writeStringArray(keys);
        dest.writeTypedArray(values, 0);
    }

    /**
     * The ClassLoaderCreator form lets a loader reach the super state, while the plain
     * createFromParcel passes null.
     */
    public static final Creator<ExtendableSavedState> CREATOR = new ClassLoaderCreator<ExtendableSavedState>() {
        @Override
        public ExtendableSavedState createFromParcel(Parcel source, ClassLoader loader) {
            return new ExtendableSavedState(source, loader);
        }

        @Override
        public ExtendableSavedState createFromParcel(Parcel source) {
            return new ExtendableSavedState(source, null);
        }

        @Override
        public ExtendableSavedState[] newArray(int size) {
            return new ExtendableSavedState[size];
        }
    };
}
