/*
 * Callback pair for network loss and regain, each given NetworkInfo.
 */
package com.branoro.iot.sdk;

import android.net.NetworkInfo;

public interface NetworkStateListener {

    void onNetworkDisconnected(NetworkInfo networkInfo);

    void onNetworkConnected(NetworkInfo networkInfo);
}
