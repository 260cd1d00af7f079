/*
 * One shared instance holds the app's id and key, the cloud address and the session, and owns the
 * two managers that getSDKManager hands out by name. initSDKWithAppID has to run first: it fills
 * these fields and builds the managers, and until then the getters return null. Cloud calls go
 * through enqueue, which runs an ApiCall on a cached thread pool and posts its outcome to the main
 * looper. Events, whether raised by SDK code or parsed from a push, reach the listeners through
 * notifyEvent, also on the main thread.
 */
package com.branoro.iot.sdk.openapi;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.branoro.iot.sdk.ApiCall;
import com.branoro.iot.sdk.ApiResult;
import com.branoro.iot.sdk.ErrorConverter;
import com.branoro.iot.sdk.openapi.common.MSmartCallback;
import com.branoro.iot.sdk.openapi.common.MSmartDataCallback;
import com.branoro.iot.sdk.openapi.common.MSmartErrorMessage;
import com.branoro.iot.sdk.openapi.event.MSmartEvent;
import com.branoro.iot.sdk.openapi.event.MSmartEventListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's entry: it holds the app's id and key, the cloud's address and the signed-in session,
 * runs cloud calls off the main thread and tells its listeners of events.
 */
public class MSmartSDK {
    private static final String TAG = "MSmartSDK";
    /** The setting that points the SDK at the cloud: a system property, else a string resource. */
    public static final String SERVER_URL_KEY = "cloud_server_url";

    private static final MSmartSDK INSTANCE = new MSmartSDK();

    private final List<MSmartEventListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * A cached pool makes threads as needed and reuses idle ones, so several calls can run at
     * once.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper, so whatever is posted here runs on the UI thread, whichever thread
     * posts it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private String appId;
    private String appKey;
    private String src;
    private String serverUrl;
    /**
     * Volatile, so a value that setSession writes on one thread is seen by readers on other
     * threads.
     */
    private volatile String sessionId;
    private volatile String userId;
    private boolean logEnabled;
    private boolean needActiveEmail;
    private MSmartUserManager userManager;
    private MSmartUserDeviceManager deviceManager;

    public static MSmartSDK getInstance() {
        return INSTANCE;
    }

    public void initSDKWithAppID(Context context, String appId, String appKey, String src) {
        // Keeps the application context when there is one, so the singleton does not hold on to an
        // activity.
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        this.appId = appId;
        this.appKey = appKey;
        this.src = src;
        // A system property wins over the resource: when it is set, the string resource is never
        // looked up.
        this.serverUrl = System.getProperty(SERVER_URL_KEY);
        if (serverUrl == null) {
            // getIdentifier returns 0 when no string resource has that name, and that leaves
            // serverUrl null.
            int id = context.getResources().getIdentifier(SERVER_URL_KEY, "string", context.getPackageName());
            serverUrl = id == 0 ? null : context.getString(id);
        }
        // Each init builds new managers, so a second init replaces the ones that getSDKManager
        // handed out before.
        userManager = new MSmartUserManager();
        deviceManager = new MSmartUserDeviceManager();
    }

    public void registerSDKEventListener(MSmartEventListener listener) {
        // Null and duplicate listeners are ignored, so a listener registered twice still hears
        // each event only once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeSDKEventListener(MSmartEventListener listener) {
        listeners.remove(listener);
    }

