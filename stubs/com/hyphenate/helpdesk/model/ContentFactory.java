// Stand-in for the Easemob IM / customer-service SDK (com.hyphenate), not served by the registry; offline: makes message contents.
package com.hyphenate.helpdesk.model;

public class ContentFactory {
    public static VisitorInfo createVisitorInfo(Object content) {
        return new VisitorInfo();
    }
}
