// Stand-in for the shrunk ActionBar: hands on to androidx's.
package d;

import androidx.appcompat.app.ActionBar;

public class a_2 {
    public final ActionBar actionBar;

    public a_2(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Shows or hides the up button. */
    public void d(boolean showUp) {
        actionBar.setDisplayHomeAsUpEnabled(showUp);
    }
}
