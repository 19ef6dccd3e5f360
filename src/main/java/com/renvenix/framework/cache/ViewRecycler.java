/*
 * Keeps one static stack of activities, filled by push and emptied by pop or the finish methods,
 * and offers several ways to finish activities from it, plus recycling of view trees and an app
 * exit. Instance methods run through a lazily created singleton, but they and the static methods
 * all share the same stack. The stack exists only after the first push or pop; finishAndRemove,
 * removeAndFinish, finishAllExcept and finishRootActivitiesExcept use it directly, so they need
 * that first call. Class checks compare exact classes, so a subclass never counts as its parent
 * class.
 */
package com.renvenix.framework.cache;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

/**
 * 页面退出等操作
 *
 */
public class ViewRecycler {

    /**
     * Index 0 holds the earliest pushed activity and lastElement the newest; null until the first
     * push or pop.
     */
    private static Stack<Activity> activities;

    private static ViewRecycler instance;

    /**
     * Created on the first call; later calls return that same object.
     */
    public static ViewRecycler getInstance() {
        if (instance == null) {
            instance = new ViewRecycler();
        }
        return instance;
    }

    /**
     * Appends at the top, so top() returns this activity next; pushing it twice stores it twice.
     */
    public void push(Activity activity) {
        if (activities == null) {
            activities = new Stack<Activity>();
        }
        activities.add(activity);
    }

    /**
     * Removes the first equal entry wherever it sits, not only the top; an absent activity leaves
     * the stack unchanged.
     */
    public void pop(Activity activity) {
        if (activities == null) {
            activities = new Stack<Activity>();
        }
        activities.remove(activity);
    }

    public Activity top() {
        if (activities != null && activities.size() > 0) {
            return activities.lastElement();
        }
        return null;
    }

    /**
     * Finishes first, then removes; the activity need not be on the stack, and null is ignored.
     */
    public void finishAndRemove(Activity activity) {
        if (activity != null) {
            activity.finish();
            activities.remove(activity);
        }
    }

    /**
     * Each pass removes the current top, so the loop ends. Example: stack [A, B, C] with
     * finishUntil(A) finishes C, then B, and stops with A on top; if no activity matches, the
     * stack is emptied.
     */
    public void finishUntil(Class clazz) {
        while (true) {
            Activity activity = top();
            if (activity == null) {
                break;
            }
            if (activity.getClass().equals(clazz)) {
                break;
            }
            finishAndRemove(activity);
        }

    }

    public void finishTop() {
        if (activities != null && activities.size() > 0) {
            removeAndFinish(activities.lastElement());
        }
    }

