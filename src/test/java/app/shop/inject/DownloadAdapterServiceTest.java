/*
 * Checks that the VIN input page of DiagnoseActivity lists the software stored for the configured
 * serial number. The test stores a serial number in preferences and a CarIcon row with the same
 * serial. It opens the activity on the auto-diagnose fragment, lets the main looper run for 200
 * ms, and reads the first item of the software list's adapter.
 */
package app.shop.inject;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity;
import com.renvenix.diagnose.Activity.diagnose.fragment.AutoDiagnoseFragment;
import com.renvenix.diagnose.activity.shop.CarIconDownloadAdapter;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.module.icon.CarIconManager;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.x431.diag.R;

import app.diagnose.manager.DiagnoseManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadAdapterServiceTest {

    /** The VIN page asks ARouter for /download/adapter, which lists the serial number's software under the VIN input. */
    @Test
    public void vinPageListsTheSerialNumbersSoftware() {
        // The preference and the icon below carry the same serial number, so the stored icon
        // belongs to the configured device.
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putString("serialNo", "986190000555");
        CarIcon icon = new CarIcon();
        icon.setSerialNo("986190000555");
        icon.setSoftPackageId("BENZ");
        icon.setName("BENZ");
        CarIconManager.getInstance(RuntimeEnvironment.getApplication()).insertIcon(icon);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiagnoseActivity.class)
                .putExtra("diagnose_flag", AutoDiagnoseFragment.class.getName());
        // The activity is only created and started, not resumed, before the list is read.
        DiagnoseActivity activity = Robolectric.buildActivity(DiagnoseActivity.class, intent).create().start().get();
        // Advances the main looper clock by 200 ms so delayed work posted while the page loads can
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        RecyclerView list = activity.findViewById(R.id.rl_software);
        CarIconDownloadAdapter adapter = (CarIconDownloadAdapter) list.getAdapter();
        // The first adapter item must be the icon inserted above.
        assertEquals("BENZ", adapter.getData().get(0).getSoftPackageId());
        // Clears DiagnoseManager's static instance so later tests do not reuse the one created
        // here.
        ReflectionHelpers.setStaticField(DiagnoseManager.class, "sDiagnoseManager", null);
    }
}
