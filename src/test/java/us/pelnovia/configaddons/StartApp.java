/*
 * Builds MainActivity and prints to standard output its title, the name text of every home grid
 * row, and the first text of each LinearLayout inside the more container's first child. It asserts
 * nothing, so it fails only by an exception such as a null view or a failed cast.
 */
package us.pelnovia.configaddons;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import us.pelnovia.configaddons.activity.MainActivity;

/** Starts the app under Robolectric and prints what its home screen shows. */
public class StartApp extends AppTestBase {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("== " + activity.getTitle() + ": home grid");
        RecyclerView grid = activity.findViewById(R.id.homeRecyclerID);
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            System.out.println("  [" + ((TextView) row(grid, i).findViewById(R.id.nameTxtId)).getText() + "]");
        }
        System.out.println("== More");
        // The more container is expected to wrap one layout whose LinearLayout children each start
        // with a TextView; other children are skipped.
        ViewGroup more = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.moreContainerID)).getChildAt(0);
        for (int i = 0; i < more.getChildCount(); i++) {
            View child = more.getChildAt(i);
            if (child instanceof LinearLayout) {
                System.out.println("  " + ((TextView) ((LinearLayout) child).getChildAt(0)).getText());
            }
        }
    }
}
