/*
 * Does the SDK's own work for an event before the app's listeners hear of it, so listeners only
 * hear of an event whose work succeeded. Only the bind event has work here; any other code goes
 * straight to notifyEvent with a null reply.
 */
package com.branoro.iot.sdk;

import android.os.Bundle;
import android.text.TextUtils;

import com.branoro.iot.sdk.openapi.MSmartSDK;
import com.branoro.iot.sdk.openapi.common.MSmartErrorMessage;
import com.branoro.iot.sdk.openapi.event.MSmartEvent;

/**
 * Carries out the SDK's events and then tells the app's listeners. "Bind Device" (16386) binds
 * the configured appliance in the cloud: to the family when the event names one, else to the
 * user. sendEvent blocks; its reply is null or code 0 on success, with the bound appliance under
 * "device".
 */
public class EventDispatcher {
    public static final int EVENT_BIND_DEVICE = 16386;

    private static final EventDispatcher INSTANCE = new EventDispatcher();

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    /**
     * A failed bind returns its error, and the listeners are not told of the event.
     */
    public MSmartErrorMessage sendEvent(MSmartEvent event) {
        MSmartErrorMessage reply = null;
        if (event.getEventCode() == EVENT_BIND_DEVICE) {
            reply = bindDevice(event.getExtraData());
        }
        if (reply == null || reply.getErrorCode() == 0) {
            MSmartSDK.getInstance().notifyEvent(event);
        }
        return reply;
    }

    private MSmartErrorMessage bindDevice(Bundle extras) {
        // A missing Bundle, a missing "device" or an empty sn all end in error 1160 before any
        // cloud call is made.
        DeviceInfo device = extras == null ? null : (DeviceInfo) extras.getSerializable("device");
        if (device == null || TextUtils.isEmpty(device.getSn())) {
            return new MSmartErrorMessage(1160, "no device to bind", null);
        }
        String familyId = extras.getString("familyID");
        // With no name set, one is built from the kind and the sn: an sn ending "1234" with hex
        // code "0xAC" gives e.g. "Air Conditioner_1234", or "0xAC_1234" when no product is known
        // for that code.
        String name = TextUtils.isEmpty(device.getName()) ? ProductUtils.getName(device.getSn(), device.getHexCode()) : device.getName();
        ApplianceService service = new ApplianceService();
        ApiCall<BindResult> call = TextUtils.isEmpty(familyId)
                ? service.bindAppliance(device.getSn(), name, device.getHexCode(), device.getModelCode(), null)
                : service.bindHomeAppliance(familyId, device.getSn(), name, device.getHexCode(), device.getModelCode(),
                extras.getString("tsn"), null, null);
        // Blocks until the cloud answers; ErrorConverter turns a failed response into the SDK's
        // error message.
        ApiResult<BindResult> result = call.execute(null);
        if (!result.getResponse().isSuccess()) {
            return ErrorConverter.toErrorMessage(result.getResponse().getError());
        }
        BindResult bound = result.getResponse().getData();
        // The returned device keeps the requested sn and takes id, name and type from the cloud,
        // with the type stored as hexCode.
        DeviceInfo boundDevice = new DeviceInfo();
        boundDevice.setSn(device.getSn());
        boundDevice.setDeviceId(bound.id);
        boundDevice.setName(bound.name);
        boundDevice.setHexCode(bound.type);
        Bundle reply = new Bundle();
        reply.putSerializable("device", boundDevice);
        return new MSmartErrorMessage(0, "", reply);
    }
}
