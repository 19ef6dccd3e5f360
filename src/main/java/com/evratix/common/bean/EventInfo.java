package com.evratix.common.bean;

/** One diagnosis log event, written as JSON into the log: its type, the command sent and its content (e.g. a file path). */
public class EventInfo {
    private String type;
    private String command;
    private String content;

    public void setType(String type) {
        this.type = type;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