    /** Hands an event to every registered listener on the main thread. */
    public void notifyEvent(final MSmartEvent event) {
        // The listener list is read when the runnable runs, not when the event is posted. The
        // copy-on-write list lets listeners register or leave during the loop without error.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (MSmartEventListener listener : listeners) {
                    listener.onSDKEventNotify(event);
                }
            }
        });
    }

    /**
     * A push from the cloud, {"message": ...}: the message {"eventCode", "eventMessage", "data"}
     * becomes an MSmartEvent for the listeners, its data fields the event's extras.
     */
    public void handlePushMessage(String push) {
        try {
            JSONObject wrapper = new JSONObject(push);
            Object raw = wrapper.opt("message");
            // message may arrive as an object or as JSON text. Anything else is turned into text
            // and parsed, and a missing message becomes "null", which throws JSONException.
            JSONObject message = raw instanceof JSONObject ? (JSONObject) raw : new JSONObject(String.valueOf(raw));
            // getInt throws when eventCode is missing, so such a push is logged and dropped;
            // optString makes a missing eventMessage an empty string.
            MSmartEvent event = new MSmartEvent(message.getInt("eventCode"), message.optString("eventMessage"));
            Bundle extras = new Bundle();
            JSONObject data = message.optJSONObject("data");
            if (data != null) {
                for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    Object value = data.get(key);
                    // Booleans and ints keep their type, and every other value becomes its text:
                    // {"power":true,"temp":3.5} gives putBoolean("power", true) and
                    // putString("temp", "3.5").
                    if (value instanceof Boolean) {
                        extras.putBoolean(key, (Boolean) value);
                    } else if (value instanceof Integer) {
                        extras.putInt(key, (Integer) value);
                    } else {
                        extras.putString(key, String.valueOf(value));
                    }
                }
            }
            event.setExtraData(extras);
            notifyEvent(event);
        } catch (JSONException e) {
            // Logged whatever enableLog says, and no event reaches the listeners.
            Log.w(TAG, "push not understood: " + push);
        }
    }

    public void enableLog(boolean enable) {
        this.logEnabled = enable;
    }

    public void setNeedActiveEmail(boolean needActiveEmail) {
        this.needActiveEmail = needActiveEmail;
    }

    public boolean isNeedActiveEmail() {
        return needActiveEmail;
    }

    /**
     * Callers cast the result. An unknown name, or any name before init, gives null.
     */
    public Object getSDKManager(String name) {
        if ("userManager".equals(name)) {
            return userManager;
        }
        if ("deviceManager".equals(name)) {
            return deviceManager;
        }
        return null;
    }

    public Context getContext() {
        return context;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getSrc() {
        return src;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Package-private, so only code in this package sets the session.
     */
    void setSession(String sessionId, String userId) {
        this.sessionId = sessionId;
        this.userId = userId;
    }

    void log(String msg) {
        if (logEnabled) {
            Log.d(TAG, msg);
        }
    }

    /** Runs the call off the main thread; the callback hears its outcome on the main thread. */
    public <T> void enqueue(final ApiCall<T> call, final MSmartDataCallback<T> callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Blocks this pool thread until the call finishes. The outcome is logged whether
                // or not it succeeded, but only when enableLog turned logging on.
                final ApiResult<T> result = call.execute(null);
                log(call.getRequest().getPath() + " -> " + result.getResponse());
                // Without a callback the call still runs and is logged; only its outcome is
                // dropped.
                if (callback == null) {
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result.getResponse().isSuccess()) {
                            callback.onComplete(result.getResponse().getData());
                        } else {
                            callback.onError(ErrorConverter.toErrorMessage(result.getResponse().getError()));
                        }
                    }
                });
            }
        });
    }

    /** As enqueue, for a caller that wants no data back. */
    public <T> void enqueue(ApiCall<T> call, final MSmartCallback callback) {
        // Wraps the plain callback in a data callback that drops the data, so both overloads take
        // the same path and both tolerate a null callback.
        enqueue(call, new MSmartDataCallback<T>() {
            @Override
            public void onComplete(T data) {
                if (callback != null) callback.onComplete();
            }

            @Override
            public void onError(MSmartErrorMessage errorMessage) {
                if (callback != null) callback.onError(errorMessage);
            }
        });
    }

    /** Runs work of the SDK off the main thread. */
    public void runInBackground(Runnable runnable) {
        // Uses the same pool as enqueue but, unlike it, posts nothing back to the main thread.
        executor.execute(runnable);
    }

    public void runOnMain(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
