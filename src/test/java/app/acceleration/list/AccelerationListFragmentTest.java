package app.acceleration.list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.evratix.thinksnsplus.modules.home.acceleration.list.AccelerationListActivity;
import com.renvenix.framework.cache.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccelerationListFragmentTest {

    /** The timer's records screen names its list after the unit set in the settings: km/h when "Measuresion" is 0. */
    @Test
    public void kilometreUnitShowsTheKmhList() {
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putInt("Measuresion", 0);
        Activity activity = Robolectric.buildActivity(AccelerationListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("100km/h List",
                ((TextView) activity.findViewById(com.zenmeno.core.R.id.tv_toolbar_center)).getText().toString());
    }
}
