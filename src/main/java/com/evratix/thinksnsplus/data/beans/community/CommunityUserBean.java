package com.evratix.thinksnsplus.data.beans.community;

import java.io.Serializable;

/** A user of the community part, as the viewer sees them. */
public class CommunityUserBean implements Serializable {
    public int id;
    public String name;
    public String avatar;
    public boolean is_followed;
    /** Seconds. */
    public long register_time;
    public boolean is_vip;
}
