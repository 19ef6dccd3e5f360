package com.evratix.thinksnsplus.data.beans;

/**
 * The safe-pay order answer of api/v2/user/makeOrderSafe; no caller reads a field of it yet.
 */
public class SafePayBean {
}
