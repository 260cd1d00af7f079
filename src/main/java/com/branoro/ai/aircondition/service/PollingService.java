package com.branoro.ai.aircondition.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The app's background polling. The screens start it with the extra "Command": 2110 starts the
 * session that keeps the appliances' state current, 2111 stops it (sign-out); the alarm of
 * PollingUtils.startPolling sends ACTION.
 */
public class PollingService extends Service {
    public static final String ACTION = "com.branoro.ai.aircondition.service.PollingService";
    public static final String COMMAND = "Command";
    public static final int START_SESSION = 2110;
    public static final int STOP_SESSION = 2111;

    private boolean sessionRunning;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            int command = intent.getIntExtra(COMMAND, 0);
            if (command == START_SESSION) {
                sessionRunning = true;
            } else if (command == STOP_SESSION) {
                sessionRunning = false;
            }
        }
        return START_NOT_STICKY;
    }
}
