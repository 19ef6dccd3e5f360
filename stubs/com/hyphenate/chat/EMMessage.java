// Stand-in for the Easemob IM / customer-service SDK (com.hyphenate), not served by the registry; offline: a message (none is delivered).
package com.hyphenate.chat;

public abstract class EMMessage {
    public abstract long getMsgTime();
}
