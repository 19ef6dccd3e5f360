/*
 * Tests SampleDsFragment in two ways. The first test opens the page in a resumed DiagnoseActivity
 * with a SampleDSFileInfo holding two streams. It checks the first list row's title, range and
 * unit. It then finds the Save control by its label, clicks it, types a name in the dialog that
 * opens and confirms. Finally it checks the file exists and is listed first by
 * SampleDSUtils.listSampleFiles. The second test puts the page's NumberInputFilter on a bare
 * EditText. The saved field names the file that the @After method deletes after each test.
 */
package app.diagnose.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity;
import com.renvenix.diagnose.Common.SampleDSUtils;
import com.renvenix.diagnosemodule.bean.BasicSampleDataStreamBean;
import com.renvenix.x431.diag.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;

/** The sample data stream editor in DiagnoseActivity: its rows show each stream's range and unit, Save writes the file under the name typed, in the samples' folder. */
@RunWith(RobolectricTestRunner.class)
public class SampleDsFragmentTest {
    /**
     * Built from the same folder, the name typed in the dialog and the samples' extension, so the
     * assertion and the cleanup both point at the file Save writes.
     */
    private final File saved = new File(SampleDSUtils.sampleDirPath, "mycar" + SampleDSUtils.fileExtension);

    /**
     * Depth-first search: the view itself is tested first, then each child in index order. It
     * returns the first TextView whose text equals the given string, or null if none does.
     * contentEquals compares characters, so styled text also matches. A null result makes the
     * callers below fail with a NullPointerException.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Builds one stream bean from the four values the row shows; its other fields keep their
     * defaults.
     */
    private static BasicSampleDataStreamBean stream(String title, String unit, double least, double maximal) {
        BasicSampleDataStreamBean bean = new BasicSampleDataStreamBean();
        bean.setTitle(title);
        bean.setUnit(unit);
        bean.setLeast_value(least);
        bean.setMaximal_value(maximal);
        return bean;
    }

    @Test
    public void theRangesShowAndSaveWritesTheFileUnderTheNameTyped() {
        ReflectionHelpers.setStaticField(app.diagnose.manager.DiagnoseManager.class, "sDiagnoseManager", null);
        app.diag.datastream.AppInitializer.getInstance().start(); // the bottom buttons' factory reads its context
        DiagnoseActivity activity = Robolectric.buildActivity(DiagnoseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DiagnoseActivity.class)).create().start().resume().get();
        SampleDSUtils.SampleDSFileInfo info = new SampleDSUtils.SampleDSFileInfo();
        ArrayList<BasicSampleDataStreamBean> streams = new ArrayList<>();
        streams.add(stream("Speed", "km/h", 0, 120));
        // Speed is added before Coolant. Because the list is sorted by title, "Coolant" comes
        // before "Speed" and becomes row 0.
        streams.add(stream("Coolant", "C", 80, 95));
        info.setArSampleDataStream(streams);
        Bundle data = new Bundle();
        data.putSerializable("SampleDSFileInfo", info);
        data.putString("FileNameNoSuffix", "sample");
        activity.showFragmentByClass(SampleDsFragment.class.getName(), data, false);
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = activity.findViewById(R.id.lv_sample_ds);
        // The adapter builds row 0 directly, so the check needs no layout pass of the ListView.
        View first = list.getAdapter().getView(0, null, list); // sorted by title
        assertEquals("Coolant", ((TextView) first.findViewById(R.id.title)).getText().toString());
        // The doubles 80 and 95 appear as "80.0" and "95.0", the text String.valueOf gives for a
        // double.
        assertEquals("80.0", ((EditText) first.findViewById(R.id.min_value)).getText().toString());
        assertEquals("95.0", ((EditText) first.findViewById(R.id.max_value)).getText().toString());
        assertEquals("C", ((TextView) first.findViewById(R.id.unit)).getText().toString());

        // The label may be a TextView inside a clickable container, so the loop climbs through the
        // parents until it reaches a view with a click listener.
        View save = withText(activity.getWindow().getDecorView(), activity.getString(R.string.print_save_txt));
        while (!save.hasOnClickListeners()) save = (View) save.getParent();
        save.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getLatestDialog returns the dialog shown most recently, which here is the one the Save
        // click opened.
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.et_input)).setText("mycar");
        // The confirm button is searched in the dialog's own window, not in the activity's.
        withText(rename.getWindow().getDecorView(), activity.getString(R.string.btn_confirm)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(saved.isFile());
        // in the folder the saved files are listed from
        assertEquals("mycar", SampleDSUtils.listSampleFiles(null, null, null, null).get(0).getFilename());
    }

    /** Digits typed over a selection are checked in place of it: "0" of "95.0" replaced by "55" gives "95.55". */
    @Test
    public void digitsTypedOverASelectionReplaceIt() {
        EditText value = new EditText(RuntimeEnvironment.getApplication());
        value.setText("95.0");
        // NumberInputFilter is an inner class, so it needs a SampleDsFragment instance, which is
        // made here without being attached to any activity.
        value.setFilters(new InputFilter[]{new SampleDsFragment().new NumberInputFilter()});
        // Editable.replace runs the filter with the destination range 3 to 4 and the source "55",
        // so the filter sees which characters are replaced.
        value.getText().replace(3, 4, "55");
        assertEquals("95.55", value.getText().toString());
    }

    @After
    public void removeTheFile() {
        // File.delete returns false when the file is missing, so this cleanup also passes after
        // the filter test, which writes no file.
        saved.delete();
    }
}
