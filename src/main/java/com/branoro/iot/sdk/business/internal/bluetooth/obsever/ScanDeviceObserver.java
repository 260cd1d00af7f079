/*
 * Receives scan results published through java.util.Observable and routes each one to the
 * subclass. A result with code 0 goes to onDataChange, and any other code goes to onError.
 */
package com.branoro.iot.sdk.business.internal.bluetooth.obsever;

import com.branoro.iot.sdk.Logger;
import com.branoro.iot.sdk.business.internal.bluetooth.model.BleDeviceModel;

import java.util.Observable;

/**
 * 内部使用 扫描结果返回的类
 */
public abstract class ScanDeviceObserver extends BaseObserver<BleDeviceModel> {

    public ScanDeviceObserver(String splicingString) {
        super(splicingString);
    }

    @Override
    public void update(Observable observable, Object rawData) {
        // A null notification is ignored and neither callback runs.
        if(rawData==null){
            return;
        }
        try {
            BleDeviceModel bleDeviceModel = (BleDeviceModel)rawData;
            if (bleDeviceModel.getCode() == 0) {
                onDataChange(bleDeviceModel);
            } else {
                onError(bleDeviceModel.getCode(), "scan failed");
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
            Logger.debug("类型转换出错");
        }
    }

    /**
     * The default only logs the code glued to the message, for example "3scan failed"; subclasses
     * override it to react.
     */
    public void onError(int code, String msg) {
        Logger.error("xxx", code + msg);
    }
}
