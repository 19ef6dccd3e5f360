package com.evratix.thinksnsplus.data.beans;

import java.util.List;

/** A page of users (a follow list or a user search). */
public class FollowBean {
    public List<ListDTO> list;

    public static class ListDTO {
        public int id;
        public String name;
        public String avatar;
        public boolean is_followed;
        /** Seconds; null when the server gives none. */
        public Integer register_time;
    }
}
