/*
 * Sets a message count on a notification by reading its declared field named extraNotification
 * through reflection and calling setMessageCount(int) on that object. Any failure, such as the
 * field or method being absent, is printed and swallowed, and the notification is left unchanged.
 */
package com.evratix.screenbage;

import android.app.Notification;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MiuiBadgeHelper {

    public static void setExtraMessageCount(Notification notification, int messageCount) {
        try {
            Object extraNotification = getMethodsFromNotification(notification, "extraNotification");
            Class extraNotifictionClass = extraNotification.getClass();
            Method method = extraNotifictionClass.getDeclaredMethod("setMessageCount", int.class);
            method.invoke(extraNotification, messageCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T getMethodsFromNotification(Notification notification, String methodName) throws Exception {
        Class notificationClass = notification.getClass();
        // getDeclaredField searches only the notification's own runtime class and not its
        // superclasses, and the field is read without setAccessible.
        Field f = notificationClass.getDeclaredField(methodName);
        return (T) (f.get(notification));
    }
}
