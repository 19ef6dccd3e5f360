package com.renvenix.diagnose.activity.sn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.renvenix.diagnose.Activity.downloadsoft.DiagSoftDownloadActvitiy;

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
}
