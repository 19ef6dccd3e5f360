package com.renvenix.diagnose.module.cloud.model;

import java.io.Serializable;

/**
 * A system diagnosed in a cloud report: its name id, system uid and system name.
 */
public class CloudDiagSystemInfo implements Serializable {
    private String name_id;
    private String system_uid;
    private String system;

    public String getName_id() {
        return name_id;
    }

    public void setName_id(String name_id) {
        this.name_id = name_id;
    }

    public String getSystem_uid() {
        return system_uid;
    }

    public void setSystem_uid(String system_uid) {
        this.system_uid = system_uid;
    }

    public String getSystem() {
        return system;
    }

    public void setSystem(String system) {
        this.system = system;
    }
}
