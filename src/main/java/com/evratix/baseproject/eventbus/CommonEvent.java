package com.evratix.baseproject.eventbus;

/**
 * An event posted on the event bus: its type, whether the action succeeded and its data.
 */
public class CommonEvent<T> {
    private int eventType;
    private boolean successful;
    private T data;

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public void setSuccessful(boolean successful) {
        this.successful = successful;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
