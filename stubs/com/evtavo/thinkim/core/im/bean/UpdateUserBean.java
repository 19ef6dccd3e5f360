// Stand-in for the ThinkIM SDK's profile-update bean (com.evtavo.thinkim.core.im.bean.UpdateUserBean), not in the
// tree and not served: the fields of the IM profile to change, null for those that stay (the SN list screen
// sends only the device serial number, the fifth).
package com.evtavo.thinkim.core.im.bean;

public class UpdateUserBean {
    public final String name;
    public final String avatar;
    public final String email;
    public final String phone;
    public final String serialNo;

    public UpdateUserBean(String name, String avatar, String email, String phone, String serialNo) {
        this.name = name;
        this.avatar = avatar;
        this.email = email;
        this.phone = phone;
        this.serialNo = serialNo;
    }
}
