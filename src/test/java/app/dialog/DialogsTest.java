/*
 * Exercises four dialogs on a plain Robolectric activity after app initialisation: TipDialog's
 * buttons and check box, FcaLoginDialog's field checks and their toasts, MultiInputDialog's
 * confirmed values, and LoadingDialog3 shown and dismissed across two activities. Each test builds
 * its dialog and drives its views by id. It then checks the values passed to overridden callbacks,
 * or the latest toast or dialog that Robolectric recorded.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.diag.datastream.AppInitializer;

import com.google.gson.Gson;
import com.renvenix.diagnosemodule.bean.BasicInputBean;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.x431.diag.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogsTest {

    private Activity activity;

    @Before
    public void setUp() {
        // AppInitializer runs before each test, and every test gets a fresh activity to host its
        // dialogs.
        new AppInitializer().init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void tipDialogReportsButtonAndCheckBox() {
        final ArrayList<String> choices = new ArrayList<>();
        // onChoice is overridden to record each callback as type:check.
        TipDialog dialog = new TipDialog(activity, "Title", "Message", true, false, "Don't ask again") {
            @Override
            public void onChoice(int type, boolean check) {
                choices.add(type + ":" + check);
            }
        };
        dialog.setAlphaOnClickListener(R.string.btn_confirm, false, null);
        dialog.setBetaOnClickListener(R.string.btn_canlce, false, null);
        dialog.show();
        // The expected list shows alpha reporting true before the tip text is clicked and beta
        // reporting false after it, so clicking tv_tip changes the checked state in between.
        dialog.findViewById(R.id.button1).performClick();
        dialog.findViewById(R.id.tv_tip).performClick();
        dialog.findViewById(R.id.button2).performClick();
        // The tip-text click adds no entry; only the two button clicks record one.
        assertEquals(Arrays.asList(BaseDialog.BUTTON_ALPHA + ":true", BaseDialog.BUTTON_BETA + ":false"), choices);
    }

    @Test
    public void fcaLoginRefusesEmptyFields() {
        // Removing FCA_region leaves no region chosen, so validation fails on the region first.
        PreferenceHelper.getInstance(activity).remove("FCA_region");
        FcaLoginDialog dialog = new FcaLoginDialog(activity);
        assertFalse(dialog.validateInput());
        // Each failure shows a toast naming the first missing field, in the order region, user
        // name, password.
        assertEquals("Region cannot be empty", ShadowToast.getTextOfLatestToast());

        // With a region stored, the check moves on to the user name.
        PreferenceHelper.getInstance(activity).putInt("FCA_region", 1);
        dialog = new FcaLoginDialog(activity);
        assertFalse(dialog.validateInput());
        assertEquals("Please enter the user name", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.createContentView().findViewById(R.id.edit_fca_account)).setText("user");
        assertFalse(dialog.validateInput());
        assertEquals("Please enter the password", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.createContentView().findViewById(R.id.edit_fca_password)).setText("secret");
        // Once region, user name and password are all set, validation passes.
        assertTrue(dialog.validateInput());
        // The region preference is removed again so that other tests start without it.
        PreferenceHelper.getInstance(activity).remove("FCA_region");
    }

    @Test
    public void multiInputReportsTheHintOfAnEmptyField() {
        ArrayList<BasicInputBean> beans = new ArrayList<>();
        Gson gson = new Gson();
        // Each input bean is built from JSON with a title, a prefix, input type 0 and canEdit
        // true.
        beans.add(gson.fromJson("{\"title\":\"Code\",\"prefix\":\"0000\",\"inputType\":\"0\",\"canEdit\":true}", BasicInputBean.class));
        beans.add(gson.fromJson("{\"title\":\"Name\",\"prefix\":\"-\",\"inputType\":\"0\",\"canEdit\":true}", BasicInputBean.class));
        final ArrayList<String> confirmed = new ArrayList<>();
        MultiInputDialog dialog = new MultiInputDialog(activity, "Input", beans) {
            @Override public void onConfirmInput(ArrayList<String> values) { confirmed.addAll(values); }
            @Override public void onCancelInput(ArrayList<String> values) { }
        };
        // showDialog is called with null for both middle arguments and false.
        dialog.showDialog(activity, null, null, false);
        LinearLayout group = dialog.createContentView().findViewById(R.id.group_input);
        ((EditText) group.getChildAt(1).findViewById(R.id.edit_mulit)).setText("Alice");
        // The first field is left empty and yields its prefix 0000, while the second yields the
        // typed Alice.
        dialog.findViewById(R.id.button1).performClick();
        assertEquals(Arrays.asList("0000", "Alice"), confirmed);
    }

    /** A screen that closes while loading leaves the next screen free to show its own loading dialog. */
    @Test
    public void loadingShowsOnTheNextScreenAfterAClosingScreenDismissedIt() {
        // The loading dialog shown for the first activity is taken from Robolectric's latest
        // dialog.
        LoadingDialog3.showLoading(activity);
        Dialog first = ShadowDialog.getLatestDialog();
        // The activity finishes before dismissLoading is called, as when a screen closes while
        // loading.
        activity.finish();
        LoadingDialog3.dismissLoading(activity);

        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingDialog3.showLoading(next);
        assertFalse(first.isShowing());
        // The next screen gets a new dialog that is showing, not the old one.
        assertTrue(ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog().isShowing());
        LoadingDialog3.dismissLoading(null);
    }
}
