// Stand-in for AndroidEventBus (org.simple.eventbus), not served by the registry: the thread a subscriber runs on.
package org.simple.eventbus;

public enum ThreadMode {
    /** on the main Looper */
    MAIN,
    /** on the posting thread */
    POST,
    /** on a background thread */
    ASYNC
}
