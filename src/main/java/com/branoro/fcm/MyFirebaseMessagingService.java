/*
 * Receives Firebase Cloud Messaging callbacks and routes them into the app. A refreshed
 * registration token is uploaded through the SDK user manager's updatePushToken. An incoming
 * message is handled by payload. A data payload has its "message" value rewrapped into a one-key
 * JSON object and passed to MSmartSDK.handlePushMessage. A notification payload's body is posted
 * as a system notification that opens LoginActivity. The two checks are independent, so a message
 * carrying both payloads triggers both paths.
 */
package com.branoro.fcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.branoro.ai.aircondition.activities.LoginActivity;
import com.branoro.ai.aircondition.tools.MSmartSDKHelper;
import com.branoro.aircondition.R;
import com.branoro.iot.sdk.openapi.MSmartSDK;
import com.branoro.iot.sdk.openapi.common.MSmartCallback;
import com.branoro.iot.sdk.openapi.common.MSmartErrorMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "JUNE";

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        Log.i(TAG, "MyFirebase Refreshed token received");

        // The upload runs on every token refresh; its outcome only reaches the log, so nothing
        // here retries a failed upload.
        sendRegistrationToServer(s);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.i(TAG, "MyFirebase From: " + remoteMessage.getFrom());
        // data payload
        if (remoteMessage.getData().size() > 0) {
            Log.i(TAG, "MyFirebase Message data payload: " + remoteMessage.getData());
            scheduleJob();

            // Only the "message" key is forwarded and other data keys are dropped. If that key is
            // absent, get returns null, and JSONObject.put with a null value removes the mapping,
            // so the SDK then receives "{}".
            JSONObject message = new JSONObject();
            try {
                message.put("message", remoteMessage.getData().get("message"));

            } catch (JSONException e) {
                // On a JSON error the object built so far is still handed to the SDK below.
                e.printStackTrace();
            }
            MSmartSDK.getInstance().handlePushMessage(message.toString());
        }

        // notification payload
        if (remoteMessage.getNotification() != null) {
            // Checked separately from the data branch, so it runs whether or not a data payload
            // was present.
            Log.i(TAG, "MyFirebase Message Notification Body: " + remoteMessage.getNotification().getBody());
            sendNotification(remoteMessage.getNotification().getBody());
        }

    }

    private void scheduleJob() {
    }

    private void handleNow() {
        Log.i(TAG, "Short lived task is done.");
    }

    private void sendNotification(String messageBody) {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this pending intent fire only once; CLEAR_TOP brings an existing
        // LoginActivity forward by finishing the activities above it.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.icon)
                .setContentTitle("FCM Message")
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The fixed id 0 makes each new push replace the notification already shown rather than
        // stacking.
        notificationManager.notify(0, notificationBuilder.build());
    }
    /**
     * Sends the token through the SDK user manager; both callbacks only log, and errorMessage is
     * never inspected.
     */
    private void sendRegistrationToServer(String token) {
        MSmartSDKHelper.getUserManager().updatePushToken(token, new MSmartCallback() {
            @Override
            public void onComplete() {
                Log.i(TAG, "MyFirebase Refreshed token: success");
            }

            @Override
            public void onError(MSmartErrorMessage errorMessage) {
                Log.i(TAG, "MyFirebase Refreshed token: fail");
            }
        });
    }

}
