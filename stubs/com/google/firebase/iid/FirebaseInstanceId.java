// Stand-in for Firebase Cloud Messaging (com.google.firebase), not served by the registry; push is off here: the app instance's push token; there is none offline.
package com.google.firebase.iid;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** the push token: null, no push service */
    public String getToken() {
        return null;
    }
}
