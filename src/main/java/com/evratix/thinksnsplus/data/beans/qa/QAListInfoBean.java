package com.evratix.thinksnsplus.data.beans.qa;

import java.io.Serializable;

/** A question in a Q&A list; subject is its title. */
public class QAListInfoBean implements Serializable {
    private Long id;
    private String subject;

    public String getSubject() {
        return subject;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
