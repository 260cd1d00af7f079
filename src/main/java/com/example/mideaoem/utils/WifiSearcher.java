/*
 * Runs one Wi-Fi scan and reports its outcome to a SearchWifiListener. search() checks that Wi-Fi
 * is on, registers a receiver for scan results, starts the scan and posts two delayed checks. The
 * receiver and both checks all funnel into deliver(), and the first of them that finds a non-empty
 * result list, or the timeout with none, ends the search. The mDone flag makes finish() and any
 * later deliver() calls do nothing.
 */
package com.example.mideaoem.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * One Wi-Fi scan of the phone: asks WifiManager for a scan and hands the networks found to the
 * listener on the main thread, when the scan reports or, failing that, from the phone's latest
 * scan after a short while. No network at all by the timeout is NO_WIFI_FOUND; Wi-Fi that can't
 * scan is SEARCH_WIFI_FAILED.
 */
public class WifiSearcher {
    /**
     * After 1.5 s, deliver(false) reads whatever results WifiManager already holds, so a scan that
     * never broadcasts can still succeed.
     */
    private static final long CACHED_AFTER_MS = 1500;
    /**
     * At 10 s, deliver(true) turns an empty list into NO_WIFI_FOUND.
     */
    private static final long TIMEOUT_MS = 10000;

    public enum ErrorType {
        SEARCH_WIFI_TIMEOUT,
        NO_WIFI_FOUND,
        SEARCH_WIFI_FAILED
    }

    public interface SearchWifiListener {
        void onSearchWifiFailed(ErrorType errorType);

        void onSearchWifiSuccess(List<ScanResult> results);
    }

    private final Context mContext;
    private final SearchWifiListener mListener;
    private final WifiManager mWifiManager;
    /**
     * Bound to the main looper, so both delayed checks run on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Only touched from the main thread here; once true, deliver returns at once.
     */
    private boolean mDone;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // An empty result here reports nothing; the 10-second check decides then.
            deliver(false);
        }
    };

    public WifiSearcher(Context context, SearchWifiListener listener) {
        mContext = context.getApplicationContext();
        mListener = listener;
        mWifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
    }

    public void search() {
        // Fails synchronously on the caller's thread, before any receiver is registered.
        if (mWifiManager == null || !mWifiManager.isWifiEnabled()) {
            finish();
            mListener.onSearchWifiFailed(ErrorType.SEARCH_WIFI_FAILED);
            return;
        }
        mContext.registerReceiver(mReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        mWifiManager.startScan();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                deliver(false);
            }
        }, CACHED_AFTER_MS);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                deliver(true);
            }
        }, TIMEOUT_MS);
    }

    private void deliver(boolean timedOut) {
        if (mDone) {
            return;
        }
        List<ScanResult> results = mWifiManager.getScanResults();
        if (results != null && !results.isEmpty()) {
            finish();
            mListener.onSearchWifiSuccess(results);
        } else if (timedOut) {
            finish();
            mListener.onSearchWifiFailed(ErrorType.NO_WIFI_FOUND);
        }
    }

    /**
     * Clears both pending checks with removeCallbacksAndMessages(null). The catch covers the
     * disabled-Wi-Fi path, where unregisterReceiver throws because registration never happened.
     */
    private void finish() {
        if (!mDone) {
            mDone = true;
            mHandler.removeCallbacksAndMessages(null);
            try {
                mContext.unregisterReceiver(mReceiver);
            } catch (IllegalArgumentException e) {
                // not registered
            }
        }
    }
}
