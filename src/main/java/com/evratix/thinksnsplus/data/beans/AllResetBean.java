package com.evratix.thinksnsplus.data.beans;

/**
 * The one-key reset answer of api/v2/user/getAllReset for a device; no caller reads a field of it
 * yet.
 */
public class AllResetBean {
}
