/*
 * Collects the chat settings through chained setters, each returning the builder, and build turns
 * them into an Intent for ChatActivity. Setters may be called in any order and more than once, and
 * the last value wins. An unset string goes in as a null extra, and an unset nick flag goes in as
 * false.
 */
package com.evratix.baseproject.model.util;

import android.content.Context;
import android.content.Intent;

import com.evtavo.thinkim.ui.activity.ChatActivity;
import com.hyphenate.helpdesk.model.VisitorInfo;

/** Builds the Intent that opens the IM chat with a customer-service account. */
public class IntentBuilder {
    private final Context context;
    private VisitorInfo visitorInfo;
    private String serviceIMNumber;
    private String titleName;
    private boolean showUserNick;

    public IntentBuilder(Context context) {
        this.context = context;
    }

    public IntentBuilder setVisitorInfo(VisitorInfo visitorInfo) {
        this.visitorInfo = visitorInfo;
        return this;
    }

    public IntentBuilder setServiceIMNumber(String serviceIMNumber) {
        this.serviceIMNumber = serviceIMNumber;
        return this;
    }

    public IntentBuilder setTitleName(String titleName) {
        this.titleName = titleName;
        return this;
    }

    public IntentBuilder setShowUserNick(boolean showUserNick) {
        this.showUserNick = showUserNick;
        return this;
    }

    public Intent build() {
        // The receiving screen must read the extras back under these exact keys: conversation_id,
        // title_name and show_nick.
        return new Intent(context, ChatActivity.class)
                .putExtra("conversation_id", serviceIMNumber)
                .putExtra("title_name", titleName)
                .putExtra("show_nick", showUserNick);
    }
}
