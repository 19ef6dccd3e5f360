/*
 * Single shared object that drives one right-side DrawerLayout and its show button, and relays
 * choice data between a ChoiceProvider and one ChoiceListener. initDrawer must run first: it takes
 * the activity's drawer and button and installs a toggle that hides or shows the button, flips the
 * lock mode and passes open and close events to DrawerStateListeners. It then fills the drawer
 * container according to drawerType and ends disabled. While no drawer is held, the drawer methods
 * simply return. The enabled and buttonVisible flags together decide whether the button shows and
 * whether the drawer can be swiped open.
 */
package app.diag.ui;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.Iterator;

public class DrawerManager {
    /**
     * Kept for the life of the process; the view fields below are cleared by the lifecycle
     * observer that initDrawer installs.
     */
    private static DrawerManager instance;
    private DrawerLayout drawerLayout;
    private ImageView drawerButton;
    /**
     * Stays null until the first addListener call, which is why the toggle callbacks check for
     * null before iterating.
     */
    private ArrayList<DrawerStateListener> listeners;
    /**
     * initDrawer always finishes by calling setEnabled(false), so a caller must enable the drawer
     * again afterwards.
     */
    private boolean enabled = false;
    /**
     * When false, the drawer stays locked closed except while it is opened from code: openDrawer
     * unlocks it and closeDrawer locks it again.
     */
    private boolean buttonVisible = true;
    private boolean detailMode = false;
    private final String TAG = DrawerManager.class.getName();
    private ChoiceProvider choiceProvider;
    private ArrayList<String> choiceDataList;
    private ArrayList<Integer> choiceDataSelected;
    private boolean needCtrlNum = false;
    private ChoiceListener choiceListener;
    public static final int TYPE_SIMPLE = 1;
    public static final int TYPE_FRAGMENT = 2;
    /**
     * Read only inside initDrawer, so setType has to be called before initDrawer for it to have
     * any effect.
     */
    private int drawerType = 1;

    public interface ChoiceListener {
        void onChoiceUpdate(ArrayList<String> choiceCntGroup, ArrayList<Integer> graphSelectedState, boolean needCtrlNum);
    }

    /**
     * notifyChoiceListener sends the list from getChoices here, not the list stored by
     * setChoicesAndControl.
     */
    public interface ChoiceProvider {
        ArrayList<String> getChoices();

        void setChoice(int groupIndex, boolean isGraphFullScreen);
    }

