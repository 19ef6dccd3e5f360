/*
 * Plain data holder for one comment record, with one private field per value. The constructor sets
 * all fields at once, and get/set pairs with the same underscore names read or change them one at
 * a time. No method checks or converts input, so the String fields may hold null and the
 * timestamps keep whatever text they were given.
 */
package com.evratix.thinksnsplus.comment;

/** A comment as cached locally; comment_mark identifies it before the server gives it an id. */
public class CommonMetadataBean {
    /**
     * Boxed, so unlike the int ids below it can be null rather than defaulting to 0.
     */
    private Long _id;
    private int comment_id;
    private int comment_type;
    private int source_id;
    /**
     * The state is stored as a raw int; nothing in this class limits which values are valid.
     */
    private int comment_state;
    private int to_user;
    private int from_user;
    private String comment_content;
    private String comment_url;
    private String delete_url;
    /**
     * Both timestamps are kept as text and never parsed here.
     */
    private String created_at;
    private String updated_at;
    /**
     * Boxed like _id, so it may be null, while comment_id is a primitive that cannot be.
     */
    private Long comment_mark;

    /**
     * Every field is taken by position, and many int and String parameters sit side by side, so
     * swapping two of them still compiles and silently stores the wrong values.
     */
    public CommonMetadataBean(Long _id, int comment_id, int comment_type, int source_id, int comment_state, int to_user, int from_user, String comment_content, String comment_url, String delete_url, String created_at, String updated_at, Long comment_mark) {
        this._id = _id;
        this.comment_id = comment_id;
        this.comment_type = comment_type;
        this.source_id = source_id;
        this.comment_state = comment_state;
        this.to_user = to_user;
        this.from_user = from_user;
        this.comment_content = comment_content;
        this.comment_url = comment_url;
        this.delete_url = delete_url;
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.comment_mark = comment_mark;
    }

    public Long get_id() {
        return _id;
    }

    /**
     * Setters overwrite the value with no validation and no change notification.
     */
    public void set_id(Long _id) {
        this._id = _id;
    }

    public int getComment_id() {
        return comment_id;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }

    public int getComment_type() {
        return comment_type;
    }

    public void setComment_type(int comment_type) {
        this.comment_type = comment_type;
    }

    public int getSource_id() {
        return source_id;
    }

    public void setSource_id(int source_id) {
        this.source_id = source_id;
    }

    public int getComment_state() {
        return comment_state;
    }

    public void setComment_state(int comment_state) {
        this.comment_state = comment_state;
    }

    public int getTo_user() {
        return to_user;
    }

    public void setTo_user(int to_user) {
        this.to_user = to_user;
    }

    public int getFrom_user() {
        return from_user;
    }

    public void setFrom_user(int from_user) {
        this.from_user = from_user;
    }

    public String getComment_content() {
        return comment_content;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public String getComment_url() {
        return comment_url;
    }

    public void setComment_url(String comment_url) {
        this.comment_url = comment_url;
    }

    public String getDelete_url() {
        return delete_url;
    }

    public void setDelete_url(String delete_url) {
        this.delete_url = delete_url;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * The boxed value is returned as is; unboxing a null into a long throws NullPointerException.
     */
    public Long getComment_mark() {
        return comment_mark;
    }

    public void setComment_mark(Long comment_mark) {
        this.comment_mark = comment_mark;
    }
}
