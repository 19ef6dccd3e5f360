/*
 * Carries three strings, system, systemUid and nameId, across Parcel boundaries; writeToParcel and
 * CREATOR handle them in one shared order.
 */
package com.renvenix.diagnose.module.cloud.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describe:系统信息实体
 */

public class CloudSystemInfo implements Parcelable {
    private String system;
    private String systemUid;
    private String nameId;

    public String getNameId() {
        return nameId;
    }

    public String getSystem() {
        return system;
    }

    public String getSystemUid() {
        return systemUid;
    }

    public void setNameId(String nameId) {
        this.nameId = nameId;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public void setSystemUid(String systemUid) {
        this.systemUid = systemUid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order system, systemUid, nameId must stay identical to the read order in
        // createFromParcel, since values are matched by position only.
        dest.writeString(system);
        dest.writeString(systemUid);
        dest.writeString(nameId);
    }

    public static final Creator<CloudSystemInfo> CREATOR = new Creator<CloudSystemInfo>() {
        @Override
        public CloudSystemInfo createFromParcel(Parcel source) {
            // Rebuilt through the implicit no-argument constructor and the setters; a string
            // written as null reads back as null.
            CloudSystemInfo systemInfo = new CloudSystemInfo();
            systemInfo.setSystem(source.readString());
            systemInfo.setSystemUid(source.readString());
            systemInfo.setNameId(source.readString());
            return systemInfo;
        }

        @Override
        public CloudSystemInfo[] newArray(int size) {
            return new CloudSystemInfo[size];
        }
    };
}
