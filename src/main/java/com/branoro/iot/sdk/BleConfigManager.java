/*
 * Drives configuring a device over Bluetooth LE and handing it to the router: createSteps fixes
 * seven steps in order, and onStepStart starts each step's action. Device replies arrive through
 * onDataReceived, which either advances with nextStep or reports through onStepFailed; after the
 * Wi-Fi credentials are written, a FindDeviceTask looks for the device over the network, and
 * bindDevice then sends a bind event and stops the config. The inherited state, currentStep,
 * deviceInfo and configInfo are read and written from BLE, pool and main-executor callbacks, so
 * each callback re-checks state and step before acting. Until wifiSent is set, disconnects and
 * encoding failures restart from the first step, at most three times, via onStepFailed.
 */
package com.branoro.iot.sdk;

import android.os.Bundle;
import android.text.TextUtils;

import com.branoro.iot.sdk.openapi.common.MSmartDataCallback;
import com.branoro.iot.sdk.openapi.common.MSmartDeviceConfigStep;
import com.branoro.iot.sdk.openapi.common.MSmartErrorMessage;
import com.branoro.iot.sdk.openapi.event.MSmartEvent;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * This Class is for Ble Config Devices process.
 */
public class BleConfigManager extends BaseConfigManager {

    /**
     * Counts restarts taken in onStepFailed; once it reaches 3, later failures go to the base
     * handler instead.
     */
    public int retryCount;//connect retry 3 times
    /**
     * Set once the Wi-Fi command is written; from then on onConnected and onDisconnected do
     * nothing and onStepFailed no longer restarts.
     */
    public boolean wifiSent;
    /**
     * Search started in FIND_DEVICE_IN_WAN; release cancels it when present.
     */
    public FindDeviceTask findTask;
    /**
     * Created by createSteps as steps[0]; onStepFailed rewinds to it and onConnected resumes from
     * its retryStep.
     */
    public ConfigStep firstStep;

    @Override
    public void cancelConfig() {
        super.cancelConfig();
    }

    @Override
    public synchronized void stopConfig() {
        // The base stop runs first, then release cancels any device search still in progress.
        super.stopConfig();
        release();
    }

    @Override
    public void release() {
        // findTask stays null until the FIND_DEVICE_IN_WAN step has started.
        if (findTask != null) {
            findTask.cancel();
        }
        super.release();
    }

