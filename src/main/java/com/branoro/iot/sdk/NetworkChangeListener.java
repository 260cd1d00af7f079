package com.branoro.iot.sdk;

import android.net.NetworkInfo;

/**
 * Define the network change callback listener
 */
public interface NetworkChangeListener {

    /**
     * When the network is connected, this method will be called.
     */
    void onNetworkConnected(NetworkInfo networkInfo);

    /**
     * While the network is disconnected, this method will be called.
     */
    void onNetworkDisconnected(NetworkInfo networkInfo);

    /**
     * When the network is changed but not disconnected, this method will be called.
     * <p>
     * such as: change the point of access.
     *
     * @param oldNetworkInfo the old network information.
     * @param newNetworkInfo the new network information.
     */
    void onNetworkChanged(NetworkInfo oldNetworkInfo, NetworkInfo newNetworkInfo);
}
