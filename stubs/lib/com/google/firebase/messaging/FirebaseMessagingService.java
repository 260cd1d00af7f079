/*
 * Stand-in for Firebase's messaging service (push service, not rebuilt): the app's subclass hears
 * new tokens and messages; here they are handed to it by the phone stand-in.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }
}
