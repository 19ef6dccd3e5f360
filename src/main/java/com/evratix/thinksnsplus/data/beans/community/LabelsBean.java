package com.evratix.thinksnsplus.data.beans.community;

import java.io.Serializable;

/** A label a post carries. */
public class LabelsBean implements Serializable {
    public int id;
    public String name;
}
