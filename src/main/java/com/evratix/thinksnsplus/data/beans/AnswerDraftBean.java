/*
 * Holds the text of an unsent answer (body) and the question it belongs to (question_id);
 * AnswerDraftBeanDao stores all three fields as columns, with id as the key.
 */
package com.evratix.thinksnsplus.data.beans;

/** An unsent answer to a question, keyed by its id. */
public class AnswerDraftBean {
    private Long id;
    private Long question_id;
    private String body;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(Long question_id) {
        this.question_id = question_id;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
