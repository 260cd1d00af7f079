/*
 * Drives one air conditioner within a group. It turns a group's target settings into a command
 * frame, sends the frame through the MSmart user device manager, and reports the outcome to a
 * GroupControl.ControlReporter. groupControl writes the target into setDeviceStatus, createCommand
 * packs that status into bytes, and sendCommend delivers them. When a reply is valid, sendCommend
 * replaces setDeviceStatus with the status parsed from it. Because replies overwrite the same
 * object, fields a command does not set carry the values the device last reported. Querying and
 * control each try at most three times before reporting failure.
 */
package com.branoro.ai.aircondition.activities.group;

import android.util.Log;

import com.example.mideaoem.data.DataResponseOld;
import com.example.mideaoem.data.DeviceStatus;
import com.example.mideaoem.data.FactoryDataBody;
import com.example.mideaoem.model.ApplianceInfo;
import com.example.mideaoem.utils.DataUtils;
import com.example.mideaoem.utils.TemperatureUtil;
import com.branoro.ai.aircondition.tools.MSmartSDKHelper;
import com.branoro.api.model.GroupInfo;
import com.branoro.iot.sdk.openapi.common.MSmartDataCallback;
import com.branoro.iot.sdk.openapi.common.MSmartErrorMessage;

/**
 * 设备驱动
 */
public class GroupDeviceDriver {
    private static final String TAG = "GroupDeviceDriver";

    /**
     * The appliance that every command from this driver is addressed to, by its appliance id.
     */
    private final ApplianceInfo currDevice;

    /**
     * Protocol byte stamped onto every control frame in createCommand.
     */
    private final byte protocol = 0x03;

    /**
     * Shared state: it holds the target settings while a control command is built, then the
     * device's own status once a reply parses. getDeviceStatus returns whichever of the two came
     * last.
     */
    private DeviceStatus setDeviceStatus = new DeviceStatus();

    public GroupDeviceDriver(ApplianceInfo currDevice){
        this.currDevice = currDevice;
    }

    public DeviceStatus getDeviceStatus(){
        return setDeviceStatus;
    }

    public ApplianceInfo getCurrDevice(){
        return currDevice;
    }

    /**
     * True when the last known status already matches the group's mode, wind, unit and set
     * temperature; power state is not compared. With tsDisplay 1, the unit must be 1 and the
     * temperature is compared after the same conversion groupControl applies. For example, a ts of
     * 24.7 is cut to 24 and "24.0" is what gets converted.
     */
    public boolean isStateUniformity(GroupInfo groupInfo){
        return setDeviceStatus.mode == (byte) groupInfo.getMode() &&
                setDeviceStatus.fanSpeed == (byte) groupInfo.getWind() &&
                setDeviceStatus.tempUnit == (groupInfo.getTsDisplay() == 1 ?  1 : 0) &&
                setDeviceStatus.setTemperature == (groupInfo.getTsDisplay() == 1 ?
                        ValueHelper.parseInt(TemperatureUtil.centigrade2Fahrenheit(((int) groupInfo.getTs()) + ".0")) : (int)groupInfo.getTs());
    }

    /**
     * Compares power, mode, fan speed, unit and set temperature between the last known statuses of
     * two drivers.
     */
    public boolean isStateUniformity(GroupDeviceDriver groupDeviceDriver){
        return this.setDeviceStatus.powerStatus == groupDeviceDriver.getDeviceStatus().powerStatus &&
                this.setDeviceStatus.mode == groupDeviceDriver.getDeviceStatus().mode &&
                this.setDeviceStatus.fanSpeed == groupDeviceDriver.getDeviceStatus().fanSpeed &&
                this.setDeviceStatus.tempUnit == groupDeviceDriver.getDeviceStatus().tempUnit &&
                this.setDeviceStatus.setTemperature == groupDeviceDriver.getDeviceStatus().setTemperature;
    }

    public void queryStatus(GroupControl.ControlReporter controlReporter){
        queryStatus(controlReporter,0);
    }

    /**
     * count is the number of failed attempts so far. A valid reply through sendCommend also
     * refreshes setDeviceStatus before success is reported.
     */
    public void queryStatus(GroupControl.ControlReporter controlReporter, int count){
        final FactoryDataBody factoryDataBody = FactoryDataBody.createQueryRequest();
        byte[] bytes = factoryDataBody.toBytes();
        sendCommend(currDevice, bytes, new DriverControlCallback() {
            @Override
            public void onSuccess(DeviceStatus deviceStatus) {
                controlReporter.reportResult(GroupDeviceDriver.this,true);
            }

            @Override
            public void onError(MSmartErrorMessage m) {
                Log.w(TAG,"queryStatus.onError:"+(count+1));
                // Attempts with count 0 and 1 are retried. The failure at count 2 makes count + 1
                // equal 3, so false is reported and at most three requests go out.
                if (count + 1 < 3) {
                    queryStatus(controlReporter,(count + 1));
                }else {
                    controlReporter.reportResult(GroupDeviceDriver.this,false);
                }
            }
        });
    }

    public void powerOff(GroupControl.ControlReporter controlReporter){
        groupControl(false,controlReporter,0);
    }

    /**
     * A group status of 2 means power on; any other value powers the device off.
     */
    public void groupControl(GroupControl.ControlReporter controlReporter){
        boolean powerOn =  controlReporter.controlGroupInfo.getGroupStatus() == 2;
        groupControl(powerOn,controlReporter,0);
    }

