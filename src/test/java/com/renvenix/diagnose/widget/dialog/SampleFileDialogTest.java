/*
 * Checks SampleFileDialog's list and selection. The test shows the dialog with one sample file
 * entry. It builds the first row straight from the list adapter to read its texts, then clicks
 * that row. The select listener must receive index 0 and the dialog must close.
 */
package com.renvenix.diagnose.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renvenix.diagnose.Common.SampleDSUtils;
import com.renvenix.x431.diag.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Vector;

@RunWith(RobolectricTestRunner.class)
public class SampleFileDialogTest {

    /** The sample files are listed; a tapped row is the chosen file and closes the dialog. */
    @Test
    public void tappedFileIsChosen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SampleDSUtils.SampleDSFileInfo info = new SampleDSUtils.SampleDSFileInfo();
        info.setFilename("demo.dat");
        info.setVehicleSoftname("DEMO");
        Vector<SampleDSUtils.SampleDSFileInfo> files = new Vector<>();
        files.add(info);
        SampleFileDialog dialog = new SampleFileDialog(activity, files);
        int[] chosen = {-1};
        // The listener gets the position of the chosen file in the vector.
        dialog.setSelectListener(index -> chosen[0] = index);
        dialog.show();
        ListView list = dialog.getContentView().findViewById(R.id.lv_select_sample_ds_file_file);
        // A null convertView and a throwaway parent make the adapter inflate a fresh row without a
        // layout pass of the list.
        View row = list.getAdapter().getView(0, null, new FrameLayout(activity));
        assertEquals("demo.dat", ((TextView) row.findViewById(R.id.tv_file_name)).getText().toString());
        // The title line starts with the vehicle soft name set above; the remaining parts are what
        // the row shows when only that field is set.
        assertEquals("DEMO/Model/Year/SysName", ((TextView) row.findViewById(R.id.tv_title_info)).getText().toString());
        // The click goes to the row view itself, so the row must handle the click itself rather
        // than relying on the ListView's item click.
        row.performClick();
        assertEquals(0, chosen[0]);
        assertFalse(dialog.isShowing());
    }
}
