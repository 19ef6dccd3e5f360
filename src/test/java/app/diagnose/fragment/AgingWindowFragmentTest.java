/*
 * Shows AgingWindowFragment inside a DiagnoseActivity that is created and started but not resumed.
 * The fragment's text arrives as an argument. The test checks that tv_datashow first shows that
 * argument, and that a message delivered through the diagnose manager's callback then replaces it.
 */
package app.diagnose.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity;
import com.renvenix.x431.diag.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AgingWindowFragmentTest {

    @Test
    public void showsTheAgingTextAndTheStreamThatFollows() {
        DiagnoseActivity activity = Robolectric.buildActivity(DiagnoseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DiagnoseActivity.class)).create().start().get();
        AgingWindowFragment page = new AgingWindowFragment();
        Bundle args = new Bundle();
        // The key is spelled "ArgingContent". The assertion below shows this is the key the page
        // reads, so a corrected spelling here would leave the text empty.
        args.putString("ArgingContent", "Engine warming up");
        page.setArguments(args);
        activity.showFragment(page, AgingWindowFragment.class.getName(), false);
        // Until the pending transaction runs, the fragment has no view and getView() would return
        // null on the next line.
        activity.getSupportFragmentManager().executePendingTransactions();

        TextView text = page.getView().findViewById(R.id.tv_datashow);
        assertEquals("Engine warming up", text.getText().toString());
        // The page listens on the diagnosis data: the next message replaces the text.
        activity.getDiagnoseManager().getCallback().onMessage("Coolant 85 C");
        // onMessage was called on the test thread and no looper idle came between, so the page
        // updates the text synchronously.
        assertEquals("Coolant 85 C", text.getText().toString());
    }
}
