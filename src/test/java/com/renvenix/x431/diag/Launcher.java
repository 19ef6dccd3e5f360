package com.renvenix.x431.diag;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inspector.WindowInspector;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app under Robolectric outside of "mvn test": boots the manifest's Application and launcher
 * Activity (or -Dactivity=fully.qualified.Name), performs -Dsteps, prints the view tree of the Activity
 * on top with the dialogs and popups it shows and writes it to -Dscreen.png (default target/screen.png).
 * Steps, separated by ';': click:ID_NAME, click:"Text", type:ID_NAME=text, code:ID_NAME=account (the mailed verify code),
 * back, wait:MS, start:fully.qualified.Activity (a screen nothing built starts, opened from the one on top). A click taps (a touch
 * down and up) the nearest clickable view holding the named one, shown, in the window on top first; back is the back key; a finished
 * screen's result reaches the one below; a request for a permission or for Bluetooth is allowed; a new toast or snackbar is printed.
 * Run: mvn -q test-compile exec:java -Dsteps='wait:3000;click:ll_find'
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class Launcher {
    private Object lastToast, lastSnackbar;

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        try {
            appserver.AppServer server = appserver.AppServer.startAt(System.getProperty("api.base.url", "http://localhost:8080/"),
                    java.nio.file.Paths.get("target/appserver-store.json"));
            if (server != null) {
                System.getProperties().put("launcher.appserver", server); // for code: steps, in the sandbox's class loader
                System.out.println("appserver: the app's servers answer on " + System.getProperty("api.base.url"));
            }
        } catch (java.io.IOException e) {
            System.err.println("appserver: not started: " + e);
        }
        Result result = new JUnitCore().run(Launcher.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.out.println(result.wasSuccessful() ? "launcher: OK" : "launcher: FAILED");
        // Robolectric keeps a non-daemon main thread alive; exec:java would wait for it forever.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        // the diagnosis cloud's address settings name the app's server
        appserver.AppServer.pointSettings(RuntimeEnvironment.getApplication(), System.getProperty("api.base.url", "http://localhost:8080/"));
        // in the car of a vehicle file (-Dvehicle.file, stubs/vehicle) the phone's Bluetooth is on
        if (System.getProperty("vehicle.file") != null) {
            shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
            // and its location service is on (a Bluetooth scan asks for it)
            shadowOf((android.location.LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                    .setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        }
        bluetoothOn = BluetoothAdapter.getDefaultAdapter().isEnabled();
        // the app's bound service runs when its code binds it, as on a phone: FileDownloader's (a chat file's download)
        Intent downloads = new Intent(RuntimeEnvironment.getApplication(), com.liulishuo.filedownloader.services.FileDownloadService.SeparateProcessService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(downloads, downloads.getComponent(),
                Robolectric.buildService(com.liulishuo.filedownloader.services.FileDownloadService.SeparateProcessService.class, downloads).create().get().onBind(downloads));
        String name = System.getProperty("activity");
        Intent launch = name != null
                ? new Intent(RuntimeEnvironment.getApplication(), Class.forName(name))
                : RuntimeEnvironment.getApplication().getPackageManager()
                        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        stack.push(Robolectric.buildActivity(type, launch).setup());
        Activity activity = stack.peek().get();
        idle(300);
        if (bluetooth()) idle(300);
        messages(activity);
        for (String step : System.getProperty("steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            activity = top(activity);
            System.out.println("step " + step + " on " + activity.getClass().getSimpleName());
            List<View> windows = windows(activity);
            if (step.equals("back")) { // the back key, pressed and let go, to the window on top that takes keys
                View w = windows.get(0);
                for (View x : windows) if ((((WindowManager.LayoutParams) x.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) w = x;
                long now = SystemClock.uptimeMillis();
                w.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
                w.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
            } else if (step.startsWith("start:")) {
                // a screen that nothing in the tree starts, started from the one on top by a caller that passes no values
                activity.startActivity(new Intent(activity, Class.forName(step.substring(6))).putExtras(new android.os.Bundle()));
            } else if (step.startsWith("wait:")) {
                idle(Long.parseLong(step.substring(5)));
            } else if (step.startsWith("click:")) {
                String what = step.substring(6);
                View row = find(activity, windows, what), v = tappable(row);
                if (v == null || !v.isShown()) throw new IllegalArgumentException("nothing to tap at " + what); // a finger taps what shows
                while (row != v && row.getParent() != v) row = (View) row.getParent();
                tap(v instanceof AdapterView ? row : v); // a list's row: the list takes the touch as its item click
            } else if (step.startsWith("type:") || step.startsWith("code:")) {
                String[] kv = step.substring(5).split("=", 2);
                View field = find(activity, windows, kv[0]);
                // a composite field (a code input) takes the text in its first edit box, as a tap on it would
                while (!(field instanceof TextView) && field instanceof ViewGroup) field = ((ViewGroup) field).getChildAt(0);
                // code: the verify code the server replacement mailed to that account, as the user reads it
                ((TextView) field).setText(step.startsWith("code:") ? mailedCode(kv[1]) : kv[1]);
            } else {
                throw new IllegalArgumentException("unknown step " + step);
            }
            idle(300);
            activity = top(activity);
            if (allow(activity)) idle(300);
            if (bluetooth()) idle(300);
            messages(activity);
        }
        activity = top(activity);
        View root = activity.getWindow().getDecorView();
        System.out.println("activity " + activity.getClass().getName());
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View w : windows(activity)) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) w.getLayoutParams();
            Rect at = new Rect(0, 0, root.getWidth(), root.getHeight());
            if (w != root) {
                Gravity.apply(lp.gravity, w.getWidth(), w.getHeight(), new Rect(at), lp.x, lp.y, at);
                System.out.println("window " + lp.getTitle() + " at " + at.left + "," + at.top);
                if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            }
            print(w, "");
            canvas.save();
            canvas.translate(at.left, at.top);
            w.draw(canvas);
            canvas.restore();
        }
        File out = new File(System.getProperty("screen.png", "target/screen.png"));
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("wrote " + out.getAbsolutePath());
    }

    /** Runs the main looper for ms of simulated and of real time, so posted and delayed work and the app's own threads (a device link's readers) happen. */
    private static void idle(long ms) throws InterruptedException {
        for (long done = 0; done < ms; done += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, ms - done)));
            Thread.sleep(Math.min(100, ms - done));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The verify code the server replacement this run started mailed to account (it was loaded outside the sandbox). */
    private static String mailedCode(String account) throws Exception {
        Object server = System.getProperties().get("launcher.appserver");
        return (String) server.getClass().getMethod("verifyCode", String.class).invoke(server, account);
    }

    /** A finger's tap at the centre of v (scrolled into view first): a touch down and up, handed to v's window as the screen does. */
    private static void tap(View v) {
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent touch = MotionEvent.obtain(now, now, action, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, 0);
            v.getRootView().dispatchTouchEvent(touch);
            touch.recycle();
        }
    }

    private static boolean bluetoothOn;

    /** The app switched Bluetooth on (or off) or had the system asked to: the system's state broadcast goes out, as on a phone. */
    private static boolean bluetooth() {
        if (BluetoothAdapter.getDefaultAdapter().isEnabled() == bluetoothOn) return false;
        bluetoothOn = !bluetoothOn;
        System.out.println("bluetooth " + (bluetoothOn ? "on" : "off"));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, bluetoothOn ? BluetoothAdapter.STATE_OFF : BluetoothAdapter.STATE_ON)
                .putExtra(BluetoothAdapter.EXTRA_STATE, bluetoothOn ? BluetoothAdapter.STATE_ON : BluetoothAdapter.STATE_OFF));
        return true;
    }

    private static Object answered;

    /** Answers the permission request of the Activity on top as a user tapping Allow: granted, and the result handed back. */
    private static boolean allow(Activity a) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        if (asked == null || asked == answered || a.isFinishing()) return false;
        answered = asked;
        System.out.println("allowed " + String.join(", ", asked.requestedPermissions));
        shadowOf(a.getApplication()).grantPermissions(asked.requestedPermissions);
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]); // 0: granted
        return true;
    }

    /** The Activities started and not finished, the one on top first. */
    private static final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** How each Activity on the stack was started (its request code, -1 when no result was asked for). */
    private static final Map<Activity, IntentForResult> startedBy = new HashMap<>();

    /** Follows the Activities that current starts (the one below pauses) and, when the top one finishes, goes back to the one below it. */
    private static Activity top(Activity current) throws InterruptedException {
        while (true) {
            shadowOf(current).getNextStartedActivity();
            IntentForResult started = shadowOf(current).getNextStartedActivityForResult();
            Intent next = started == null ? null : started.intent;
            if (next != null && next.getComponent() == null) {
                System.out.println("started " + next.getAction());
                // the system's request to switch Bluetooth on, answered as a user allowing it
                if (BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(next.getAction())) shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
            } else if (next != null) {
                try {
                    Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    if (!current.isFinishing()) stack.peek().pause();
                    stack.push(Robolectric.buildActivity(type, next).setup());
                    current = stack.peek().get();
                    startedBy.put(current, started);
                    idle(300);
                } catch (ClassNotFoundException e) {
                    System.out.println("not in the build: " + next.getComponent().getClassName());
                }
            } else if (current.isFinishing() && stack.size() > 1) {
                Activity done = stack.pop().pause().stop().destroy().get();
                current = stack.peek().get();
                IntentForResult asked = startedBy.remove(done);
                // its result (setResult) goes to the one below, which asked for it
                if (asked.requestCode >= 0) shadowOf(current).receiveResult(asked.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                if (!current.isFinishing()) stack.peek().resume();
                idle(300);
            } else {
                // the app's task, its top and base Activity, as ActivityManager.getRunningTasks gives it on a phone
                ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
                task.topActivity = current.getComponentName();
                task.baseActivity = stack.peekLast().get().getComponentName();
                shadowOf((ActivityManager) current.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
                return current;
            }
        }
    }

    /** The Activity's window and the shown windows (dialogs, popups) opened over it, bottom first. */
    private static List<View> windows(Activity a) {
        List<View> all = WindowInspector.getGlobalWindowViews(), shown = new ArrayList<>();
        View decor = a.getWindow().getDecorView();
        shown.add(decor);
        for (View w : all.subList(all.indexOf(decor) + 1, all.size())) {
            Context c = w.getContext(); // a destroyed Activity's windows go with it
            while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
            if (w.isShown() && !(c instanceof Activity && ((Activity) c).isDestroyed())) shown.add(w);
        }
        return shown;
    }

    /** The view with that id name, or that "Text" (a tap on it reaching a click listener first), in the window on top that holds one. */
    private static View find(Activity a, List<View> windows, String what) {
        int id = a.getResources().getIdentifier(what, "id", a.getPackageName());
        for (int i = windows.size() - 1; i >= 0; i--) {
            for (boolean listened : new boolean[] {true, false}) {
                View v = what.startsWith("\"") ? byText(windows.get(i), what.replace("\"", ""), listened) : id == 0 ? null : windows.get(i).findViewById(id);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Prints the text of a toast or snackbar that is new since the last step. */
    private void messages(Activity a) {
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            System.out.println("toast: " + (toast.getView() != null ? firstText(toast.getView()) : ShadowToast.getTextOfLatestToast()));
        }
        lastToast = toast;
        View bar = find(a, windows(a), "snackbar_text");
        if (bar != null && bar != lastSnackbar && bar.isShown()) System.out.println("snackbar: " + ((TextView) bar).getText());
        lastSnackbar = bar;
    }

    /** The nearest clickable view that holds v, the one a finger's tap on v reaches. */
    private static View tappable(View v) {
        while (v != null && !v.isClickable()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        return v;
    }

    private static View byText(View v, String text, boolean listened) {
        View holder = tappable(v);
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown() && holder != null
                && (!listened || holder.hasOnClickListeners())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = byText(g.getChildAt(i), text, listened);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static CharSequence firstText(View v) {
        if (v instanceof TextView && ((TextView) v).length() > 0) return ((TextView) v).getText();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            CharSequence text = firstText(((ViewGroup) v).getChildAt(i));
            if (text != null) return text;
        }
        return null;
    }

    private static void print(View v, String indent) {
        StringBuilder sb = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                sb.append(" id/").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Exception e) {
                sb.append(" id=0x").append(Integer.toHexString(v.getId()));
            }
        }
        if (v instanceof TextView) {
            sb.append(" text=\"").append(((TextView) v).getText()).append('"');
        }
        sb.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
                .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v.getVisibility() != View.VISIBLE) sb.append(" (not visible)");
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), indent + "  ");
        }
    }
}
