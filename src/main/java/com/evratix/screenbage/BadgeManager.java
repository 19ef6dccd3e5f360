/*
 * Chooses one badge strategy per process from the device manufacturer, compared without regard to
 * case, and sends every badge update through it. One shared instance is handed out by the holder.
 * Each getInstance call overwrites that instance's context, so setBadge uses whichever context was
 * passed last. On Xiaomi devices the count is written onto the notification itself. The other
 * known vendors pass the context and count to their helper, and any other manufacturer falls back
 * to a strategy that does nothing.
 */
package com.evratix.screenbage;

import android.app.Notification;
import android.content.Context;
import android.os.Build;

public class BadgeManager {

    public interface Badger {
        void setBadgeCount(Context context, int count);
    }

    public static abstract class AbstractBadger implements Badger {
        /**
         * By default nothing is written to the notification, so only a strategy that overrides
         * this, here XiaomiBadger, puts the count on a notification.
         */
        void setNotificationBadge(Notification notification, int count) {
            // do nothing
        }
    }


    private static final AbstractBadger strategy;

    static {
        // Runs once, when the class is first initialized. A manufacturer matching none of the
        // checks, such as "LENOVO", gets DefaultBadger, which ignores every count.
        String manufacturer = Build.MANUFACTURER;
        if ("Huawei".equalsIgnoreCase(manufacturer)) {
            strategy = new HuaweiBadger();
        } else if ("Xiaomi".equalsIgnoreCase(manufacturer)) {
            strategy = new XiaomiBadger();
        } else if ("vivo".equalsIgnoreCase(manufacturer)) {
            strategy = new VivoBadger();
        } else if ("OPPO".equalsIgnoreCase(manufacturer)) {
            strategy = new OppoBadger();
        } else if ("samsung".equalsIgnoreCase(manufacturer)) {
            strategy = new SamsungBadger();
        } else {
            strategy = new DefaultBadger();
        }
    }


    private Context context;

    private void setContext(Context context) {
        this.context = context;
    }

    private BadgeManager() {
    }

    /**
     * Callers holding different contexts share this one instance, and the most recent call's
     * context replaces the earlier one.
     */
    public static BadgeManager getInstance(Context context) {
        return BadgeManagerHolder.getInstance(context);
    }

    public void setBadge(Notification notification, int count) {
        // Negative counts are clamped, so -3 becomes 0 before any strategy sees it.
        if (count < 0) {
            count = 0;
        }
        // MIUI keeps the badge count on the notification itself
        if (strategy instanceof XiaomiBadger) {
            // On the Xiaomi path the context is unused, and a null notification means the count is
            // silently dropped.
            if (notification != null){
                strategy.setNotificationBadge(notification, count);
            }
        } else {
            strategy.setBadgeCount(context, count);
        }
    }

    static class DefaultBadger extends AbstractBadger {
        @Override
        public void setBadgeCount(Context context, int count) {

        }
    }

    static class XiaomiBadger extends AbstractBadger {
        @Override
        void setNotificationBadge(Notification notification, int count) {
            MiuiBadgeHelper.setExtraMessageCount(notification, count);
        }

        @Override
        public void setBadgeCount(Context context, int count) {}

    }

    static class HuaweiBadger extends AbstractBadger {
        @Override
        public void setBadgeCount(Context context, int count) {
            HuaweiBadgeHelper.setBadgeCount(context, count);
        }
    }

    static class VivoBadger extends AbstractBadger {
        @Override
        public void setBadgeCount(Context context, int count) {
            VivoBadgeHelper.setBadgeCount(context, count);
        }
    }

    static class OppoBadger extends AbstractBadger {
        @Override
        public void setBadgeCount(Context context, int count) {
            OppoBadgeHelper.setBadgeCount(context, count);
        }
    }

    static class SamsungBadger extends AbstractBadger {
        @Override
        public void setBadgeCount(Context context, int count) {
            SamsungBadgeHelper.setBadgeCount(context, count);
        }
    }


    public static class BadgeManagerHolder {
        /**
         * Built once, when the holder class is first loaded, which happens on the first
         * getInstance call.
         */
        private static BadgeManager instance;

        static {
            instance = new BadgeManager();
        }

        static BadgeManager getInstance(Context context) {
            instance.setContext(context);
            return instance;
        }

    }


}
