/*
 * Runs one process-wide controller for a right-side DrawerLayout: initDrawerLayout binds the show
 * button and drawer of an activity, puts one of two fragments into the right container, and
 * forwards drawer open and close events to registered DrawerStateListeners. Item ids are stored
 * here and pushed to a single DataListener, but the names sent with them come from the current
 * SelectionProvider, not from the stored name list. setMode takes effect only if it is called
 * before initDrawerLayout. Whether the button shows and the drawer can be swiped depends on
 * buttonVisible and canLock together.
 */
package com.renvenix.diagnose.Activity.diagnose.view;

import android.app.Activity;
import androidx.legacy.app.ActionBarDrawerToggle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.drawerlayout.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.renvenix.x431.diag.R;

import java.util.ArrayList;

public class DrawerController {
    private final String TAG = DrawerController.class.getName();
    /**
     * Created on the first getInstance call and kept in a static field, so it holds the views of
     * whichever activity last called initDrawerLayout.
     */
    private static DrawerController instance;
    public static final int MODE_STANDARD = 1;
    public static final int MODE_EXTENDED = 2;
    /**
     * Read only by initDrawerLayout, to choose which fragment fills the right container.
     */
    private int mode = MODE_STANDARD;
    private DrawerLayout drawerLayout;
    private ImageView showButton;
    /**
     * Remembered so that onDrawerClosed can bring the button back after the drawer's own open hid
     * it.
     */
    private boolean buttonVisible = false;
    /**
     * When false, the button stays hidden and the drawer is unlocked only while it is open; each
     * close locks it closed again.
     */
    private boolean canLock = true;
    /**
     * Only stored here; ImReadinessFragment reads it to choose its status texts.
     */
    private boolean enabled = false;
    private DataListener dataListener;
    private SelectionProvider selectionProvider;
    private ArrayList<DrawerStateListener> drawerListeners;
    private ArrayList<String> itemNames;
    private ArrayList<Integer> itemIds;
    /**
     * The flag from the last setItemsAndRefresh call, passed again on every later refreshData
     * call, including calls made from outside.
     */
    private boolean refreshNow = false;

    public static DrawerController getInstance() {
        if (instance == null) {
            instance = new DrawerController();
        }
        return instance;
    }

    private DrawerController() {

    }

    public void setCanLock(boolean canLock) {
        this.canLock = canLock;
    }

    /**
     * @param dataListener the dataListener to set
     */
    public void setDataListener(DataListener dataListener) {
        this.dataListener = dataListener;
    }

    public void removeDataListener(DataListener dataListener) {
        // Compared by identity, so a fragment that is leaving cannot clear a listener registered
        // after it.
        if (this.dataListener == dataListener) {
            this.dataListener = null;
        }
    }

    /**
     * @param selectionProvider the selectionProvider to set
     */
    public void setSelectionProvider(SelectionProvider selectionProvider) {
        this.selectionProvider = selectionProvider;
    }

    public void removeSelectionProvider(SelectionProvider selectionProvider) {
        if (this.selectionProvider == selectionProvider) {
            this.selectionProvider = null;
        }
    }

    /**
     * @param drawerListener the drawerListener to set
     */
    public void addDrawerListener(DrawerStateListener drawerListener) {
        // The list is created on first use; a listener that is already present (by equals) is not
        // added twice.
        if (drawerListeners == null) {
            drawerListeners = new ArrayList<DrawerController.DrawerStateListener>();
        }
        if (drawerListeners.contains(drawerListener)) {
            return;
        }
        drawerListeners.add(drawerListener);
    }

    public void removeDrawerListener(DrawerStateListener drawerListener) {
        if (drawerListeners == null) {
            return;
        }
        drawerListeners.remove(drawerListener);
    }

    public void setItems(ArrayList<String> itemNames, ArrayList<Integer> itemIds) {
        setItemsAndRefresh(itemNames, itemIds, false);
    }

