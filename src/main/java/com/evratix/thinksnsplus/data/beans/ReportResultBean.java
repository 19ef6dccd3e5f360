package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/** Answer of storing or deleting a diagnosis report; its callers only look at success or failure. */
public class ReportResultBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
