package com.renvenix.diagnose.activity.sn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.renvenix.diagnose.Activity.downloadsoft.DiagSoftDownloadActvitiy;
import com.renvenix.diagnose.Activity.downloadsoft.DiagSoftDownloadFragment;
import com.renvenix.framework.cache.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HMLOBDFragmentTest {

    @Test
    public void pickingHdObdWithoutItsSoftwareOpensTheDownload() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // ShopSoftListActivity (type 7) hosts the page this way.
        HMLOBDFragment fragment = HMLOBDFragment.newInstance(new Bundle());
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // The row's @OnClick handler (ButterKnife's debounced listener is shared across screens).
        fragment.onViewClicked(fragment.getView().findViewById(com.us.evtavo.R.id.tv_hml_obd));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DiagSoftDownloadActvitiy.class.getName(), started.getComponent().getClassName());
        assertEquals("HD_OBD", started.getStringExtra("softPackageID"));
    }

    /** The download page it opens, for a device of the user whose software list has no HD_OBD yet, asks for the list instead of failing. */
    @Test
    public void theDownloadOfSoftwareNotYetListedOpens() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PreferenceHelper.getInstance(activity).putString("serialNo", "989890001234");
        HMLOBDFragment fragment = HMLOBDFragment.newInstance(new Bundle());
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.onViewClicked(fragment.getView().findViewById(com.us.evtavo.R.id.tv_hml_obd));

        // The page DiagSoftDownloadActvitiy hosts, with the extras it was started with.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DiagSoftDownloadFragment download = DiagSoftDownloadFragment.newInstance(shadowOf(activity).getNextStartedActivity().getExtras());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, download).commitNow();

        assertTrue(download.isAdded());
        assertFalse(host.isFinishing());
    }
}
