// Stand-in for the Easemob IM / customer-service SDK (com.hyphenate), not served by the registry; offline: who the visitor of a customer-service chat is.
package com.hyphenate.helpdesk.model;

public class VisitorInfo {
    String nickName;
    String name;
    String description;
    String email;

    public VisitorInfo nickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    public VisitorInfo name(String name) {
        this.name = name;
        return this;
    }

    public VisitorInfo description(String description) {
        this.description = description;
        return this;
    }

    public VisitorInfo email(String email) {
        this.email = email;
        return this;
    }
}
