package com.evratix.thinksnsplus.data.beans.qa;

import java.io.Serializable;

/** A question in a Q&A list; subject is its title. */
public class QAListInfoBean implements Serializable {
    private String subject;

    public String getSubject() {
        return subject;
    }
}
