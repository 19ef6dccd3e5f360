package com.renvenix.diagnose.Activity.diagnose.fragment;

/**
 * The state keys a graph page (DataStreamGraphFragment) hands to its DiagnoseCallback; KEY_REFRESH asks the page to
 * draw its data again. They lie outside the Android key codes, which the page's handleKeyUp also takes.
 */
public final class SignatureRequestModel {
    public static final int KEY_REFRESH = 1000;
    public static final int KEY_SINGLE_GRAPH_UNIT = 1001;
    public static final int KEY_SINGLE_GRAPH_NO_UNIT = 1002;
    public static final int KEY_COMBINE_SHOWN = 1003;
    public static final int KEY_COMBINE_SINGLE_UNIT = 1004;
    public static final int KEY_COMBINE_NO_UNIT = 1005;
    public static final int KEY_COMBINE_BACK = 1006;
    public static final int KEY_COMBINE_BACK_DRAWER = 1007;
    public static final int KEY_EDIT_EXIT = 1008;
    public static final int KEY_GRAPH_HIDDEN = 1009;

    private SignatureRequestModel() {
    }
}
