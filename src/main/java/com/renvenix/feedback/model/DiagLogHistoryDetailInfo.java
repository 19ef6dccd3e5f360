package com.renvenix.feedback.model;

import java.io.Serializable;

/**
 * Detail of a sent diagnostic log: the error the user met, the way there, and the answer given.
 */
public class DiagLogHistoryDetailInfo implements Serializable {
    private String errorMessage;
    private String userOperatePath;
    private String solution;

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getUserOperatePath() {
        return userOperatePath;
    }

    public void setUserOperatePath(String userOperatePath) {
        this.userOperatePath = userOperatePath;
    }

    public String getSolution() {
        return solution;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }
}