    /**
     * Same effect as finishAndRemove but removes before finishing.
     */
    public void removeAndFinish(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
            activity.finish();
        }
    }

    public void finishAll() {
        if (null == activities) {
            return;
        }

        // Size is read once; the stack is not changed inside the loop, and clear() empties it
        // afterwards in one step.
        final int count = activities.size();
        for (int i = 0; i < count; i++) {
            // Null entries can be pushed, so they are skipped here and dropped by clear().
            if (activities.get(i) != null)
                activities.get(i).finish();
        }
        activities.clear();
    }

    public void finishAllExcept(Class<?> clazz) {
        // Iterator removal lets the stack shrink during the walk; every activity of the given
        // class stays.
        Iterator<Activity> it = activities.iterator();
        Activity curr = null;
        while (it.hasNext()) {
            curr = it.next();
            if (!curr.getClass().equals(clazz)) {
                it.remove();
                curr.finish();
            }
        }
    }

    /**
     * Any Throwable is swallowed, so a failure part way leaves the tree partly recycled without
     * notice.
     */
    public static void recycle(View view) {
        try {
            if (view != null) {
                view.destroyDrawingCache();
                clearViewListeners(view);
                if (view instanceof ViewGroup) {
                    recycleChildren((ViewGroup) view);
                }
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Recurses to the tree's depth; nested groups empty themselves before their parent calls
     * removeAllViews.
     */
    private static void recycleChildren(ViewGroup viewGroup) {
        final int count = viewGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            View childView = viewGroup.getChildAt(i);
            clearViewListeners(childView);
            if (childView instanceof ViewGroup) {
                recycleChildren((ViewGroup) childView);
            }
        }
        try {
            viewGroup.removeAllViews();
        } catch (Throwable e) {
        }
    }

    /**
     * Nulling drawable callbacks keeps the background and image drawables from referring back to
     * this view.
     */
    private static void clearViewListeners(View view) {
        try {
            view.setOnClickListener(null);
            view.setOnCreateContextMenuListener(null);
            view.setOnFocusChangeListener(null);
            view.setOnKeyListener(null);
            view.setOnLongClickListener(null);
            view.setOnClickListener(null);
        } catch (Throwable e) {
        }
        // Code from here on is outside the try, so its exceptions reach the catch in recycle.
        Drawable drawable;
        drawable = view.getBackground();
        if (drawable != null) {
            drawable.setCallback(null);
        }

        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            drawable = imageView.getDrawable();
            if (drawable != null) {
                drawable.setCallback(null);
            }
            imageView.setImageDrawable(null);
            imageView.setBackgroundDrawable(null);
        }

        // destroy() comes last, after loading stops and clients are detached; the WebView cannot
        // be used afterwards.
        if (view instanceof WebView) {
            WebView webView = (WebView) view;
            webView.stopLoading();
            webView.clearFormData();
            webView.clearDisappearingChildren();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroyDrawingCache();
            webView.destroy();
        }

        if (view instanceof ListView) {
            ListView lv = (ListView) view;
            try {
                lv.removeAllViewsInLayout();
            } catch (Throwable e) {
            }
            lv.destroyDrawingCache();
        }
    }

    /**
     * Finishes every tracked activity and clears both caches before System.exit(0); any exception
     * is printed, not rethrown.
     */
    public void exitApp(Context context) {
        try {
            finishAll();
            ActivityManager activityMgr = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            activityMgr.restartPackage(context.getPackageName());
            MemoryCache.getInstance().clear();
            CacheCleaner.clearAll();
            System.exit(0);
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据参数指定的Activity类，结束指定的Activity(最上层)，如果参数没值，则关闭堆栈顶层的Activity
     *
     * @param cls
     */
    public static void finishActivities(Class<?>... cls) {
        if (isStackEmpty()) {
            return;
        }
        // With no arguments, or a null array, only the top activity is finished.
        if (null == cls || cls.length == 0) {
            Activity cur = currentActivity();
            if (null != cur) {
                activities.remove(cur);
                cur.finish();
            }
        } else {
            // Iteration runs from index 0, so only the oldest match per class is finished.
            // Example: stack [A1, B, A2] with finishActivities(A.class) finishes A1 and leaves A2.
            for (Class<?> cl : cls) {
                Iterator<Activity> it = activities.iterator();
                Activity curr = null;
                while (it.hasNext()) {
                    curr = it.next();
                    if (curr.getClass().equals(cl)) {
                        it.remove();
                        curr.finish();
                        break;
                    }
                }
            }
        }
    }

    public static Activity currentActivity() {
        if (isStackEmpty()) {
            return null;
        }
        return activities.lastElement();
    }

    private static boolean isStackEmpty() {
        return null == activities || activities.isEmpty();
    }

    /**
     * With no arguments the allow list is empty, so every activity is finished. Example: stack [A,
     * B, C] with finishOthers(A.class, C.class) finishes only B.
     */
    public static void finishOthers(Class<?>... cls) {
        if (isStackEmpty()) {
            return;
        }

        List<Class<?>> allows = new ArrayList<Class<?>>(cls.length);
        for (Class<?> cl : cls) {
            allows.add(cl);
        }
        Iterator<Activity> it = activities.iterator();
        Activity activity = null;
        while (it.hasNext()) {
            activity = it.next();
            if (!allows.contains(activity.getClass())) {
                it.remove();
                activity.finish();
            }
        }
    }

    public void finishRootActivitiesExcept(Class<?> clazz) {
        Iterator<Activity> it = activities.iterator();
        Activity curr = null;
        while (it.hasNext()) {
            curr = it.next();
            // Only activities with no parent are finished; embedded child activities stay even
            // when their class differs.
            if (curr.getParent() == null && !curr.getClass().equals(clazz)) {
                it.remove();
                curr.finish();
            }
        }
    }

}
