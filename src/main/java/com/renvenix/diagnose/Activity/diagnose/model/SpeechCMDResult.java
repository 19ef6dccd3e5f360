/*
 * Holds the outcome of one speech command: its id, a numeric result code, and content text that
 * setContent trims of everything up to the first closing bracket.
 */
package com.renvenix.diagnose.Activity.diagnose.model;

import android.text.TextUtils;

import java.io.Serializable;

public class SpeechCMDResult implements Serializable {
    private int cmdID;
    private String content;
    private int result;
    public static final int DEAL_SUCCESS = 0;
    public static final int DEAL_ERROR = -1;
    public static final int DEAL_SUCCESS_FIX = 1;
    public static final int DEAL_SUCCESS_FIX_SHOW = 2;

    public static final int STAUTS_SUCCESS = 160;//执行成功
    public static final int STAUTS_AI_NOT_SUPPORT_SN = 161;//语音机器人不支持该序列号
    public static final int STAUTS_AI_NEED_SELECT_SN = 162;//序列号未指定，不知道车
    public static final int STAUTS_NEED_LOGIN = 163;//未登陆
    public static final int STAUTS_AI_DOWNLOAD_AUTOSEARCH = 164;//无诊断程序，请升级
    public static final int STAUTS_IS_DIAGFLAG = 165;//诊断中

    public int getCmdID() {
        return cmdID;
    }

    public String getContent() {
        return content;
    }

    public int getResult() {
        return result;
    }

    public void setCmdID(int cmdID) {
        this.cmdID = cmdID;
    }

    public void setContent(String content) {
        // Keeps only the text after the first ']' when something follows it. For "[3]open door"
        // the stored content is "open door", while "abc]", null or empty text is stored unchanged.
        if (!TextUtils.isEmpty(content) && content.contains("]") && content.indexOf("]") < content.length()-1){
            content = content.substring(content.indexOf("]") +1);
        }
        this.content = content;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
