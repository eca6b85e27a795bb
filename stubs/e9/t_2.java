// Stand-in for the shrunk Picasso: hands on to Picasso.
package e9;

import com.squareup.picasso.Picasso;

public class t_2 {
    public final Picasso picasso;

    public t_2(Picasso picasso) {
        this.picasso = picasso;
    }

    public static t_2 d() {
        return new t_2(Picasso.get());
    }

    /** A request for the image at the url. */
    public x e(String url) {
        return new x(picasso.load(url));
    }
}
