/*
 * Stand-in for Google's Firebase Cloud Messaging client. The push service is a Google cloud
 * service: its real client needs a FirebaseApp set up by the google-services config and Google Play
 * services, neither of which exists here. Only the members the app calls are kept.
 */
package com.google.firebase.messaging;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private boolean autoInitEnabled;

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public void setAutoInitEnabled(boolean enable) {
        autoInitEnabled = enable;
    }
}
