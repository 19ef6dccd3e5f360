/*
 * Builds one DataStreamAdapter row from a single data stream bean and checks that its title, value
 * and unit views show the bean's fields.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.x431.diag.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DataStreamAdapterTest {
    @Test
    public void rowShowsNameValueAndUnit() {
        // The id is set on the bean but never asserted; only title, value and unit reach the
        // checked views.
        BasicDataStreamBean speed = new BasicDataStreamBean();
        speed.setId("0C");
        speed.setTitle("Engine speed");
        speed.setValue("800");
        speed.setUnit("rpm");
        ArrayList<BasicDataStreamBean> rows = new ArrayList<>();
        rows.add(speed);
        // getView gets no recycled view and a null parent, so the adapter has to inflate a fresh
        // row.
        View row = new DataStreamAdapter("1", rows, RuntimeEnvironment.getApplication()).getView(0, null, null);
        assertEquals("Engine speed", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("800", ((TextView) row.findViewById(R.id.value)).getText().toString());
        assertEquals("rpm", ((TextView) row.findViewById(R.id.unit)).getText().toString());
    }
}
