package com.branoro.ai.aircondition.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;

import com.branoro.aircondition.R;
import com.branoro.iot.sdk.openapi.MSmartSDK;
import com.branoro.iot.sdk.openapi.event.MSmartEvent;
import com.branoro.iot.sdk.openapi.event.MSmartEventListener;

/**
 * The app's background session, a foreground service HomeActivity starts. The extra "Command"
 * 2110 starts the session: while it runs, the SDK's events reach the screens as local
 * broadcasts; 2111 (sign-out) stops it. The alarm of PollingUtils.startPolling sends ACTION,
 * which keeps the service up.
 */
public class PollingService extends Service {
    public static final String ACTION = "com.branoro.ai.aircondition.service.PollingService";
    public static final String COMMAND = "Command";
    public static final int START_SESSION = 2110;
    public static final int STOP_SESSION = 2111;
    private static final String CHANNEL_ID = "session";
    private static final int NOTIFICATION_ID = 2110;

    private boolean sessionRunning;

    private final MSmartEventListener eventListener = new MSmartEventListener() {
        @Override
        public void onSDKEventNotify(MSmartEvent event) {
            Intent broadcast = toBroadcast(event);
            if (broadcast != null) {
                LocalBroadcastManager.getInstance(PollingService.this).sendBroadcast(broadcast);
            }
        }
    };

    /** The local broadcast an SDK event becomes, or null for the events no screen listens to. */
    Intent toBroadcast(MSmartEvent event) {
        return null;
    }

    public boolean isSessionRunning() {
        return sessionRunning;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForeground(NOTIFICATION_ID, buildNotification());
        int command = intent == null ? 0 : intent.getIntExtra(COMMAND, 0);
        if (command == START_SESSION && !sessionRunning) {
            sessionRunning = true;
            MSmartSDK.getInstance().registerSDKEventListener(eventListener);
        } else if (command == STOP_SESSION) {
            sessionRunning = false;
            MSmartSDK.getInstance().removeSDKEventListener(eventListener);
            stopForeground(true);
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        MSmartSDK.getInstance().removeSDKEventListener(eventListener);
        super.onDestroy();
    }

    private Notification buildNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.icon)
                .setContentTitle(getString(R.string.app_name))
                .build();
    }
}
