// Stand-in for the shrunk AppCompatActivity: hands on to androidx's.
package d;

import androidx.appcompat.app.AppCompatActivity;

public class f_2 extends AppCompatActivity {

    /** The action bar, or null when the theme has none. */
    public a_2 r() {
        return getSupportActionBar() == null ? null : new a_2(getSupportActionBar());
    }
}