    public final void startFindDevice() {
        Logger.verbose("xxxx", "发现");
        // The search keys on the device's serial number, product ID and the router SSID, and is
        // given a 60 000 ms limit.
        findTask = new FindDeviceTask(deviceInfo.getSn(), deviceInfo.getProductId(), configInfo.getSsid(),
                60 * 1000);

        findTask.setCallback(new MSmartDataCallback<DeviceInfo>() {
            @Override
            public void onComplete(DeviceInfo result) {
                // Results are used only while running and still in FIND_DEVICE_IN_WAN, so a result
                // arriving after a timeout or cancel changes nothing.
                ScanManager.getInstance().stopScan();
                if (state == ConfigTask.State.STATE_RUNNING) {
                    if (currentStep != null && currentStep.step == MSmartDeviceConfigStep.FIND_DEVICE_IN_WAN) {
                        Logger.verbose("Find device in router or wan success");
                        // Fields are merged one by one: the device ID only if it is neither empty
                        // nor "0", the serial number always, the hex code and model code only when
                        // not already known and not "0x00" or "0", and the MAC whenever present.
                        if (!TextUtils.isEmpty(result.getDeviceId()) && !result.getDeviceId().equals("0")) {
                            deviceInfo.setDeviceId(result.getDeviceId());
                        }
                        deviceInfo.setSn(result.getSn());
                        if (TextUtils.isEmpty(deviceInfo.getHexCode()) && !TextUtils.isEmpty(result.getHexCode()) && !result.getHexCode().equalsIgnoreCase("0x00")) {
                            deviceInfo.setHexCode(result.getHexCode());
                        }

                        if (TextUtils.isEmpty(deviceInfo.getModelCode()) && !TextUtils.isEmpty(result.getModelCode()) && !result.getModelCode().equals("0")) {
                            deviceInfo.setModelCode(result.getModelCode());
                        }

                        if (!TextUtils.isEmpty(result.getMac())) {
                            deviceInfo.setMac(result.getMac());
                        }

                        // The product ID comes from the result when none is known or the known one
                        // ends in "xxxx" in any case, e.g. "abcXXXX".
                        if (TextUtils.isEmpty(deviceInfo.getProductId()) || deviceInfo.getProductId().toLowerCase().endsWith("xxxx")) {
                            if (!TextUtils.isEmpty(result.getProductId())) {
                                deviceInfo.setProductId(result.getProductId());
                            }
                        }
                        // A hex code still empty or "0x00" is derived from the product ID, so the
                        // product lookup below has a key.
                        if (TextUtils.isEmpty(deviceInfo.getHexCode()) || deviceInfo.getHexCode().equalsIgnoreCase("0x00")) {
                            deviceInfo.setHexCode(ProductUtils.getHexCodeByProductId(deviceInfo.getProductId()));
                        }
                        ProductInfo productInfo = configHelper.getProductByHexCode(deviceInfo.getHexCode());
                        // An unknown product gives an empty name, so the signature is still built
                        // from serial number and product ID.
                        String signature = ProductUtils.buildSignature(productInfo != null ? productInfo.getName() : "", deviceInfo.getSn(), deviceInfo.getProductId());
                        deviceInfo.setSignature(signature);
                        // The auth key is cleared once the device has been found over the network.
                        deviceInfo.setAuthKey("");
                        Logger.verbose(deviceInfo.toString());
                        // Records the device against the user ID and router BSSID before moving to
                        // the bind step.
                        ConfigRecordManager.getInstance().saveDevice(configInfo.getUserId(), configInfo.getBssid());
                        nextStep();
                    }
                }

            }

            @Override
            public void onError(final MSmartErrorMessage errorMessage) {
                ScanManager.getInstance().stopScan();
                BleController.getInstance().getBleManager().disconnect();
                if (state == ConfigTask.State.STATE_RUNNING) {
                    // The 15104 timeout is reported in FIND_DEVICE_IN_WAN. In other steps only the
                    // scan stop and disconnect above take effect.
                    if (currentStep != null && currentStep.step == MSmartDeviceConfigStep.FIND_DEVICE_IN_WAN) {
                        Logger.verbose(BleController.getInstance().getBleManager().getDevices().size()+"----------");
                        final MSmartErrorMessage errorMessage2 = buildErrorMessage(15104, "Find device in router timeout!", null);
                        onStepFailed(errorMessage2, false, false);
                    }
                }
            }
        });
        // The BLE link is dropped before the search; in the normal step order wifiSent is already
        // true here, so onDisconnected does not treat this as a failure.
        BleController.getInstance().getBleManager().disconnect();
        ThreadPoolManager.getExecutor().execute(findTask);
    }

    /**
     * Maps the step in progress to a timeout error; currentStep must not be null. The BLE phase
     * and the network search share code 1147 and differ only in message, while any later step
     * gives 1160.
     */
    public final MSmartErrorMessage getFailureMessage() {
        MSmartErrorMessage errorMessage = null;
        if (currentStep.getStep() == MSmartDeviceConfigStep.BLE_CONNECT || currentStep.getStep() == MSmartDeviceConfigStep.BLE_PRIVATEKEY || currentStep.getStep() == MSmartDeviceConfigStep.BLE_PUBLICKEY ||
                currentStep.getStep() == MSmartDeviceConfigStep.BLE_GET_SN || currentStep.getStep() == MSmartDeviceConfigStep.BLE_SEND_WIFI_INFO) {
            errorMessage = new MSmartErrorMessage(1147, "ble connect fail", null);
        } else if (currentStep.getStep() == MSmartDeviceConfigStep.FIND_DEVICE_IN_WAN) {
            errorMessage = new MSmartErrorMessage(1147, "find device fail", null);
        } else {
            errorMessage = new MSmartErrorMessage(1160, "time out", null);
        }
        return errorMessage;
    }


