package com.evratix.thinksnsplus.data.beans;

/** A comment on an answer, found again by its comment mark. */
public class AnswerCommentListBean {
    private Long id;
    private Long comment_mark;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getComment_mark() {
        return comment_mark;
    }

    public void setComment_mark(Long comment_mark) {
        this.comment_mark = comment_mark;
    }
}
