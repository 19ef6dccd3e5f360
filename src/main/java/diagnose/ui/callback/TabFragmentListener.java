/*
 * Shows one fragment of a fixed class in R.id.datastream_container for a tab. The fragment is
 * created on first selection, detached when the tab is left and attached again on return, and it
 * is dropped by removeFragment. Each selection hands the recorder to the fragment if it is a
 * RecorderHolder and, once setPeerFragment has been called, links it both ways with that peer.
 */
package diagnose.ui.callback;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import chart.datastream.tab.TabChangeListener;
import chart.datastream.tab.Tab;
import chart.datastream.LinkedFragment;
import chart.datastream.Recorder;
import chart.datastream.RecorderHolder;

import androidx.fragment.app.FragmentTransaction;

import com.renvenix.x431.diag.R;

public class TabFragmentListener<T extends Fragment> implements TabChangeListener {
    private Fragment currentFragment;
    private Recorder recorder = null;
    private LinkedFragment fragmentListener = null;
    private final Activity activity;
    private final Class<T> fragmentClass;
    private final Bundle arguments;
    private Runnable postAction;

    public TabFragmentListener(Activity activity, Class<T> clazz, Runnable postAction, Recorder recorder) {
        // Same as the five-argument form with no arguments Bundle.
        this(activity,clazz,null,postAction,recorder);
    }

    public TabFragmentListener(Activity activity, Class<T> clazz, Bundle bundle, Runnable postAction, Recorder recorder) {
        this.activity = activity;
        this.fragmentClass = clazz;
        this.arguments = bundle;
        this.postAction = postAction;
        this.recorder = recorder;
    }

    @Override
    public void removeFragment(FragmentTransaction ft) {
        // The recorder and the peer link are cleared before removal so the removed fragment keeps
        // neither. This method commits the transaction itself, and the null reset makes the next
        // selection create a new fragment.
        if (currentFragment != null) {
            Fragment fragment = currentFragment;
            if (fragment instanceof RecorderHolder) {
                ((RecorderHolder) fragment).setRecorder(null);
            }
            if (fragment instanceof LinkedFragment) {
                ((LinkedFragment) fragment).setPeer(null);
            }
            ft.remove(currentFragment).commit();
            currentFragment = null;
        }
    }

    @Override
    public void onTabReselected(Tab tab, FragmentTransaction ft) {
        // Running the unselect and select steps in one transaction detaches the fragment and then
        // attaches or replaces it.
        onTabUnselected(tab,ft);
        onTabSelected(tab,ft);
    }

    @Override
    public void onTabUnselected(Tab tab, FragmentTransaction ft) {
        if (currentFragment != null) {
            ft.detach(currentFragment);
        }
    }

    @Override
    public void setPeerFragment(LinkedFragment fragment) {
        fragmentListener = fragment;
    }

    @Override
    public void onTabSelected(Tab tab, FragmentTransaction ft) {
        // The post action runs before any fragment work, on every selection.
        if (postAction != null) {
            postAction.run();
        }
        // A fragment that is present but not detached does not take this branch, so a new instance
        // replaces it in the container.
        if (currentFragment != null && currentFragment.isDetached()) {
            if (arguments != null) {
                // Merges the stored arguments into the fragment's existing Bundle instead of
                // swapping the Bundle out.
                currentFragment.getArguments().putAll(arguments);
            }
            ft.attach(currentFragment);
        } else {
            currentFragment = Fragment.instantiate(activity,fragmentClass.getName(),arguments);
            ft.replace(R.id.datastream_container,currentFragment);
        }
        // The recorder is handed over again on each selection, including after a reattach.
        if (currentFragment instanceof RecorderHolder) {
            ((RecorderHolder) currentFragment).setRecorder(recorder);
        }
        // link both fragments to each other
        if (currentFragment instanceof LinkedFragment && fragmentListener != null) {
            fragmentListener.setPeer((LinkedFragment) currentFragment);
            ((LinkedFragment) currentFragment).setPeer(fragmentListener);
        }
    }
}
