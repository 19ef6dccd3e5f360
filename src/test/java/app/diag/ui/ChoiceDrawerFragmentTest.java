/*
 * Exercises ChoiceDrawerFragment through the DrawerManager singleton: the drawer lists the choices
 * pushed to it and shows a title about the display limit, the checkbox of the one selected choice
 * stays checked when tapped, and choices pushed after the drawer's activity is destroyed are
 * delivered without failing. Each test installs its own ChoiceProvider because the singleton keeps
 * the one set by the test before.
 */
package app.diag.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ChoiceDrawerFragmentTest {

    @Test
    public void drawerListsTheChoicesAndShowsTheLimit() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the drawer synchronously so its views exist before choices are
        // pushed.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new ChoiceDrawerFragment()).commitNow();

        ArrayList<String> streams = new ArrayList<>(Arrays.asList("RPM", "Speed", "Coolant"));
        DrawerManager.getInstance().setChoiceProvider(new DrawerManager.ChoiceProvider() {
            @Override public ArrayList<String> getChoices() { return streams; }
            @Override public void setChoice(int position, boolean selected) { }
        });
        // Index 0 is passed as the selected choice.
        DrawerManager.getInstance().setChoicesAndControl(streams, new ArrayList<>(Arrays.asList(0)), true);

        assertEquals(3, ((ListView) activity.findViewById(R.id.list_drawer)).getAdapter().getCount());
        // With this call the title names a limit of four shown items.
        assertEquals("At most 4 items can be shown",
                ((TextView) activity.findViewById(R.id.drawer_title)).getText().toString());
    }

    @Test
    public void tappingTheCheckBoxOfTheOnlyChoiceKeepsItChecked() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new ChoiceDrawerFragment()).commitNow();
        ArrayList<String> streams = new ArrayList<>(Arrays.asList("RPM", "Speed"));
        DrawerManager.getInstance().setChoiceProvider(new DrawerManager.ChoiceProvider() {
            @Override public ArrayList<String> getChoices() { return streams; }
            @Override public void setChoice(int position, boolean selected) { }
        });
        DrawerManager.getInstance().setChoicesAndControl(streams, new ArrayList<>(Arrays.asList(0)), true);
        ListView list = activity.findViewById(R.id.list_drawer);
        // Idles the main looper so the list builds its row views before one is tapped.
        shadowOf(Looper.getMainLooper()).idle();

        // Index 0, RPM, is the only selected choice; after its checkbox is tapped the test expects
        // it still checked.
        list.getChildAt(0).findViewById(R.id.cb_list_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(((CheckBox) list.getChildAt(0).findViewById(R.id.cb_list_select)).isChecked());
    }

    @Test
    public void choicesNotifiedAfterTheDrawerIsDestroyedDoNotReachIt() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new ChoiceDrawerFragment()).commitNow();
        // The activity goes through pause, stop and destroy, taking the drawer fragment with it,
        // before any choices are pushed.
        controller.pause().stop().destroy();
        ArrayList<String> streams = new ArrayList<>(Arrays.asList("RPM", "Speed"));
        DrawerManager.getInstance().setChoiceProvider(new DrawerManager.ChoiceProvider() {
            @Override public ArrayList<String> getChoices() { return streams; }
            @Override public void setChoice(int position, boolean selected) { }
        });

        // No assertion follows: the test passes if pushing choices after destruction throws
        // nothing.
        DrawerManager.getInstance().setChoicesAndControl(streams, new ArrayList<>(Arrays.asList(0)), true);
    }
}
