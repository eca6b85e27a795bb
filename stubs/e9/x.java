// Stand-in for the shrunk Picasso RequestCreator: hands on to Picasso's.
package e9;

import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;

public class x {
    public final RequestCreator request;
    /** The error drawable, when not 0. */
    public int e;
    /** No fade-in. */
    public boolean c;

    public x(RequestCreator request) {
        this.request = request;
    }

    /** Sets the placeholder drawable. */
    public x c(int placeholder) {
        request.placeholder(placeholder);
        return this;
    }

    /** Loads the image into the view. */
    public void b(ImageView imageView, Callback callback) {
        if (e != 0) {
            request.error(e);
        }
        if (c) {
            request.noFade();
        }
        request.into(imageView, callback);
    }
}
