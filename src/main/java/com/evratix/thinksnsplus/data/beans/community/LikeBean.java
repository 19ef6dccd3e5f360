package com.evratix.thinksnsplus.data.beans.community;

/** A like's state after a tap; data_id and type name what was liked. */
public class LikeBean {
    public int data_id;
    public int type;
    public boolean is_thumbed;
    public int thumb_count;
}
