package com.evratix.thinksnsplus.data.beans;

/** What a dynamic to be sent belongs to (dynamicBelong) and its type. */
public class SendDynamicDataBean implements java.io.Serializable {
    private int dynamicBelong;
    private int dynamicType;

    public void setDynamicBelong(int dynamicBelong) {
        this.dynamicBelong = dynamicBelong;
    }

    public void setDynamicType(int dynamicType) {
        this.dynamicType = dynamicType;
    }
}
