/*
 * Plain serializable bean for one entry of the feedback history, with a no-argument constructor
 * for deserializers and a full one that fills every field.
 */
package com.renvenix.feedback.model;

import java.io.Serializable;

/**
 * A diagnostic log sent as feedback: its id and file name, the device serial number, the text the
 * user wrote, when it was sent, the state of the case (0 in progress, 2 done) and the state last read.
 */
public class DiagLogHistoryInfo implements Serializable {
    /**
     * Id of the log, of the kind passed as logId to the detail, category and continue-feedback
     * calls.
     */
    private String logId;
    private String logName;
    private String serialNo;
    private String inputContent;
    /**
     * Send time kept as text as received; nothing here parses it.
     */
    private String feedbackTime;
    /**
     * Plain int code; the bean stores any value set, with no check against the states listed
     * above.
     */
    private int currentState;
    /**
     * Int flag as received, not a boolean; whatever value is set is kept.
     */
    private int readed;

    public DiagLogHistoryInfo() {
    }

    /**
     * Arguments follow field order; the compiler cannot tell logId from logName or currentState
     * from readed, so a swap compiles silently.
     */
    public DiagLogHistoryInfo(String logId, String logName, String serialNo, String inputContent,
            String feedbackTime, int currentState, int readed) {
        this.logId = logId;
        this.logName = logName;
        this.serialNo = serialNo;
        this.inputContent = inputContent;
        this.feedbackTime = feedbackTime;
        this.currentState = currentState;
        this.readed = readed;
    }

    public String getLogId() {
        return logId;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public String getLogName() {
        return logName;
    }

    public void setLogName(String logName) {
        this.logName = logName;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getInputContent() {
        return inputContent;
    }

    public void setInputContent(String inputContent) {
        this.inputContent = inputContent;
    }

    public String getFeedbackTime() {
        return feedbackTime;
    }

    public void setFeedbackTime(String feedbackTime) {
        this.feedbackTime = feedbackTime;
    }

    public int getCurrentState() {
        return currentState;
    }

    public void setCurrentState(int currentState) {
        this.currentState = currentState;
    }

    public int getReaded() {
        return readed;
    }

    public void setReaded(int readed) {
        this.readed = readed;
    }
}
