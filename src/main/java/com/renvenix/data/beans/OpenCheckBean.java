package com.renvenix.data.beans;

import java.io.Serializable;

/**
 * Reply of the OBD900 open check: is_open 1 when the OBD900 tools are open to the user.
 */
public class OpenCheckBean implements Serializable {
    private int is_open;

    public int getIs_open() {
        return is_open;
    }
}
