/*
 * Checks that clicking a row of a three-item grid, with row 2 already selected and 2 passed as the
 * last argument to setData, does three things: it adds that row to the caller's selection list, it
 * tells the drawer's choice provider, and it then draws the rows left unselected with a disabled
 * checkbox.
 */
package diag.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renvenix.x431.diag.R;

import app.diag.ui.DrawerManager;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChoiceGridAdapterTest {

    @Test
    public void clickSelectsIntoTheDrawerAndTheCapLocksOtherRows() {
        ArrayList<Integer> picked = new ArrayList<>();
        // The provider records only positions that are turned on. getChoices returns null because
        // nothing in this test reads it.
        DrawerManager.getInstance().setChoiceProvider(new DrawerManager.ChoiceProvider() {
            @Override public ArrayList<String> getChoices() { return null; }
            @Override public void setChoice(int position, boolean selected) { if (selected) picked.add(position); }
        });
        ChoiceGridAdapter adapter = new ChoiceGridAdapter(RuntimeEnvironment.getApplication());
        // The adapter updates this same list rather than a copy, since the assertion below reads
        // the new selection back from it.
        ArrayList<Integer> selected = new ArrayList<>(Arrays.asList(2));
        adapter.setData(new ArrayList<>(Arrays.asList("RPM", "Speed", "Coolant")), selected, true, 2);

        adapter.onItemClick(0, false);
        // The clicked row 0 is placed ahead of the already selected 2.
        assertEquals(Arrays.asList(0, 2), selected);
        assertEquals(Arrays.asList(0), picked);

        View row = adapter.getView(1, null, new FrameLayout(RuntimeEnvironment.getApplication()));
        assertEquals("Speed", ((TextView) row.findViewById(R.id.tv_list_title)).getText().toString());
        // Rows 0 and 2 are now selected, which reaches the 2 given to setData, so row 1's checkbox
        // cannot be ticked.
        assertFalse(((CheckBox) row.findViewById(R.id.cb_list_select)).isEnabled());
        assertTrue(((CheckBox) adapter.getView(0, null, null).findViewById(R.id.cb_list_select)).isChecked());
    }
}
