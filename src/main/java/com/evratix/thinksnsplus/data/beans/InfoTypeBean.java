package com.evratix.thinksnsplus.data.beans;

import java.util.List;

/** The information categories; my_cates are the user's own. */
public class InfoTypeBean {
    private List<InfoTypeCatesBean> my_cates;

    public List<InfoTypeCatesBean> getMy_cates() {
        return my_cates;
    }
}

