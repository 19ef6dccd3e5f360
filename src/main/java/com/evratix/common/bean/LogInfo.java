/*
 * Records one log entry: a creation time fixed when the object is built, a type, and content that
 * the setter stores Base64-encoded rather than as given.
 */
package com.evratix.common.bean;

import android.util.Base64;

public class LogInfo {
    private final long time = System.currentTimeMillis();// 时间
    private int type; // 类型
    private String content; // 信息内容

    public String getContent() {
        return content;
    }

    public long getTime() {
        // Counts the decimal digits of the stored time; more than 10 means milliseconds, so it is
        // divided down to seconds, e.g. 1234567890123 becomes 1234567890.
        if ((time + "").length() > 10) {
            return time / 1000;
        }
        return time;
    }

    public int getType() {
        return type;
    }

    public void setContent(String content) {
        // Encodes with Android Base64.DEFAULT, which wraps output lines and appends a newline. A
        // null argument throws NullPointerException from getBytes().
        this.content = new String(Base64.encode(content.getBytes(), Base64.DEFAULT));
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("LogInfo{");
        stringBuilder.append("time=");
        // Prints the raw field, not getTime(), so this can show milliseconds while getTime()
        // returns seconds.
        stringBuilder.append(time);
        stringBuilder.append(", type=");
        stringBuilder.append(type);
        stringBuilder.append(", content='");
        stringBuilder.append(content);
        stringBuilder.append("'");
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