    public interface DrawerStateListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);

    }

    private DrawerManager() {
    }

    public static DrawerManager getInstance() {
        if (instance == null) {
            instance = new DrawerManager();
        }
        return instance;
    }

    /**
     * The button is shown and the drawer unlocked only when both flags are true. Example: enabled
     * true with buttonVisible false gives visibility 8 (GONE) and lock mode 1 (locked closed);
     * both true gives 0 (VISIBLE) and 0 (unlocked).
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        ImageView imageView = this.drawerButton;
        if (imageView != null) {
            int i = 8;
            if (enabled && this.buttonVisible) {
                i = 0;
            }
            imageView.setVisibility(i);
        }
        DrawerLayout drawerLayout = this.drawerLayout;
        if (drawerLayout != null) {
            drawerLayout.setDrawerLockMode((enabled && this.buttonVisible) ? 0 : 1);
        }
    }

    /**
     * Only stores the flag; the views follow it at the next setEnabled, openDrawer, closeDrawer or
     * toggle callback.
     */
    public void setButtonVisible(boolean visible) {
        this.buttonVisible = visible;
    }

    public void setDetail(boolean detail) {
        this.detailMode = detail;
    }

    public boolean isDetail() {
        return this.detailMode;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isOpen() {
        DrawerLayout drawerLayout = this.drawerLayout;
        // Gravity 5 is Gravity.RIGHT, the edge this drawer uses; the result is false when no
        // drawer is held.
        return drawerLayout != null && drawerLayout.isDrawerOpen(5);
    }

    public void openDrawer() {
        DrawerLayout drawerLayout = this.drawerLayout;
        if (drawerLayout == null) {
            return;
        }
        if (!drawerLayout.isDrawerOpen(5)) {
            this.drawerLayout.openDrawer(5);
        }
        // A hidden button means the drawer is normally locked closed, so it is unlocked here so
        // that the user can swipe it shut; closeDrawer reverses this.
        if (!this.buttonVisible) {
            DrawerLayout drawerLayout2 = this.drawerLayout;
            if (drawerLayout2 != null) {
                drawerLayout2.setDrawerLockMode(0);
            }
        }
    }

    public void closeDrawer() {
        DrawerLayout drawerLayout = this.drawerLayout;
        if (drawerLayout == null) {
            return;
        }
        if (drawerLayout.isDrawerOpen(5)) {
            this.drawerLayout.closeDrawer(5);
        }
        if (!this.buttonVisible) {
            DrawerLayout drawerLayout2 = this.drawerLayout;
            if (drawerLayout2 != null) {
                drawerLayout2.setDrawerLockMode(1);
            }
        }
    }

    /**
     * Lock mode is not changed here; the toggle's open and close callbacks adjust it.
     */
    public void toggleDrawer() {
        DrawerLayout drawerLayout = this.drawerLayout;
        if (drawerLayout == null) {
            return;
        }
        if (drawerLayout.isDrawerOpen(5)) {
            this.drawerLayout.closeDrawer(5);
        } else {
            this.drawerLayout.openDrawer(5);
        }
    }

    /**
     * Works before initDrawer by fetching drawer_layout from the given activity; if none is found,
     * nothing is locked.
     */
    public void lockDrawer(Activity activity) {
        DrawerLayout drawerLayout = this.drawerLayout;
        if (drawerLayout == null) {
            this.drawerLayout = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        }
        DrawerLayout drawerLayout2 = this.drawerLayout;
        if (drawerLayout2 != null) {
            drawerLayout2.setDrawerLockMode(1);
        }
    }

    public void setType(int i) {
        this.drawerType = i;
    }

    public void initDrawer(final FragmentActivity activity, boolean isEnable) {
        // Any failure inside this block is only logged, and the setEnabled(false) call below still
        // runs. Example: with no drawer_layout in the activity, setScrimColor throws, and the
        // manager ends with its drawer field set to null.
        try {
            ImageView imageView = (ImageView) activity.findViewById(R.id.btn_show_drawer);
            this.drawerButton = imageView;
            if (imageView != null) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        DrawerManager.this.openDrawer();
                    }
                });
            }
            DrawerLayout drawerLayout = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
            this.drawerLayout = drawerLayout;
            // Compares against the captured locals, so if a later initDrawer has already replaced
            // the fields, destroying the older activity does not clear the newer references.
            activity.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        source.getLifecycle().removeObserver(this);
                        if (DrawerManager.this.drawerLayout == drawerLayout) {
                            DrawerManager.this.drawerLayout = null;
                        }
                        if (DrawerManager.this.drawerButton == imageView) {
                            DrawerManager.this.drawerButton = null;
                        }
                    }
                }
            });
            drawerLayout.setScrimColor(activity.getResources().getColor(R.color.transparent_background));
            androidx.legacy.app.ActionBarDrawerToggle toggle = new androidx.legacy.app.ActionBarDrawerToggle(activity, this.drawerLayout, R.drawable.ic_launcher, R.string.immediately_open, R.string.cancel) {
                @Override
                public void onDrawerOpened(View view) {
                    // The button hides while the drawer is open and comes back in onDrawerClosed
                    // only under the same rule setEnabled applies.
                    if (DrawerManager.getDrawerButton(DrawerManager.this) != null) {
                        DrawerManager.getDrawerButton(DrawerManager.this).setVisibility(View.GONE);
                    }
                    // Unlocks the open drawer when the button is hidden, so it can be swiped
                    // closed; onDrawerClosed locks it closed again.
                    if (!DrawerManager.isButtonVisible(DrawerManager.this) && DrawerManager.getDrawerLayout(DrawerManager.this) != null) {
                        DrawerManager.getDrawerLayout(DrawerManager.this).setDrawerLockMode(0);
                    }
                    super.onDrawerOpened(view);
                    // Listeners are called after the state changes and the super call, so they see
                    // the updated button and lock state.
                    if (DrawerManager.getListeners(DrawerManager.this) != null) {
                        Iterator it = DrawerManager.getListeners(DrawerManager.this).iterator();
                        while (it.hasNext()) {
                            DrawerStateListener drawerStateListener = (DrawerStateListener) it.next();
                            if (drawerStateListener != null) {
                                drawerStateListener.onDrawerOpened(view);
                            }
                        }
                    }
                }

                @Override
                public void onDrawerClosed(View view) {
                    if (DrawerManager.getDrawerButton(DrawerManager.this) != null && DrawerManager.isDrawerEnabled(DrawerManager.this) && DrawerManager.isButtonVisible(DrawerManager.this)) {
                        DrawerManager.getDrawerButton(DrawerManager.this).setVisibility(View.VISIBLE);
                    }
                    if (!DrawerManager.isButtonVisible(DrawerManager.this) && DrawerManager.getDrawerLayout(DrawerManager.this) != null) {
                        DrawerManager.getDrawerLayout(DrawerManager.this).setDrawerLockMode(1);
                    }
                    super.onDrawerClosed(view);
                    if (DrawerManager.getListeners(DrawerManager.this) != null) {
                        Iterator it = DrawerManager.getListeners(DrawerManager.this).iterator();
                        while (it.hasNext()) {
                            DrawerStateListener drawerStateListener = (DrawerStateListener) it.next();
                            if (drawerStateListener != null) {
                                drawerStateListener.onDrawerClosed(view);
                            }
                        }
                    }
                }
            };
            // setDrawerListener keeps a single listener, so each initDrawer replaces the previous
            // toggle.
            this.drawerLayout.setDrawerListener(toggle);
            // Type 2 sets the container width to 460 pixels and loads ImReadinessFragment; any
            // other type loads ChoiceDrawerFragment. commitAllowingStateLoss keeps a commit after
            // the state has been saved from throwing.
            if (this.drawerType == 2) {
                ((FrameLayout) activity.findViewById(R.id.drawer_fragment_contanier_right)).getLayoutParams().width = 460;
                ImReadinessFragment imReadinessFragment = new ImReadinessFragment();
                activity.getSupportFragmentManager().beginTransaction().replace(R.id.drawer_fragment_contanier_right, imReadinessFragment, ImReadinessFragment.class.getName()).commitAllowingStateLoss();
            } else {
                activity.getSupportFragmentManager().beginTransaction().replace(R.id.drawer_fragment_contanier_right, new ChoiceDrawerFragment(), ChoiceDrawerFragment.class.getName()).commitAllowingStateLoss();
            }
        } catch (Exception e) {
            Log.e(this.TAG, "initDrawerLayout:" + e.toString());
        }
        setEnabled(false);
    }

    public void removeChoiceProvider(ChoiceProvider choiceProvider) {
        // Clears only when the same instance asks, so an older provider removing itself cannot
        // unregister a newer one.
        if (this.choiceProvider == choiceProvider) {
            this.choiceProvider = null;
        }
    }

    public void setChoiceProvider(ChoiceProvider choiceProvider) {
        this.choiceProvider = choiceProvider;
    }

    public ArrayList<String> getChoices() {
        ChoiceProvider choiceProvider = this.choiceProvider;
        if (choiceProvider != null) {
            return choiceProvider.getChoices();
        }
        return null;
    }

    public void setChoices(ArrayList<String> choices, ArrayList<Integer> selected) {
        // Passes false, so the data is stored without notifying the listener.
        setChoicesAndControl(choices, selected, false);
    }

    /**
     * Listeners are notified only when needCtrlNum is true; with false the data is stored silently.
     */
    public void setChoicesAndControl(ArrayList<String> choices, ArrayList<Integer> selected, boolean needCtrlNum) {
        this.choiceDataList = choices;
        this.choiceDataSelected = selected;
        this.needCtrlNum = needCtrlNum;
        if (needCtrlNum) {
            notifyChoiceListener();
        }
    }

    public void setChoiceListener(ChoiceListener choiceListener) {
        this.choiceListener = choiceListener;
    }

    public void removeChoiceListener(ChoiceListener choiceListener) {
        if (this.choiceListener == choiceListener) {
            this.choiceListener = null;
        }
    }

    public void notifyChoiceListener() {
        if (this.choiceListener != null) {
            // Sends the provider's list, which is null when no provider is set, together with the
            // stored selection and flag.
            this.choiceListener.onChoiceUpdate(getChoices(), this.choiceDataSelected, this.needCtrlNum);
        }
    }

    public void setControlEnabled(boolean enabled) {
    }

    public void setChoice(int groupIndex, boolean isGraphFullScreen) {
        ChoiceProvider choiceProvider = this.choiceProvider;
        if (choiceProvider != null) {
            choiceProvider.setChoice(groupIndex, isGraphFullScreen);
        }
    }

    /**
     * Reuses a fragment already tagged with this name, or else instantiates fragmentname, which
     * must be a fully qualified Fragment class name. The transaction is added to the back stack
     * under that name, so Back restores the previous drawer content. Plain commit throws if it is
     * called after the activity has saved its state.
     */
    public void showFragment(FragmentActivity activity, String fragmentname, boolean animate) {
        Fragment fragment;
        activity.getSupportFragmentManager();
        Fragment existing = activity.getSupportFragmentManager().findFragmentByTag(fragmentname);
        if (existing == null) {
            fragment = Fragment.instantiate(activity, fragmentname);
        } else {
            fragment = existing;
        }
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        if (animate) {
            transaction.setCustomAnimations(R.animator.animator_slide_in_from_bottom, R.animator.animator_slide_out_to_top, R.animator.animator_slide_in_from_top, R.animator.animator_slide_out_to_bottom);
        }
        transaction.replace(R.id.drawer_fragment_contanier_right, fragment, fragmentname);
        transaction.addToBackStack(fragmentname);
        transaction.commit();
    }

    /**
     * These static accessors serve the toggle callbacks in initDrawer; getListeners returns the
     * live list, or null before the first addListener call.
     */
    public static ArrayList getListeners(DrawerManager drawerManager) {
        return drawerManager.listeners;
    }

    public static ImageView getDrawerButton(DrawerManager drawerManager) {
        return drawerManager.drawerButton;
    }

    public static boolean isButtonVisible(DrawerManager drawerManager) {
        return drawerManager.buttonVisible;
    }

    public static DrawerLayout getDrawerLayout(DrawerManager drawerManager) {
        return drawerManager.drawerLayout;
    }

    public static boolean isDrawerEnabled(DrawerManager drawerManager) {
        return drawerManager.enabled;
    }

    /**
     * Creates the list on first use and ignores a listener that is already present, compared with
     * equals.
     */
    public void addListener(DrawerStateListener drawerStateListener) {
        if (this.listeners == null) {
            this.listeners = new ArrayList<>();
        }
        if (this.listeners.contains(drawerStateListener)) {
            return;
        }
        this.listeners.add(drawerStateListener);
    }

    public void removeListener(DrawerStateListener drawerStateListener) {
        ArrayList<DrawerStateListener> listeners = this.listeners;
        if (listeners == null) {
            return;
        }
        listeners.remove(drawerStateListener);
    }
}