    /**
     * Power on copies the group's target into setDeviceStatus and clears a few special modes.
     * Power off only clears power and the listed functions, leaving mode and temperature as last
     * known. Each retry rebuilds the command from setDeviceStatus as it stands at that moment.
     */
    public void groupControl(final boolean powerOn, final GroupControl.ControlReporter controlReporter, final int count){
        if (powerOn){
            GroupInfo groupInfo = controlReporter.controlGroupInfo;
            setDeviceStatus.powerStatus = 0x01;
            // tsDisplay 1 selects unit 1 and a converted temperature; any other value keeps the
            // group's ts cast to an int.
            setDeviceStatus.tempUnit = groupInfo.getTsDisplay() == 1 ?  (byte) 1 : (byte) 0;
            setDeviceStatus.setTemperature = groupInfo.getTsDisplay() == 1 ?
                    ValueHelper.parseInt(TemperatureUtil.centigrade2Fahrenheit(((int) groupInfo.getTs()) + ".0")) : (int)groupInfo.getTs();
            setDeviceStatus.mode = (byte) groupInfo.getMode();
            setDeviceStatus.fanSpeed = (byte) groupInfo.getWind();
            setDeviceStatus.Eight_Hot = 00;
            setDeviceStatus.turbo = 00;
            setDeviceStatus.sleepFunc = 00;
        }else {
            setDeviceStatus.powerStatus = 0x00;
            setDeviceStatus.eco = 00;
            setDeviceStatus.turbo = 00;
            setDeviceStatus.leftRightFan = 00;
            setDeviceStatus.updownFan = 00;
            setDeviceStatus.cleanUp = 00;
        }
        // When createCommand returns null, nothing is sent and the device counts as failed.
        byte[] bytes = createCommand(setDeviceStatus);
        if (bytes != null){
            sendCommend(currDevice, bytes, new DriverControlCallback() {
                @Override
                public void onSuccess(DeviceStatus deviceStatus) {
                    controlReporter.reportResult(GroupDeviceDriver.this,true);
                }

                @Override
                public void onError(MSmartErrorMessage m) {
                    Log.w(TAG,"DriverControlCallback.onError:"+(count+1));
                    // Same three-attempt limit as queryStatus: count 0 and 1 retry, and count 2
                    // gives up.
                    if (count + 1 < 3) {
                        groupControl(powerOn,controlReporter,(count + 1));
                    }else {
                        controlReporter.reportResult(GroupDeviceDriver.this,false);
                    }
                }
            });
        } else {
            controlReporter.reportResult(GroupDeviceDriver.this, false);
        }
    }

    /**
     * Returns null for a null status or when building the frame throws; callers treat null as
     * failure without retrying.
     */
    private byte[] createCommand(DeviceStatus s) {
        if (null != s) {
            try {
                // Eight_Hot is cleared on the passed object itself, so the change also stays in
                // setDeviceStatus.
                s.Eight_Hot = 00;
                FactoryDataBody factoryDataBody = FactoryDataBody.createFactoryDataBody(64);
                factoryDataBody.updateProtocol(protocol);
                factoryDataBody.setDataBodyStatus(s);
                byte[] bytes = factoryDataBody.toBytes();
                return bytes;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * A reply is parsed only when byte 10 is 0xC0. Any other reply, and one that does not parse
     * to a DeviceStatus, goes to onError with code -1.
     */
    private void sendCommend(ApplianceInfo selectedAppliance, final byte[] bytes, final DriverControlCallback controlCallback) {
        Log.i(TAG,"sendCommend："+ DataUtils.getByteArrayToHexString(bytes));
        MSmartSDKHelper.getUserDeviceManager()
                .sendDeviceData(selectedAppliance.getApplianceId(),
                        bytes, new MSmartDataCallback<byte[]>() {

                            @Override
                            public void onComplete(byte[] bytes) {
                                Log.w(TAG, "Receive:" + DataUtils.getByteArrayToHexString(bytes));
                                // The length check guards the read of index 10; a null or short
                                // reply falls to the error branch.
                                if (bytes != null && bytes.length > 10 && bytes[10] == (byte) 0xC0) {
                                    DataResponseOld dataResponse = new DataResponseOld();
                                    try {
                                        Object o = dataResponse.toObject(bytes);
                                        // Assigned only after toObject and the cast both succeed,
                                        // so a failed parse leaves the previous status in place.
                                        setDeviceStatus = (DeviceStatus) o;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        if (controlCallback != null) {
                                            controlCallback.onError(new MSmartErrorMessage(-1, "Receive unknown bytes", null));
                                        }
                                        return;
                                    }
                                    if (controlCallback != null) {
                                        controlCallback.onSuccess(setDeviceStatus);
                                    }
                                } else {
                                    if (controlCallback != null) {
                                        controlCallback.onError(new MSmartErrorMessage(-1, "Receive unknown bytes", null));
                                    }
                                }
                            }

                            @Override
                            public void onError(MSmartErrorMessage errorMessage) {
                                Log.w(TAG, "onError:" + errorMessage);
                                if (controlCallback != null) {
                                    controlCallback.onError(errorMessage);
                                }
                            }
                        });
    }

    /**
     * Result of one sendCommend call; onSuccess receives the parsed status, which is also the new
     * setDeviceStatus.
     */
    interface DriverControlCallback {
        void onSuccess(DeviceStatus deviceStatus);

        void onError(MSmartErrorMessage errMsg);
    }
}
