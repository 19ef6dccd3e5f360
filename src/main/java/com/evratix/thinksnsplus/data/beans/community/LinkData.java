package com.evratix.thinksnsplus.data.beans.community;

/** A text with its web links taken out: [text] shows "View Links" where they stood, [link] holds them, one a line. */
public class LinkData {
    public String text = "";
    public String link = "";
}
