/*
 * Writes a two-line vehicle information file to the fixed path
 * DiagnoseCompleteFragment.INF_DATA_PATH. It then opens the page in a resumed DiagnoseActivity and
 * checks the rows of the main_area table. Each line becomes one row of name and value. A line
 * without a colon gets a colon added to its name and an empty value. Before the activity is built,
 * the static DiagnoseManager field is cleared and AppInitializer is started. The file is removed
 * after each test.
 */
package app.diagnose.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity;
import com.renvenix.x431.diag.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;

/** The page after an automatic diagnosis lists the vehicle's information file, one "name:value" row a line. */
@RunWith(RobolectricTestRunner.class)
public class DiagnoseCompleteFragmentTest {
    /**
     * The test writes to the same constant path the page reads from, so the file must be deleted
     * after the test or it stays for later runs.
     */
    private final File info = new File(DiagnoseCompleteFragment.INF_DATA_PATH);

    @Test
    public void aLineWithoutAColonShowsWithAnEmptyValue() throws Exception {
        // mkdirs creates any missing parent folders so that Files.write does not fail on a missing
        // directory.
        info.getParentFile().mkdirs();
        Files.write(info.toPath(), "VIN:LSVAB4BR7DN123456\nSystems scanned\n".getBytes(Charset.forName("GB2312")));
        // Sets the static sDiagnoseManager field to null through reflection, dropping any instance
        // held from earlier in this class loader.
        ReflectionHelpers.setStaticField(app.diagnose.manager.DiagnoseManager.class, "sDiagnoseManager", null);
        app.diag.datastream.AppInitializer.getInstance().start();
        DiagnoseActivity activity = Robolectric.buildActivity(DiagnoseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DiagnoseActivity.class)).create().start().resume().get();
        activity.showFragmentByClass(DiagnoseCompleteFragment.class.getName(), null, false);
        activity.getSupportFragmentManager().executePendingTransactions();
        // Idling runs any work the page posted to the main looper, so rows added that way exist
        // before the table is counted.
        shadowOf(Looper.getMainLooper()).idle();

        TableLayout table = activity.findViewById(R.id.main_area);
        // Two lines give two rows: "VIN:LSVAB4BR7DN123456" splits at the colon into row 0, and
        // "Systems scanned" becomes row 1.
        assertEquals(2, table.getChildCount());
        TableRow second = (TableRow) table.getChildAt(1);
        assertEquals("Systems scanned:", ((TextView) second.getChildAt(0)).getText().toString());
        assertEquals("", ((TextView) second.getChildAt(1)).getText().toString());
    }

    @After
    public void removeTheFile() {
        info.delete();
    }
}
