/*
 * A queued background request: its database id and which request it makes (methodType), which is
 * set through the one-argument constructor.
 */
package com.evratix.thinksnsplus.data.beans;

import com.evratix.thinksnsplus.config.BackgroundTaskRequestMethodConfig;

public class BackgroundRequestTaskBean {
    private Long id;
    /** What the task asks for. */
    private BackgroundTaskRequestMethodConfig methodType;

    public BackgroundRequestTaskBean() {
    }

    public BackgroundRequestTaskBean(BackgroundTaskRequestMethodConfig methodType) {
        this.methodType = methodType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
