/*
 * Covers helpers in FormatUtils and FileUtils under a plain Application: merging two fault-code
 * snapshots for the compare screen, keeping a VIN history, reading the offline setting from
 * PreferenceHelper, forming a code suffix and unzipping a package. Each test builds its own input,
 * through the system helper, stored preferences or a zip written to the cache directory, and
 * checks the result.
 */
package com.renvenix.diagnose.Common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renvenix.diagnose.Activity.diagnose.adapter.SystemCodeCompareAdapter;
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;
import com.renvenix.framework.cache.PreferenceHelper;
import app.config2.StringUtils2;
import com.renvenix.x431.diag.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FormatUtilsTest {

    /**
     * Builds one system whose codes keep the order given, each with an empty description.
     */
    private static BasicSystemStatusBean system(String name, String... codes) {
        BasicSystemStatusBean s = new BasicSystemStatusBean();
        s.setSystemName(name);
        s.setSystemFaultCodeBean(new ArrayList<BasicFaultCodeBean>());
        for (String c : codes) {
            BasicFaultCodeBean b = new BasicFaultCodeBean();
            b.setTitle(c);
            b.setContext("");
            s.getSystemFaultCodeBean().add(b);
        }
        return s;
    }

    @Test
    public void compareScreenShowsNewClearedAndRepeatedCodes() {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<BasicSystemStatusBean> before = new ArrayList<>(), now = new ArrayList<>();
        before.add(system("ABS", "P0001", "P0002"));
        now.add(system("ABS", "P0002", "P0003"));
        // The two ABS snapshots merge into one group holding the union of codes, P0001, P0002 and
        // P0003.
        SystemCodeCompareAdapter adapter = new SystemCodeCompareAdapter(context, FormatUtils.mergeStatusLists(before, now));
        assertEquals(1, adapter.getGroupCount());
        assertEquals(3, adapter.getChildrenCount(0));
        String[] rows = new String[3];
        for (int i = 0; i < 3; i++) {
            View row = adapter.getChildView(0, i, false, null, new FrameLayout(context));
            rows[i] = ((TextView) row.findViewById(R.id.tv_sys_code_compare_sub_item_title)).getText().toString().trim() + ":"
                    + ((TextView) row.findViewById(R.id.tv_sys_code_compare_sub_item_pre)).getText() + "/"
                    + ((TextView) row.findViewById(R.id.tv_sys_code_compare_sub_item_post)).getText();
        }
        // For this input rows come out kept codes first, then new, then cleared: P0002 was in both
        // reads, P0003 only now, P0001 only before.
        assertEquals("P0002:Found/Found", rows[0]);
        assertEquals("P0003:None/Found", rows[1]);
        assertEquals("P0001:Found/Cleared", rows[2]);
    }

    @Test
    public void vinHistoryKeepsNewestFirstAndSwitchesComeFromSettings() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Cleared first so entries left by an earlier run do not change the list.
        PreferenceHelper.getInstance(context).remove("vin_list");
        FormatUtils.saveVinList(context, "VIN1", "vin_list");
        FormatUtils.saveVinList(context, "VIN2", "vin_list");
        FormatUtils.saveVinList(context, "VIN1", "vin_list");
        // Saving VIN1 again moves it to the front instead of adding a duplicate, so three saves
        // leave two entries, newest first.
        assertEquals(java.util.Arrays.asList("VIN1", "VIN2"), StringUtils2.deserialize(PreferenceHelper.getInstance(context).getString("vin_list")));

        assertFalse(FormatUtils.isOfflineMode(context));
        PreferenceHelper.getInstance(context).putBoolean("is_offline_mode", true);
        assertTrue(FormatUtils.isOfflineMode(context));
        PreferenceHelper.getInstance(context).remove("is_offline_mode");
        // A code of 1A gives the suffix -1A, while 00 gives an empty suffix.
        assertEquals("-1A", FormatUtils.getCodeSuffix("1A", "08"));
        assertEquals("", FormatUtils.getCodeSuffix("00", "08"));
    }

    @Test
    public void unzipExtractsFilesAndReportsSuccess() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File zip = new File(dir, "soft.zip");
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
        out.putNextEntry(new ZipEntry("V10.00/"));
        out.putNextEntry(new ZipEntry("V10.00/INI_EN"));
        out.write("MAKE=DEMO".getBytes("UTF-8"));
        out.close();
        // One-element array used as an out parameter; unzip writes a path into it, here one ending
        // in the V10.00 folder.
        String[] first = {""};
        assertEquals("success", FileUtils.unzip(zip.getPath(), new File(dir, "out").getPath(), true, null, first));
        assertEquals("MAKE=DEMO", FileUtils.readFile(new File(dir, "out/V10.00/INI_EN").getPath()));
        assertTrue(first[0].endsWith("V10.00"));
        // The archive no longer exists afterwards, so this call deletes the zip once it has been
        // extracted.
        assertFalse(zip.exists());
    }
}
