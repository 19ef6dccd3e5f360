/*
 * Plain public fields without accessors; Serializable, so a comment and its nested user can go
 * into an Intent.
 */
package com.evratix.thinksnsplus.data.beans.community;

import java.io.Serializable;

/** A comment on a post. */
public class CommunityCommentsBean implements Serializable {
    public int id;
    public String content;
    public CommunityUserBean user;
    /** Seconds. */
    public long time;
    public int thumb_count;
    public boolean is_thumbed;
}