    /**
     * Returns this host's hardware address as uppercase colon-separated hex, read from the
     * interface that owns getLocalIp's address; any failure, including no usable address, is
     * logged and gives null.
     */
    public final String getLocalMac() {
        String strMac = null;
        try {
            byte[] mac;
            NetworkInterface nwe = NetworkInterface.getByInetAddress(getLocalIp());
            mac = nwe.getHardwareAddress();

            StringBuffer buffer = new StringBuffer();

            for (int i = 0; i < mac.length; i++) {
                if (i != 0) {
                    buffer.append(':');
                }

                // Masking with 0xFF makes a negative byte positive, and single digits get a
                // leading zero: 0x0A gives "a", then "0a", then "0A" after upper-casing.
                String str = Integer.toHexString(mac[i] & 0xFF);
                buffer.append(str.length() == 1 ? 0 + str : str);
            }
            strMac = buffer.toString().toUpperCase();

        } catch (Exception e) {
            e.printStackTrace();
            Logger.error("get localmac failed");
        }
        return strMac;
    }

    /**
     * Runs on the main executor: sends a bind event (16386) carrying the device and, when set, the
     * family ID and tsn, then reads the error message the dispatcher returns. A null message or
     * code 0 counts as success; a failure gets exactly one more attempt before onStepFailed.
     */
    public final void bindDevice() {
        ThreadPoolManager.getMainExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (state == ConfigTask.State.STATE_RUNNING) {
                    MSmartEvent activeEvent = new MSmartEvent(16386, "Bind Device");
                    Bundle bundleActive = new Bundle();
                    bundleActive.putSerializable("device", deviceInfo);
                    if (!TextUtils.isEmpty(configInfo.getFamilyId())) {
                        bundleActive.putString("familyID", configInfo.getFamilyId());
                    }
                    if (!TextUtils.isEmpty(configInfo.getTsn())) {
                        bundleActive.putString("tsn", configInfo.getTsn());
                    }
                    activeEvent.setExtraData(bundleActive);
                    // sendEvent returns the outcome directly; state and step are checked again
                    // afterwards so a config stopped or advanced meanwhile is left alone.
                    final MSmartErrorMessage errorMessage = EventDispatcher.getInstance().sendEvent(activeEvent);
                    if (state == ConfigTask.State.STATE_RUNNING) {
                        if (currentStep != null && currentStep.step == MSmartDeviceConfigStep.ACTIVE_DEVICE) {
                            if (errorMessage == null || errorMessage.getErrorCode() == 0) {
                                // A handler may return the bound device in the extras under
                                // "device"; only its device ID is copied.
                                if (errorMessage != null && errorMessage.getExtras() != null && errorMessage.getExtras().containsKey("device")) {
                                    DeviceInfo deviceInfo1 = (DeviceInfo) errorMessage.getExtras().getSerializable("device");
                                    if (deviceInfo1 != null) {
                                        deviceInfo.setDeviceId(deviceInfo1.getDeviceId());
                                    }
                                }

                                // On success a 5000 ms DelayedTask is queued and the config
                                // stopped, which also cancels the device search through release.
                                DelayedTask timerTask = new DelayedTask(null, 5000);
                                ThreadPoolManager.getDelayExecutor().execute(timerTask);
                                stopConfig();
                            } else {
                                // the first bind attempt failed, try once more
                                final MSmartErrorMessage message2 = EventDispatcher.getInstance().sendEvent(activeEvent);
                                if (state == ConfigTask.State.STATE_RUNNING) {
                                    if (currentStep != null && currentStep.step == MSmartDeviceConfigStep.ACTIVE_DEVICE) {
                                        // On the second attempt a null result also counts as
                                        // success; only a non-zero code fails the step, without a
                                        // restart.
                                        if (message2 != null && message2.getErrorCode() != 0) {
                                            onStepFailed(message2, false, false);
                                        } else {
                                            if (message2 != null && message2.getExtras() != null && message2.getExtras().containsKey("device")) {
                                                DeviceInfo deviceInfo1 = (DeviceInfo) message2.getExtras().getSerializable("device");
                                                if (deviceInfo1 != null) {
                                                    deviceInfo.setDeviceId(deviceInfo1.getDeviceId());
                                                }
                                            }
                                            DelayedTask timerTask = new DelayedTask(null, 5000);
                                            ThreadPoolManager.getDelayExecutor().execute(timerTask);
                                            stopConfig();
                                        }

                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Queries the device's serial number: command 0x63 with a 19-byte zero body. A reply with
     * command 0x63 or 0x0d goes to handleDeviceState, whose category 0 branch stores the serial
     * and advances.
     */
    public final void sendAuthKey() {
        Logger.verbose("xxxxjianquan", "jianquan");
        int cmd = 0x63;
        sendCommand((byte) cmd, new byte[19]);
    }

    /**
     * Builds and writes the Wi-Fi command 0x68, then advances 3000 ms later without waiting for a
     * reply; an error reply arriving through handleConfigResponse fails the step instead.
     */
    public final void sendWifiInfo() {
        Logger.verbose("xxxx", "writeWifiInfo ssid:" + configInfo.ssid + " bssid:" + configInfo.bssid + " channel:" + configInfo.channel);
        if (TextUtils.isEmpty(configInfo.bssid)) {
            // With no BSSID known, this host's own MAC is used; if that cannot be read it is null,
            // and the six zero bytes below are sent.
            configInfo.bssid = getLocalMac();
        }
        if (configInfo.password == null) {
            configInfo.password = "";
        }
        // Computed after the password default, so it never receives a null password.
        configInfo.setEncryptedKey(IdGenerator.getInstance().createRandomArray(configInfo.bssid, configInfo.password));

        // A null SSID fails the step without a restart.
        if (configInfo.ssid == null) {
            final MSmartErrorMessage errorMessage = new MSmartErrorMessage(1150, "routerSSID is null", null);
            onStepFailed(errorMessage, false, false);
            return;
        }

        //bssid
        byte[] bssidArray = new byte[6];

        // Six zero bytes stand for the BSSID when none is known; otherwise the hex text is
        // converted and its resulting length used as is.
        if (!TextUtils.isEmpty(configInfo.bssid)) {
            bssidArray = HexUtils.hexToBytes(configInfo.bssid);
        }
        Logger.verbose("xxxx", "bssidArray = " + HexUtils.bytesToHex(bssidArray));
        try {
            byte[] ssidArray = configInfo.ssid.getBytes("utf-8");
            byte[] passwordArray = configInfo.password.getBytes("utf-8");
            // Layout: BSSID, the byte 0x01, SSID length, password length, SSID, password, 16 key
            // bytes, then one channel byte. E.g. a 6-byte BSSID, 4-byte SSID and 8-byte password
            // give 21 + 16 = 37, an array of 38, the key at 21 to 36 and the channel at 37.
            int contentLen = bssidArray.length + ssidArray.length + passwordArray.length + 3;
            contentLen += 16;

            byte[] content = new byte[contentLen + 1];
            System.arraycopy(bssidArray, 0, content, 0, bssidArray.length);
            content[bssidArray.length] = 0x01;
            // Each length is stored in a single byte, so a length of 256 or more wraps.
            content[bssidArray.length + 1] = (byte) ssidArray.length;
            content[bssidArray.length + 2] = (byte) passwordArray.length;
            System.arraycopy(ssidArray, 0, content, bssidArray.length + 3, ssidArray.length);
            System.arraycopy(passwordArray, 0, content, bssidArray.length + ssidArray.length + 3, passwordArray.length);
            int offset = bssidArray.length + ssidArray.length + passwordArray.length + 3;
            // Exactly 16 bytes are copied from authKey, so authKey must hold at least 16 entries
            // or arraycopy throws ArrayIndexOutOfBoundsException.
            System.arraycopy(intsToBytes(configInfo.authKey), 0, content, offset, 16);

            content[offset + 16] = (byte) ChannelUtils.toChannelCode(configInfo.channel);

            sendCommand((byte) 0x68, content);
            // Marked sent right after writing, so a disconnect from now on no longer restarts the
            // flow.
            wifiSent = true;

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    nextStep();
                }
            }, 3000);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            final MSmartErrorMessage errorMessage2 = new MSmartErrorMessage(1150, "writeWifiInfo failed", null);
            // This is the only failure here passed as betweenFailed, so it restarts from the first
            // step while retries remain.
            onStepFailed(errorMessage2, false, true);
        }
    }


    @Override
    public void onDataReceived(byte cmdType, byte[] bodyDecode) {
        // Command 0x63 or 0x0d carries device state and 0x68 answers the Wi-Fi command; other
        // commands are ignored and a null body is only logged.
        if (bodyDecode != null) {
            if (cmdType == 0x63 || cmdType == (byte) 0x0d) {
                handleDeviceState(bodyDecode);
            } else if (cmdType == 0x68) {
                handleConfigResponse(bodyDecode);
            }
        } else {
            Logger.error("xxxx", "analysisReadBuffer bodyDecode == null");
        }
    }

    @Override
    public void onConnected() {
        // Resumes at firstStep.retryStep only while running and before the Wi-Fi command is sent;
        // a connection after that is ignored.
        if (this.state == ConfigTask.State.STATE_RUNNING && !wifiSent) {
            currentStep = firstStep.retryStep;
            runSteps();
        }
    }


    @Override
    public void onDisconnected() {
        Logger.info("xxxx", "蓝牙连接duankai" + "//" + retryCount);
        // Before Wi-Fi is sent a disconnect is reported as betweenFailed, which onStepFailed turns
        // into a restart while retries remain; afterwards it is ignored.
        if (this.state == ConfigTask.State.STATE_RUNNING && !wifiSent) {
            final MSmartErrorMessage errorMessage = new MSmartErrorMessage(1147, "connect device fail", null);
            onStepFailed(errorMessage, false, true);
        }

    }


    /**
     * Maps each byte straight to a char with no charset: negative bytes sign-extend, e.g. 0xE4
     * becomes U+FFE4, and zero padding stays as NUL chars.
     */
    public final String bytesToString(byte[] bytes) {
        StringBuilder readMessage = new StringBuilder("");
        for (byte b : bytes) {
            readMessage.append(Character.toString(((char) b)));
        }
        return readMessage.toString();
    }


    /**
     * Keeps the low 8 bits of each int, e.g. 300 becomes 44 and 255 becomes -1 as a byte; the
     * output length equals the input length.
     */
    public final byte[] intsToBytes(int[] ints) {
        byte[] results = new byte[ints.length];
        for (int i = 0; i < ints.length; i++) {
            Integer integer = ints[i];
            results[i] = (byte) integer.intValue();
        }
        Logger.info("xxxx", HexUtils.bytesToHex(results));
        return results;
    }

    /**
     * Reads the device's answer to the Wi-Fi command from its first byte: 0 means accepted and is
     * only logged, since the step already advances on the 3000 ms timer; 1, 2 and any other value
     * fail the step with code 1150 and no restart.
     */
    public final void handleConfigResponse(byte[] bytes) {
        Logger.verbose("xxxx", "analysisConfig:" + HexUtils.bytesToHex(bytes));
        if (bytes.length < 1) {
            Logger.error("xxxx", "analysisConfig bytes length too short");
            return;
        }
        byte result = bytes[0];
        if (result == 0) {
            Logger.verbose("xxxx", "analysisConfig2:" + HexUtils.bytesToHex(bytes));
            return;
        }
        MSmartErrorMessage errorMessage;
        if (result == 1) {
            errorMessage = new MSmartErrorMessage(1150, "params error", null);
        } else if (result == 2) {
            errorMessage = new MSmartErrorMessage(1150, " authenticate failed", null);
        } else {
            errorMessage = new MSmartErrorMessage(1150, "device unkown error", null);
        }
        Logger.verbose("xxxx", "analysisConfig3:" + HexUtils.bytesToHex(bytes));
        onStepFailed(errorMessage, false, false);
    }

    /**
     * Dispatches on the first byte: 0 is a serial-number reply and 1 a status report from the
     * device; other categories are ignored.
     */
    public final void handleDeviceState(byte[] bytes) {
        Logger.verbose("xxxx", "analysisDeviceState:" + HexUtils.bytesToHex(bytes));
        if (bytes.length < 1) {
            Logger.error("xxxx", "analysisDeviceState bytes length too short");
            return;
        }
        byte category = bytes[0];
        if (category == 0) {
            //sn
            if (bytes.length < 1 + 32) {
                Logger.error("xxxx", "analysisDeviceState sn length too short");
                return;
            }
            byte[] snBytes = new byte[32];
            System.arraycopy(bytes, 1, snBytes, 0, 32);
            String sn = bytesToString(snBytes);
            deviceInfo.setSn(sn);
            // Advances as soon as the serial number is stored.
            nextStep();
            Logger.verbose("xxxx", "analysisDeviceState:查询sn" + HexUtils.bytesToHex(bytes));
        } else if (category == 1) {
            Logger.verbose("xxxx", "analysisDeviceState:主动上报" + HexUtils.bytesToHex(bytes));
            if (bytes.length < 3) {
                Logger.error("xxxx", "analysisDeviceState report length too short");
                return;
            }
            // This local byte shadows the task's state field, which is why the checks below read
            // this.state.
            byte state = bytes[1];
            byte codeByte = bytes[2];

            // Code 0 is a progress report, read only while running in FIND_DEVICE_IN_WAN: device
            // states 1 to 4 build a FIND_DEVICE_IN_WAN ConfigStep numbered 6 to 9 (state + 5), and
            // state 0 or other values do nothing.
            if (codeByte == 0) {
                if (this.state == ConfigTask.State.STATE_RUNNING && currentStep.getStep() == MSmartDeviceConfigStep.FIND_DEVICE_IN_WAN) {
                    Logger.verbose("xxxx", "configState=" + state);
                    if (state == 0) {
                    } else if (state == 1) {
                        ConfigStep routeIpResult = new ConfigStep(MSmartDeviceConfigStep.FIND_DEVICE_IN_WAN, 0);
                        routeIpResult.setCurrentStep(6);
                        routeIpResult.setResult(currentStep.getCurrentStep());
                    } else if (state == 2) {
                        ConfigStep routeIpResult = new ConfigStep(MSmartDeviceConfigStep.FIND_DEVICE_IN_WAN, 0);
                        routeIpResult.setCurrentStep(7);
                        routeIpResult.setResult(currentStep.getCurrentStep());

                    } else if (state == 3) {
                        ConfigStep routeIpResult = new ConfigStep(MSmartDeviceConfigStep.FIND_DEVICE_IN_WAN, 0);
                        routeIpResult.setCurrentStep(8);
                        routeIpResult.setResult(currentStep.getCurrentStep());

                    } else if (state == 4) {
                        ConfigStep routeIpResult = new ConfigStep(MSmartDeviceConfigStep.FIND_DEVICE_IN_WAN, 0);
                        routeIpResult.setCurrentStep(9);
                        routeIpResult.setResult(currentStep.getCurrentStep());

                    }
                }
            } else {
                // A non-zero code is a device-side failure and fails the step without restart,
                // whatever the current step; codes 5 to 8 share 1156, and codes above 11 or
                // negative give 9999.
                MSmartErrorMessage errorMessage;
                if (codeByte == 1) {
                    errorMessage = new MSmartErrorMessage(1152, "device cannot find router", null);
                } else if (codeByte == 2) {
                    errorMessage = new MSmartErrorMessage(1153, "device connect router fail", null);
                } else if (codeByte == 3) {
                    errorMessage = new MSmartErrorMessage(1154, "device analysis dns fail", null);
                } else if (codeByte == 4) {
                    errorMessage = new MSmartErrorMessage(1155, "device connect time out", null);
                } else if (codeByte == 5) {
                    errorMessage = new MSmartErrorMessage(1156, "device heart package timeout", null);
                } else if (codeByte == 6) {
                    errorMessage = new MSmartErrorMessage(1156, "sst error", null);
                } else if (codeByte == 7) {
                    errorMessage = new MSmartErrorMessage(1156, "device restart", null);
                } else if (codeByte == 8) {
                    errorMessage = new MSmartErrorMessage(1156, "service is restarted", null);
                } else if (codeByte == 9) {
                    errorMessage = new MSmartErrorMessage(1157, "sdk auth fail", null);
                } else if (codeByte == 10) {
                    errorMessage = new MSmartErrorMessage(1158, "service is close", null);
                } else if (codeByte == 11) {
                    errorMessage = new MSmartErrorMessage(1159, "send data fail", null);
                } else {
                    errorMessage = new MSmartErrorMessage(9999, "device unkown error", null);
                }
                onStepFailed(errorMessage, false, false);
            }
        }
    }

    @Override
    public ConfigStep[] createSteps() {
        // Seven steps in run order; firstStep is kept so onStepFailed can rewind to BLE_CONNECT.
        ConfigStep[] steps = new ConfigStep[7];
        firstStep = new ConfigStep(MSmartDeviceConfigStep.BLE_CONNECT, 0);
        steps[0] = firstStep;
        steps[1] = new ConfigStep(MSmartDeviceConfigStep.BLE_PRIVATEKEY, 0);
        steps[2] = new ConfigStep(MSmartDeviceConfigStep.BLE_PUBLICKEY, 0);
        steps[3] = new ConfigStep(MSmartDeviceConfigStep.BLE_GET_SN, 0);
        steps[4] = new ConfigStep(MSmartDeviceConfigStep.BLE_SEND_WIFI_INFO, 0);
        steps[5] = new ConfigStep(MSmartDeviceConfigStep.FIND_DEVICE_IN_WAN, 0);
        steps[6] = new ConfigStep(MSmartDeviceConfigStep.ACTIVE_DEVICE, 0);
        return steps;
    }


    @Override
    public void onStepTimeout(ConfigStep configStep) {
        Logger.info("Device ble config step", "配网超时" + currentStep.getStep());
        final MSmartErrorMessage errorMessage = getFailureMessage();
        onStepFailed(errorMessage, false, false);
    }


    @Override
    public void onStepStart(ConfigStep step) {
        // Each step resets state and starts a 60 000 ms timer before its action runs. The posted
        // callback uses the step numbers captured when posted.
        resetState();
        startTimer(60 * 1000);
        // Reported before the step's action starts, so the reporter sees each step, including ones
        // that fail at once.
        reporter.report(currentStep.step);
        if (stepCallback != null) {
            final Bundle bundle = new Bundle();
            // stepName carries the enum ordinal, not a name.
            int s = currentStep.step.ordinal();
            bundle.putInt("stepName", s);
            bundle.putInt("totalStep", currentStep.getTotalSteps());
            bundle.putInt("currentStep", currentStep.getCurrentStep());
            final int postedCurrent = currentStep.getCurrentStep();
            final int postedTotal = currentStep.getTotalSteps();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (stepCallback != null) {
                        stepCallback.onStepChanged(postedCurrent, postedTotal, bundle);
                    }
                }
            });
        }
        // Each action only starts work; later callbacks such as onDataReceived, onConnected, the
        // search callback or the Wi-Fi timer move on to the next step.
        switch (currentStep.getStep()) {
            case BLE_CONNECT:
                connectBle();
                break;
            case BLE_PRIVATEKEY:
                sendPrivateKey();
                break;
            case BLE_PUBLICKEY:
                sendPublicKey();
                break;
            case BLE_GET_SN:
                sendAuthKey();
                break;
            case BLE_SEND_WIFI_INFO:
                sendWifiInfo();
                break;
            case FIND_DEVICE_IN_WAN:
                startFindDevice();
                break;
            case ACTIVE_DEVICE:
                bindDevice();
                break;
            default:
                break;
        }
    }


    /**
     * Returns the first address, scanning interfaces in enumeration order, that is not loopback
     * and has no ':' in its text, which skips IPv6; null when none qualifies or the interface list
     * cannot be read.
     */
    public static InetAddress getLocalIp() {
        InetAddress ia = null;
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
                 en.hasMoreElements(); ) {
                NetworkInterface networkInterface = en.nextElement();
                for (Enumeration<InetAddress> enAddress = networkInterface.getInetAddresses();
                     enAddress.hasMoreElements(); ) {
                    InetAddress inetAddress = enAddress.nextElement();
                    if (inetAddress.isLoopbackAddress()) {
                        continue;
                    }
                    if (inetAddress.getHostAddress().indexOf(":") != -1) {
                        continue;
                    }
                    ia = inetAddress;
                    break;
                }
                if (ia != null) {
                    break;
                }
            }
        } catch (SocketException e) {
            Logger.error("get local ip failed");
            e.printStackTrace();
        }
        return ia;
    }


    @Override
    public synchronized void onStepFailed(final MSmartErrorMessage errorMessage, boolean stepFailed, boolean betweenFailed) {
        if (state == ConfigTask.State.STATE_RUNNING && !wifiSent && betweenFailed && retryCount < 3) {
            cancelTimer();
            currentStep = firstStep;
            scheduleRetry(2000);
            retryCount++;
            Logger.verbose("Device ble config step " + currentStep.getStep() + "failed:  to retry");
        } else {
            super.onStepFailed(errorMessage, stepFailed, betweenFailed);
        }
    }
}
