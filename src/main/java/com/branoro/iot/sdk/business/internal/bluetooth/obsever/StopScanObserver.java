/*
 * Receives the notification published when scanning stops and passes it to the subclass as a
 * StopScanModel. A null notification is ignored.
 */
package com.branoro.iot.sdk.business.internal.bluetooth.obsever;

import com.branoro.iot.sdk.Logger;
import com.branoro.iot.sdk.business.internal.bluetooth.model.StopScanModel;

import java.util.Observable;

/**
 * 停止搜索后的回调
 */
public abstract class StopScanObserver extends BaseObserver<StopScanModel> {

    public StopScanObserver() {
        // An empty splicing string is passed to BaseObserver.
        super("");
    }

    @Override
    public void update(Observable observable, Object rawData) {
        if(rawData==null){
            return;
        }
        try {
            // The catch also covers exceptions thrown inside the subclass's onDataChange, which
            // are logged with the same type-conversion message.
            onDataChange((StopScanModel) rawData);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug("类型转换出错");
        }
    }

    public void onError(int code, String msg) {
        Logger.error("xxx", code + msg);
    }
}
