/*
 * Holds a user's certification as plain fields with getters and setters. Being Serializable, it
 * can be put whole into an Intent or Bundle.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/** A user's certification: its type, review status, and the badge shown with the name. */
public class VerifiedBean implements Serializable {
    /**
     * A fixed version id keeps serialized copies readable for as long as the set of fields stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    private String type;
    private int status;
    private String icon;
    private String description;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
