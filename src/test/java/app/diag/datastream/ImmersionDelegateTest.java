/*
 * Drives an ImmersionDelegate through creation, a visible hint and a visibility change with a
 * fragment that records its hooks, and checks that the first-show and invisible hooks run once
 * each, in that order.
 */
package app.diag.datastream;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImmersionDelegateTest {

    /**
     * Records only the two hooks under test; isReady returns false throughout.
     */
    public static class Owner extends Fragment implements VisibilityCallback {
        final List<String> calls = new ArrayList<>();
        @Override public void onFirstVisible() { calls.add("firstVisible"); }
        @Override public void onLazyLoad() { }
        @Override public boolean isReady() { return false; }
        @Override public void onVisible() { }
        @Override public void onInvisible() { calls.add("invisible"); }
        @Override public void onReload() { }
    }

    /** A shown fragment gets its first-show hook once; hidden afterwards, it gets the invisible hook. */
    @Test
    public void hidingAfterTheFirstShowRunsTheInvisibleHook() {
        Owner owner = new Owner();
        ImmersionDelegate delegate = new ImmersionDelegate(owner);
        delegate.onActivityCreated(null);
        delegate.setHint(true);
        delegate.onVisibilityChanged(false);
        // The exact list also proves no hook ran twice and nothing came before the first show.
        assertEquals(Arrays.asList("firstVisible", "invisible"), owner.calls);
    }
}