    /**
     * The lists are kept as given, by reference. With refresh false, nothing is sent now, and
     * later refreshData calls pass false until this is called again.
     */
    public void setItemsAndRefresh(ArrayList<String> itemNames, ArrayList<Integer> itemIds, boolean refresh) {
        this.itemNames = itemNames;
        this.itemIds = itemIds;
        this.refreshNow = refresh;
        if (refreshNow) {
            refreshData();
        }
    }

    public void setItemChecked(int itemIndex, boolean check) {
        if (selectionProvider != null) {
            selectionProvider.onItemChecked(itemIndex, check);
        }
    }

    public ArrayList<String> getItemNames() {
        // Returns null when no SelectionProvider is set; the stored itemNames list is never
        // returned here.
        return selectionProvider != null ? selectionProvider.getSelectedItems() : null;

    }

    public void refreshData() {
        if (dataListener != null) {
            // Example: setItemsAndRefresh(names, ids, true) leads to onDataChanged(provider's
            // selected items, ids, true); without a provider, the items argument is null.
            dataListener.onDataChanged(getItemNames(), itemIds, refreshNow);
        }
    }

    public void initDrawerLayout(FragmentActivity activity, boolean animation) {
        // If any step throws, for example when the layout has no drawer_layout, the rest is
        // skipped and only a log line is written, but setButtonVisible(false) below still runs.
        try {
            showButton = (ImageView) activity.findViewById(R.id.btn_show_drawer);
            if (showButton != null) {
                showButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        openDrawer();
                    }
                });
            }

            drawerLayout = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
            drawerLayout.setScrimColor(activity.getResources().getColor(R.color.transparent_background));

            // The toggle's callbacks hide or restore the show button and switch the lock mode,
            // then call super, then notify listeners, so listeners see the lock already changed.
            ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(activity,
                    drawerLayout, R.drawable.ic_launcher, R.string.immediately_open,
                    R.string.cancel) {

                @Override
                public void onDrawerOpened(View drawerView) {
                    if (showButton != null) {
                        showButton.setVisibility(View.GONE);
                    }

                    if (!canLock && drawerLayout != null) {
                        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                    }

                    super.onDrawerOpened(drawerView);

                    if (drawerListeners != null) {
                        for (DrawerStateListener drawerListener : drawerListeners) {
                            if (drawerListener != null) {
                                drawerListener.onDrawerOpened2(drawerView);
                            }
                        }
                    }
                }

                @Override
                public void onDrawerClosed(View drawerView) {
                    // The button returns only if setButtonVisible(true) was the last request and
                    // canLock allows it.
                    if (showButton != null && buttonVisible && canLock) {
                        showButton.setVisibility(View.VISIBLE);
                    }

                    if (!canLock && drawerLayout != null) {
                        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                    }
                    super.onDrawerClosed(drawerView);
                    if (drawerListeners != null) {
                        for (DrawerStateListener drawerListener : drawerListeners) {
                            if (drawerListener != null) {
                                drawerListener.onDrawerClosed2(drawerView);
                            }
                        }
                    }
                }
            };
            // setDrawerListener replaces any listener set earlier, so calling this again drops the
            // previous activity's toggle.
            drawerLayout.setDrawerListener(drawerToggle);

            FragmentTransaction fragmentTransaction;
            if (mode == MODE_EXTENDED) {
                final FrameLayout rightContainer = (FrameLayout) activity.findViewById(R.id.drawer_fragment_contanier_right);
                ViewGroup.LayoutParams params = rightContainer.getLayoutParams();
                // LayoutParams width is in pixels, not dp.
                params.width = 460;
                ImReadinessFragment fragment = new ImReadinessFragment();
                fragmentTransaction = activity.getSupportFragmentManager().beginTransaction().replace(R.id.drawer_fragment_contanier_right, fragment, ImReadinessFragment.class.getName());
            } else {
                fragmentTransaction = activity.getSupportFragmentManager().beginTransaction().replace(R.id.drawer_fragment_contanier_right, new DataStreamDrawerFragment(), DataStreamDrawerFragment.class.getName());
            }
            // commitAllowingStateLoss avoids an exception if the activity has already saved its
            // state.
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            Log.e(TAG, "initDrawerLayout:" + e.toString());
        }
        // After init, the button is hidden and the drawer is locked closed until
        // setButtonVisible(true) is called.
        setButtonVisible(false);
    }

    /**
     * Reuses a fragment already added under fragmentTag; otherwise Fragment.instantiate treats the
     * tag as a class name, so the tag must be a fully qualified Fragment class name. The replace
     * is put on the back stack, so Back restores the previous drawer content, and commit() throws
     * if the state is already saved.
     */
    public void showFragment(FragmentActivity activity, String fragmentTag, boolean hasAnimation) {
        activity.getSupportFragmentManager();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(fragmentTag);
        if (fragment == null) {
            fragment = Fragment.instantiate(activity, fragmentTag);
        }
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        if (hasAnimation) {
            transaction.setCustomAnimations(R.animator.animator_slide_in_from_bottom, R.animator.animator_slide_out_to_top, R.animator.animator_slide_in_from_top, R.animator.animator_slide_out_to_bottom);
        }
        transaction.replace(R.id.drawer_fragment_contanier_right, fragment, fragmentTag);
        transaction.addToBackStack(fragmentTag);
        transaction.commit();
    }

    public boolean isButtonVisible() {
        return buttonVisible;
    }

    public void setButtonVisible(boolean visible) {
        buttonVisible = visible;
        if (showButton != null) {
            // Example: visible true with canLock false gives GONE here and LOCKED_CLOSED below,
            // the same as visible false.
            showButton.setVisibility(visible && canLock ? View.VISIBLE : View.GONE);
        }
        if (drawerLayout != null) {
            drawerLayout.setDrawerLockMode(visible && canLock ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    /**
     * @param mode the mode to set
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * @return the enabled
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * @param enabled the enabled to set
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setAnimationEnabled(boolean hasAnimation) {
    }

    /**
     * Looks the layout up itself, so it works even before initDrawerLayout has run.
     */
    public void lockDrawer(Activity activity) {
        if (drawerLayout == null) {
            drawerLayout = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        }
        if (drawerLayout != null) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    public boolean isDrawerOpen() {
        // Only the right-hand drawer is checked; this returns false before any layout is bound.
        return drawerLayout != null ? drawerLayout.isDrawerOpen(Gravity.RIGHT) : false;
    }

    public void toggleDrawer() {
        if (drawerLayout == null) {
            return;
        }
        boolean drawerOpen = drawerLayout.isDrawerOpen(Gravity.RIGHT);
        if (drawerOpen) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            drawerLayout.openDrawer(Gravity.RIGHT);
        }
    }

    public void closeDrawer() {
        if (drawerLayout == null) {
            return;
        }
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        }
        // Locks the drawer even when it was already closed, so a swipe cannot open it while
        // canLock is false.
        if (!canLock && drawerLayout != null) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    public void openDrawer() {
        if (drawerLayout == null) {
            return;
        }
        boolean drawerOpen = drawerLayout.isDrawerOpen(Gravity.RIGHT);
        if (!drawerOpen) {
            drawerLayout.openDrawer(Gravity.RIGHT);
        }
        if (!canLock && drawerLayout != null) {
            // Unlocks after opening so that the user can swipe the drawer shut when canLock is
            // false.
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    /**
     * Called after the toggle's own handling, once per registered listener, in the order they were
     * added.
     */
    public interface DrawerStateListener {
        public void onDrawerOpened2(View drawerView);

        public void onDrawerClosed2(View drawerView);
    }

    /**
     * Supplies the names that getItemNames and refreshData send, and receives the checks made
     * through setItemChecked.
     */
    public interface SelectionProvider {
        public void onItemChecked(int position, boolean check);

        public ArrayList<String> getSelectedItems();
    }

    /**
     * At most one is held at a time; each setDataListener call replaces the previous one.
     */
    public interface DataListener {
        public void onDataChanged(ArrayList<String> items, ArrayList<Integer> itemIds, boolean refreshNow);
    }
}
