// Stand-in for the project's fork of Link Builder (com.klinker.android.link_builder): the served AAR 2.0.5 has Link but not
// this: the text whose web links a "View Links" link stands for.
package com.klinker.android.link_builder;

import java.io.Serializable;

public class NetUrlHandleBean implements Serializable {
    private final String content;

    public NetUrlHandleBean(String content) {
        this.content = content;
    }
}
