package com.renvenix.diagnosemodule.utils;

/** Feedback (command result) types of the diagnosis screens. */
public class FeedbackUtil {

    /** The result type of a menu list choice. */
    public static String getMenuListType() {
        return DiagnoseConstants.FEEDBACK_NORMAL_MENU;
    }
}
