package com.evratix.thinksnsplus.data.beans;

/** An answer (its text and who wrote it); a row of the community database's ANSWER_INFO_BEAN table, keyed by id. */
public class AnswerInfoBean {
    private Long id;
    private String body;
    private UserInfoBean user;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBody() {
        return body;
    }

    public UserInfoBean getUser() {
        return user;
    }
}
