/*
 * Checks that CustomButtonDialog lays out one row per button and sends the chosen button to the
 * diagnose controller. The buttons are built from JSON with Gson. The controller is a dynamic
 * Proxy of DiagnoseController that records the arguments of any startSession call. Choosing a
 * button by title must return true, send its index and dismiss the dialog.
 */
package com.renvenix.diagnose.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.renvenix.diagnose.Activity.diagnose.callback.DiagnoseController;
import com.renvenix.diagnosemodule.bean.BasicButtonBean;
import com.renvenix.x431.diag.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomButtonDialogTest {

    @Test
    public void buttonChosenByTitleIsSentToTheSessionAsItsIndex() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Gson gson = new Gson();
        // Only the title is given in the JSON, so every other field of each bean keeps its
        // default.
        ArrayList<BasicButtonBean> buttons = new ArrayList<>(Arrays.asList(
                gson.fromJson("{\"title\":\"Read codes\"}", BasicButtonBean.class),
                gson.fromJson("{\"title\":\"Clear codes\"}", BasicButtonBean.class)));
        final List<Object> sent = new ArrayList<>();
        // The proxy returns null for every method; that suits void methods, but a method with a
        // primitive return type would throw when unboxing.
        DiagnoseController controller = (DiagnoseController) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{DiagnoseController.class}, (proxy, method, args) -> {
                    // Only startSession is recorded, so calls to other controller methods leave
                    // sent empty.
                    if (method.getName().equals("startSession")) sent.addAll(Arrays.asList(args));
                    return null;
                });
        CustomButtonDialog dialog = new CustomButtonDialog(activity, "Codes", "Choose", buttons);
        dialog.setController(controller);
        dialog.show();
        LinearLayout container = dialog.findViewById(R.id.linearlayout_bottom_btn_cus);
        assertEquals(2, container.getChildCount());
        // Each row keeps its title in a child TextView with id 1; the second row belongs to the
        // second button.
        assertEquals("Clear codes", ((TextView) container.getChildAt(1).findViewById(1)).getText().toString());

        // The title differs from "Clear codes" only in case and still matches, so the lookup
        // ignores case.
        assertTrue(dialog.clickByTitle("clear CODES"));
        // The middle argument is the chosen button's index, "1" for the second button, sent as a
        // string.
        assertEquals(Arrays.<Object>asList("70", "1", 3), sent);
        assertFalse(dialog.isShowing());
    }
}
