/*
 * Checks that DrawerController can push a new stream selection after the drawer fragment it served
 * is gone: the fragment is added, the activity is taken through pause, stop and destroy, and only
 * then does setItemsAndRefresh run. There is no assertion; the test passes as long as the refresh
 * throws nothing.
 */
package com.renvenix.diagnose.Activity.diagnose.view;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DataStreamDrawerFragmentTest {

    @Test
    public void itemsRefreshedAfterTheDrawerIsDestroyedDoNotReachIt() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new DataStreamDrawerFragment()).commitNow();
        controller.pause().stop().destroy();
        ArrayList<String> streams = new ArrayList<>(Arrays.asList("RPM", "Speed"));
        DrawerController.getInstance().setSelectionProvider(new DrawerController.SelectionProvider() {
            @Override public void onItemChecked(int position, boolean check) { }
            @Override public ArrayList<String> getSelectedItems() { return streams; }
        });

        DrawerController.getInstance().setItemsAndRefresh(streams, new ArrayList<>(Arrays.asList(0)), true);
    }
}
