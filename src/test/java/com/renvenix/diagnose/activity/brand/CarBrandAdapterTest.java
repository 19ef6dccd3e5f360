/*
 * Builds brand beans from a JSON array with Gson, as a server reply would arrive, then checks the
 * adapter's count and the title shown for the second brand.
 */
package com.renvenix.diagnose.activity.brand;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.evratix.thinksnsplus.data.beans.CarInfoBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CarBrandAdapterTest {
    @Test
    public void showsEachBrandTheServerSent() {
        // The anonymous TypeToken keeps the generic type, so Gson creates CarInfoBean elements
        // rather than maps.
        ArrayList<CarInfoBean> brands = new Gson().fromJson("[{\"show_value\":\"AUDI\"},{\"show_value\":\"BMW\"}]",
                new TypeToken<ArrayList<CarInfoBean>>() { }.getType());
        CarBrandAdapter adapter = new CarBrandAdapter(RuntimeEnvironment.getApplication(), brands);
        assertEquals(2, adapter.getCount());
        // A null convertView makes the adapter inflate a fresh row for position 1.
        TextView title = adapter.getView(1, null, null).findViewById(skin.support.R.id.title);
        assertEquals("BMW", title.getText().toString());
    }
}
