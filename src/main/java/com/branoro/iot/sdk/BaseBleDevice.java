/*
 * Manages one Android BLE GATT link to the device at macAddress. connect opens the link with the
 * callback built in initGattCallback. On connection, that callback schedules service discovery,
 * resolves the configured service, write and notify characteristics, enables notifications and
 * calls the subclass hook onGattReady. Writes enter through sendPayload or sendToCharacteristic,
 * which hand the data to sendSegmented. sendSegmented cuts the data into packetSize chunks, and
 * onCharacteristicWrite sends each next chunk while writeOffset is nonzero. A Handler keeps a
 * 10-second release timer for stalled discovery and a 5-second write timeout, and the write-path
 * methods synchronize on the instance.
 */
package com.branoro.iot.sdk;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Subclasses must implement onGattReady and may override isAutoReconnect to switch off most
 * automatic reconnects.
 */
public abstract class BaseBleDevice {
    /**
     * Stored by connect so that later automatic reconnects pass the same flag to connectGatt.
     */
    public boolean autoConnect;

    /**
     * Resolved through BluetoothAdapter.getRemoteDevice on every connect.
     */
    public String macAddress;

    /**
     * Tells sendSegmented whether to split into packetSize chunks. sendPayload forces it true,
     * while sendToCharacteristic takes it from its caller, and the write callback and timeout
     * reuse it for follow-up chunks and resends.
     */
    public boolean segmented;

    /**
     * Live GATT client: set by connect and nulled only by closeGatt. writeChunk and
     * sendToCharacteristic return early while it is null.
     */
    public BluetoothGatt gatt;

    /**
     * Set by sendToCharacteristic and cleared by sendPayload. When both this and lastCharUuid are
     * non-empty, a write timeout resends through sendToCharacteristic and never reconnects.
     */
    public String lastServiceUuid;

    public String lastCharUuid;

    /**
     * Kept from the last connect call for the reconnects made from callbacks and the timeout
     * handler.
     */
    public Context context;

    // 蓝牙适配器
    public BluetoothAdapter bluetoothAdapter;

    /**
     * Looked up from serviceUuid during discovery and reset to null by disconnect.
     */
    public BluetoothGattService dataService = null;

    /**
     * Target of the most recent writeChunk call. The write callback uses it both to retry a failed
     * chunk and to continue a segmented payload.
     */
    public BluetoothGattCharacteristic lastWriteCharacteristic = null;

    /**
     * Default target of sendPayload. It stays null until discovery finds writeCharUuid, and
     * writeChunk then returns without writing.
     */
    public BluetoothGattCharacteristic writeCharacteristic = null;

    public BluetoothGattCharacteristic notifyCharacteristic = null;

    /**
     * Holds BluetoothGatt STATE_* values. A connected event that matches the stored value is
     * ignored, so discovery is not scheduled twice.
     */
    public int connectionState = BluetoothGatt.STATE_DISCONNECTED;

    /**
     * Compared with 3 after a non-success connection status, so values 0 to 3 permit a reconnect:
     * four attempts before giving up. A successful connection resets it to 0.
     */
    public int reconnectCount = 0;


    // 写数据重试次数
    public int writeRetryCount = 0;

    // 分片写入偏移
    public int writeOffset = 0;

    //等待响应写入标记
    public boolean writeInitSuccess;

    // 收到回复

    public boolean writeAcked = false;

    // 数据缓冲
    public byte[] receiveBuffer = new byte[1024];

    public int receiveLength = 0;

    // 数据
    public byte[] sourceData;

    /**
     * Created on the first connected event; it calls discoverServices and, while that call returns
     * true, reposts itself every 500 ms. onServicesDiscovered or disconnect removes it.
     */
    public Runnable discoverRunnable;

    /**
     * Bound to the Looper of the thread that constructs the object, so construction needs a thread
     * with a Looper. It runs the stalled-discovery release and the write timeout.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_RELEASE_DEVICE:
                    // releaseGatt sets released before disconnecting, so the later disconnected
                    // callback reconnects instead of reporting the drop.
                    releaseDevice(BaseBleDevice.this);
                    break;
                case MSG_WRITE_TIME_OUT:
                    Logger.info("BaseBleDevice", "MSG_WRITE_TIME_OUT 超时断开重连" + msg.what + " onePackageSize:" + packetSize);
                    // 包长度大于20时，未收到确认则降回20后重发
                    if (packetSize > 20 && !writeAcked) {
                        if (!writeAcked) {
                            packetSize = 20;
                        }

                        // No remembered target means the last write came from sendPayload, so the
                        // whole sourceData is resent from offset 0. For example, a 100-byte
                        // payload first sent as 240-byte packets goes out again as five 20-byte
                        // chunks.
                        if (TextUtils.isEmpty(lastServiceUuid) || TextUtils.isEmpty(lastCharUuid)) {
                            sendPayload(sourceData);
                        } else {
                            sendToCharacteristic(lastServiceUuid, lastCharUuid, sourceData, segmented);
                        }

                        break;
                    }


                    // At packetSize 20, or after an acknowledged write, a timeout tears the link
                    // down: cache refresh, then disconnect, then close. It reconnects only for
                    // sendPayload writes and only when isAutoReconnect allows, and without an MTU
                    // request, so packetSize stays 20.
                    refreshGatt();
                    disconnect();
                    closeGatt();

                    if ((!TextUtils.isEmpty(lastServiceUuid) && !TextUtils.isEmpty(lastCharUuid)) || !isAutoReconnect()) {
                        break;
                    }

                    connect(context, bluetoothAdapter, autoConnect, false);

                    break;

            }

        }
    };

    /**
     * Receives write results, incoming data and state changes. destroy sets it to null.
     */
    public BleCallback listener;

    // 单包写入长度
    public int packetSize;

    /**
     * Set by releaseGatt. When the resulting clean disconnect arrives and isAutoReconnect allows
     * it, the callback reconnects, clears this flag and suppresses the listener's disconnect
     * notice.
     */
    public boolean released;

    /**
     * Cleared by disconnect. It lets only the first onServicesDiscovered per connection through,
     * although the 500 ms repost can trigger several discoveries.
     */
    public boolean servicesDiscovered; //是否已经完成服务发现标记

    /**
     * Set by connect. On the connected event it triggers a 250-byte MTU request on API 21 and
     * above.
     */
    public boolean needRequestMtu;

    /**
     * Built once in the constructor and handed to every connectGatt call, including reconnects.
     */
    public BluetoothGattCallback gattCallback;

    /**
     * Set by connect and cleared by the next connection state callback. While it is set, connect
     * returns null without starting a second attempt.
     */
    public boolean connecting;

    private static final int MSG_RELEASE_DEVICE = 1111;

    private static final int MSG_WRITE_TIME_OUT = 1112;

    /**
     * Standard Bluetooth Client Characteristic Configuration descriptor, whose value enables
     * notifications or indications.
     */
    private static final UUID CLIENT_CONFIG_DESCRIPTOR = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");


    /**
     * Null or empty UUID strings leave the matching field null, and discovery then skips that
     * lookup. A malformed non-empty string makes UUID.fromString throw IllegalArgumentException.
     * initGattCallback also sets packetSize to 20.
     */
    public BaseBleDevice(String mac, String serviceUUID, String writeCharUUID, String notifyCharUUID, BleCallback listener) {
        this.listener = listener;
        this.macAddress = mac;
        this.segmented = true; //是否分片发送

        this.retryEnabled = true; //是否重试

        characteristicCache = new HashMap<>();//写特征缓冲

        if (!TextUtils.isEmpty(serviceUUID)) {
            this.serviceUuid = UUID.fromString(serviceUUID);
        }
        if (!TextUtils.isEmpty(writeCharUUID)) {
            this.writeCharUuid = UUID.fromString(writeCharUUID);
        }
        if (!TextUtils.isEmpty(notifyCharUUID)) {
            this.notifyCharUuid = UUID.fromString(notifyCharUUID);
        }
        initGattCallback();

    }

    private static void releaseDevice(BaseBleDevice device) {
        device.releaseGatt();
    }

    /**
     * 默认使用自动重连机制
     *
     * @return true 允许自动重连，false 不允许自动重连
     */
    public boolean isAutoReconnect() {
        // Consulted by the write timeout, the failed-status retry and the post-release disconnect.
        // Service discovery failure reconnects without asking it.
        return true;
    }

    /**
     * 发现服务后回调
     */
    public abstract void onGattReady(BluetoothGatt gatt);

    /**
     * disconnect runs while handler is still set, so pending timers and the discovery runnable are
     * removed before the handler reference is dropped. The GATT is disconnected but not closed
     * here.
     */
    public void destroy() {
        Logger.log("xxxxrelease");
        listener = null;
        released = false;
        disconnect();

        handler = null;
        discoverRunnable = null;
        context = null;
        bluetoothAdapter = null;
    }

    public boolean isConnected() {
        return (this.connectionState == BluetoothGatt.STATE_CONNECTED);
    }

    public boolean isRetryEnabled() {
        return retryEnabled;
    }

    /**
     * Refreshes the service cache before disconnecting. Closing happens later in the disconnected
     * callback, which then reconnects because released is true.
     */
    public final void releaseGatt() {
        released = true;
        refreshGatt();
        disconnect();
    }

    /**
     * 断开连接
     */
    public synchronized void disconnect() {
        Logger.debug("BaseBleDevice", "disconnect");
        this.servicesDiscovered = false;
        if (gatt != null) {
            gatt.disconnect();
        }

        writeOffset = 0;

        connectionState = BluetoothGatt.STATE_DISCONNECTED;
        // Emptying the cache makes sendToCharacteristic look characteristics up again on the next
        // connection.
        characteristicCache.clear();
        // 重置服务和特征
        dataService = null;
        notifyCharacteristic = null;
        writeCharacteristic = null;


        if (handler != null) {
            if (handler.hasMessages(MSG_RELEASE_DEVICE)) {
                handler.removeMessages(MSG_RELEASE_DEVICE);
            }
            if (handler.hasMessages(MSG_WRITE_TIME_OUT)) {
                handler.removeMessages(MSG_WRITE_TIME_OUT);
            }

            // Removed before the field is nulled below, since afterwards the posted runnable could
            // no longer be referenced.
            handler.removeCallbacks(discoverRunnable);

        }

        discoverRunnable = null;

    }

    /**
     * Called from the constructor. It also resets packetSize to 20 until onMtuChanged reports a
     * larger MTU.
     */
    public final void initGattCallback() {
        gattCallback = new BluetoothGattCallback() {

            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt,
                                                BluetoothGattCharacteristic characteristic) {
                super.onCharacteristicChanged(gatt, characteristic);
                // Any notification counts as the device's response, so the pending write timeout
                // is cancelled.
                if (handler != null && handler.hasMessages(MSG_WRITE_TIME_OUT)) {
                    handler.removeMessages(MSG_WRITE_TIME_OUT);
                }
                int format = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
                byte[] value = characteristic.getValue();
                Logger.debug("BaseBleDevice", "onCharacteristicChanged type:" + format + " value:" +
                        HexUtils.toHexString(value) + " uuid:" + characteristic.getUuid());
                // Forwarded with the characteristic UUID as a string; onDataReceived drops empty
                // values.
                onDataReceived(characteristic.getUuid().toString(), value);

            }

            @Override
            public void onCharacteristicRead(BluetoothGatt gatt,
                                             BluetoothGattCharacteristic characteristic, int status) {
                super.onCharacteristicRead(gatt, characteristic, status);
                Logger.debug("BaseBleDevice", "onCharacteristicRead status:" + status);
                int format = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
                // Only successful reads reach onDataReceived; failed statuses are just logged.
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    byte[] value = characteristic.getValue();
                    Logger.debug("BaseBleDevice", "onCharacteristicRead type:" + format + " value:" +
                            HexUtils.toHexString(value)+ " uuid:" + characteristic.getUuid());
                    onDataReceived(characteristic.getUuid().toString(), value);
                }
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt,
                                              BluetoothGattCharacteristic characteristic, int status) {
                super.onCharacteristicWrite(gatt, characteristic, status);
                try {

                    byte[] data = characteristic.getValue();
                    // Success needs both a good status and the last writeCharacteristic call
                    // having been accepted.
                    if (status == BluetoothGatt.GATT_SUCCESS && writeInitSuccess) {
                        //写数据成功
                        if (!isRetryEnabled()) {
                            if (handler.hasMessages(MSG_WRITE_TIME_OUT)) {
                                handler.removeMessages(MSG_WRITE_TIME_OUT);
                            }
                        }

                        // Marks that a write at the negotiated size went through. The timeout
                        // handler then tears down the link instead of dropping back to 20 bytes.
                        if (packetSize > 20) { //协商了MTU
                            writeAcked = true;
                        }
                        writeRetryCount = 0;

                        Logger.debug("BaseBleDevice", "onCharacteristicWrite " +
                                "success data:" + HexUtils.toHexString(data) + " uuid:" + characteristic.getUuid() +
                                " writelen:" + writeOffset);

                        // A nonzero offset was left by sendSegmented. For example, with 50 bytes
                        // and packetSize 20, the writes cover bytes 0-19, then 20-39, then 40-49,
                        // and the last one resets the offset to 0.
                        if (writeOffset > 0) { //如果偏移大于0，则继续发送下一包
                            sendSegmented(lastWriteCharacteristic, sourceData, segmented);
                        } else {
                            // Reports lastData, the full payload copy, rather than the chunk just
                            // written.
                            BaseBleDevice.this.listener.onWriteResult(characteristic.getUuid().toString(), lastData, true);
                        }

                    } else {
                        Logger.debug("BaseBleDevice", "onCharacteristicWrite failed status:" + status
                                + " mWriteInitSuccess=" + BaseBleDevice.this.writeInitSuccess
                                + "data:" + HexUtils.toHexString(data) + " uuid:" + characteristic.getUuid());

                        // Rewrites the bytes read back from the characteristic. Counts 0 to 50
                        // allow 51 retries before failure is reported and the counter reset.
                        if (writeRetryCount <= 50) {
                            writeChunk(lastWriteCharacteristic, data);
                            //写不成功，重试
                            writeRetryCount++;
                        } else {
                            writeRetryCount = 0;
                            BaseBleDevice.this.listener.onWriteResult(characteristic.getUuid().toString(), lastData, false);
                        }


                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status,
                                                int newState) {
                super.onConnectionStateChange(gatt, status, newState);
                Logger.debug("BaseBleDevice", "连接" + status + "\\" + newState + "\\");
                // Any state callback ends the pending attempt, so connect can be called again.
                connecting = false;
                // Set when a released device is reconnected, to keep that disconnect away from the
                // listener.
                boolean isReleased = false;

                if (status == BluetoothGatt.GATT_SUCCESS) {
                    if (newState == BluetoothGatt.STATE_CONNECTED) {
                        Logger.debug("BaseBleDevice", "连接" );
                        // 连接成功
                        // 发现服务
                        if (connectionState == newState) {
                            return;
                        }

                        if (needRequestMtu && Build.VERSION.SDK_INT >= 21) {
                            // onMtuChanged turns the granted MTU into packetSize; packetSize
                            // otherwise stays 20.
                            boolean mtuSuccess = gatt.requestMtu(250);
                            Logger.debug("BaseBleDevice", "requestMtu :" + mtuSuccess);
                        }

                        connectionState = newState;
                        reconnectCount = 0;
                        // The runnable keeps the gatt passed to this callback and is reused while
                        // the field is set.
                        if (discoverRunnable == null) {
                            discoverRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    boolean success = gatt.discoverServices();
                                    if (success) {
                                        Logger.debug("BaseBleDevice", "discoverServices success");
                                        handler.postDelayed(discoverRunnable, 500);
                                    }
                                }
                            };
                        }

                        // Discovery starts after 500 ms, and the release fires after 10 s unless
                        // onServicesDiscovered removes it. Returning here skips the listener;
                        // connected is reported after discovery.
                        handler.postDelayed(discoverRunnable, 500);
                        handler.sendEmptyMessageDelayed(MSG_RELEASE_DEVICE, 10000);
                        return;
                    } else if (newState == BluetoothGatt.STATE_DISCONNECTED) {
                        Logger.debug("BaseBleDevice", "断开连接" + status);
                        //断开连接
                        closeGatt();
                        disconnect();
                        if (released && isAutoReconnect()) {
                            connect(context, bluetoothAdapter, autoConnect, needRequestMtu);
                            released = false;
                            isReleased = true;
                        }

                    } else if (newState == BluetoothGatt.STATE_CONNECTING) {
                        Logger.debug("BaseBleDevice", "连接中");

                    } else if (newState == BluetoothGatt.STATE_DISCONNECTING) {
                        Logger.debug("BaseBleDevice", "断开连接中");
                    }
                } else {


                    Logger.info("BaseBleDevice", "retry count = " + reconnectCount);
                    // Non-success status: refresh, tear down and reconnect without an MTU request,
                    // which keeps packetSize at 20.
                    if (reconnectCount <= 3 && isAutoReconnect()) {
                        refreshGatt();
                        disconnect();
                        closeGatt();
                        connect(context, bluetoothAdapter, autoConnect, false);
                        reconnectCount++;
                        return;
                    }

                    // After the retries run out, the link is torn down and the state falls through
                    // to the listener.
                    disconnect();
                    closeGatt();
                }


                connectionState = newState;

                //断开连接
                if (listener != null && newState != BluetoothGatt.STATE_CONNECTED && !isReleased) {
                    listener.onConnectionStateChange(gatt, status, newState);
                }
            }

            @Override
            public void onDescriptorRead(BluetoothGatt gatt,
                                         BluetoothGattDescriptor descriptor, int status) {
                super.onDescriptorRead(gatt, descriptor, status);

            }

            @Override
            public void onDescriptorWrite(BluetoothGatt gatt,
                                          BluetoothGattDescriptor descriptor, int status) {
                super.onDescriptorWrite(gatt, descriptor, status);

            }

            @Override
            public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
                super.onMtuChanged(gatt, mtu, status);
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    Logger.debug("BaseBleDevice", "The mut is:" + mtu);
                    // For example, an MTU of 250 gives 240-byte packets, while an MTU of 30 or
                    // less is used unchanged.
                    packetSize = (mtu > 30) ? mtu - 10 : mtu;
                }
            }

            @Override
            public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
                super.onReadRemoteRssi(gatt, rssi, status);


            }

            @Override
            public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
                super.onReliableWriteCompleted(gatt, status);

            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                super.onServicesDiscovered(gatt, status);
                //仅发现一次服务
                if (servicesDiscovered) {
                    return;
                }

                servicesDiscovered = true;

                // Discovery finished, so the stall release and the 500 ms discovery repost are
                // cancelled.
                if (handler != null) {
                    if (handler.hasMessages(MSG_RELEASE_DEVICE)) {
                        handler.removeMessages(MSG_RELEASE_DEVICE);
                    }
                    handler.removeCallbacks(discoverRunnable);
                }


                if (status == BluetoothGatt.GATT_SUCCESS) {
                    Logger.debug("BaseBleDevice", "onServicesDiscovered status:" + status);
                    if (serviceUuid != null) {
                        dataService = gatt.getService(serviceUuid);

                        if (dataService != null) {
                            dataService.getCharacteristics();

                            if (writeCharUuid != null) {
                                writeCharacteristic = dataService.getCharacteristic(writeCharUuid);
                                // Notifications are enabled on the write characteristic too, but
                                // only locally: no descriptor is written for it.
                                if (writeCharacteristic != null && gatt.setCharacteristicNotification(writeCharacteristic, true)) {
                                    Logger.info("BaseBleDevice", "setWriteCharacteristicNotification success");
                                }
                            }
                            if (notifyCharUuid != null) {
                                notifyCharacteristic = dataService.getCharacteristic(notifyCharUuid);

                                if (notifyCharacteristic != null) {

                                    if (gatt.setCharacteristicNotification(notifyCharacteristic, true)) {
                                        Logger.info("BaseBleDevice", "setCharacteristicNotification success");

                                        List<BluetoothGattDescriptor> descriptors = notifyCharacteristic.getDescriptors();
                                        for (int i = 0; i < descriptors.size(); i++) {
                                            BluetoothGattDescriptor notifyDescriptor = descriptors.get(i);
                                            if (!CLIENT_CONFIG_DESCRIPTOR.equals(notifyDescriptor.getUuid())) {
                                                continue;
                                            }
                                            // A characteristic without the notify property gets
                                            // the indication value instead; the log shows
                                            // setValue's result.
                                            Logger.info("BaseBleDevice", "setDescriptorNotification " + (((notifyCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0) ? notifyDescriptor.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE) : notifyDescriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)));
                                            gatt.writeDescriptor(notifyDescriptor);
                                        }
                                    }
                                }
                            }


                        } else {
                            Logger.error("BaseBleDevice", "onServicesDiscovered mDataGattServer == null");
                        }

                    }


                    // Called even when serviceUuid is null or the service or characteristics were
                    // not found, so subclasses must handle null fields.
                    onGattReady(gatt);

                    if (listener != null) {
                        // connectionState is STATE_CONNECTED at this point, so the listener learns
                        // the link is ready only now.
                        listener.onConnectionStateChange(gatt, status, connectionState);
                    }

                } else { //服务发现失败
                    // A failed discovery reconnects with the same MTU setting, without checking
                    // isAutoReconnect.
                    disconnect();
                    closeGatt();
                    connect(context, bluetoothAdapter, autoConnect, needRequestMtu);
                }
            }

        };

        packetSize = 20;
    }

    /**
     * Copies the payload into lastData for the result callback and clears the remembered target,
     * so a timeout routes resends back here. Before discovery, writeCharacteristic is null and
     * nothing is written.
     */
    public synchronized void sendPayload(byte[] payloadData) {
        if (payloadData == null) {
            return;
        }

        if (handler != null) {
            if (handler.hasMessages(MSG_WRITE_TIME_OUT)) {
                handler.removeMessages(MSG_WRITE_TIME_OUT);
            }
        }

        writeOffset = 0;
        segmented = true;
        lastServiceUuid = null;
        lastCharUuid = null;
        lastData = new byte[payloadData.length];
        System.arraycopy(payloadData, 0, lastData, 0, payloadData.length);
        sendSegmented(writeCharacteristic, payloadData, segmented);
    }

    /**
     * 发送到指定特征
     */
    public synchronized void sendToCharacteristic(String serviceUUID, String characteristicUUID, byte[] cmd, boolean fragment) {
        // Returns silently on a missing service or characteristic, after the remembered target has
        // already been updated. Malformed UUID strings make UUID.fromString throw.
        if (cmd == null || gatt == null) {
            return;
        }

        if (handler != null) {
            if (handler.hasMessages(MSG_WRITE_TIME_OUT)) {
                handler.removeMessages(MSG_WRITE_TIME_OUT);
            }
        }

        this.lastServiceUuid = serviceUUID;
        this.lastCharUuid = characteristicUUID;

        this.writeOffset = 0;
        // The cache is keyed by characteristic UUID only, so on a hit the service argument is not
        // used.
        if (characteristicCache.get(characteristicUUID) != null) {
            segmented = fragment;
            lastData = new byte[cmd.length];
            System.arraycopy(cmd, 0, lastData, 0, cmd.length);
            sendSegmented(characteristicCache.get(characteristicUUID), cmd, fragment);
            return;
        }

        BluetoothGattService service = gatt.getService(UUID.fromString(serviceUUID));
        if (service == null) {
            return;
        }

        BluetoothGattCharacteristic writeCharacteristic = service.getCharacteristic(UUID.fromString(characteristicUUID));
        if (writeCharacteristic == null) {
            return;
        }
        segmented = fragment;

        // Notifications are enabled once, on first lookup, before the characteristic is cached.
        gatt.setCharacteristicNotification(writeCharacteristic, true);
        lastData = new byte[cmd.length];
        System.arraycopy(cmd, 0, lastData, 0, cmd.length);
        characteristicCache.put(characteristicUUID, writeCharacteristic);
        sendSegmented(writeCharacteristic, cmd, fragment);

    }

    public byte[] lastData;

    /**
     * Set true by the constructor. When false, a successful write cancels the write timeout.
     */
    public boolean retryEnabled; //是否重试协议

    /**
     * Maps characteristic UUID strings to resolved characteristics; disconnect clears it.
     */
    public Map<String, BluetoothGattCharacteristic> characteristicCache;    //特征缓存

    public UUID writeCharUuid; //写特征1

    public UUID notifyCharUuid; //订阅特征2

    public UUID serviceUuid; //服务ID

    /**
     * 分段发送数据
     */
    public final synchronized void sendSegmented(BluetoothGattCharacteristic writeCharacteristic, byte[] payload,
                                            boolean fragment) {

        // Each call writes one chunk starting at writeOffset and advances it.
        // onCharacteristicWrite calls again with sourceData until the offset returns to 0.
        Logger.debug("BaseBleDevice", "source data object " + payload);
        if (payload == null) {
            return;
        }

        if (handler != null) {
            if (handler.hasMessages(MSG_WRITE_TIME_OUT)) {
                handler.removeMessages(MSG_WRITE_TIME_OUT);
            }
        }


        Logger.debug("BaseBleDevice", "source data " + HexUtils.toHexString(payload) + " data.length:" + payload.length);

        // On continuation calls the payload is sourceData itself, so the buffer is kept and the
        // copy lands on itself.
        if (payload != sourceData) { //如果外部数据更新了，则需要重新分配
            sourceData = new byte[payload.length];
        }
        System.arraycopy(payload, 0, sourceData, 0, payload.length);

        // 如果是分段写数据
        if (fragment) {

            // For example, 50 bytes at packetSize 20 and offset 40 leaves 10 remaining, which is
            // not more than 20, so this is the last chunk.
            if (sourceData.length - writeOffset > packetSize) {
                // 获取分段数据

                byte[] segment = Arrays.copyOfRange(sourceData, writeOffset, packetSize + writeOffset);


                // 更新写入数据的长度
                writeOffset += packetSize;
                writeChunk(writeCharacteristic, segment);
            } else {
                // 最后一包，或者只有一包
                byte[] segment = Arrays.copyOfRange(sourceData, writeOffset, sourceData.length);
                // 写入分段数据
                writeOffset = 0;
                writeChunk(writeCharacteristic, segment);
            }

        } else {
            // Without segmentation the remainder is sent as one write, which may exceed
            // packetSize.
            byte[] segment = Arrays.copyOfRange(sourceData, writeOffset, sourceData.length);
            // 写入分段数据
            writeOffset = 0;
            writeChunk(writeCharacteristic, segment);
        }
    }

    /**
     * 分段写实现
     */
    public final synchronized void writeChunk(final BluetoothGattCharacteristic characteristic, final byte[] data) {

        // Each accepted write arms a 5-second MSG_WRITE_TIME_OUT.
        if (gatt == null || characteristic == null || data == null) {
            return;
        }
        Logger.debug("BaseBleDevice", "writeData len:" + data.length + " data:" + HexUtils.toHexString(data));

        lastWriteCharacteristic = characteristic;
        // 分段写数据
        characteristic.setValue(data);
        // onCharacteristicWrite reads this flag to decide between continuing and retrying.
        writeInitSuccess = gatt.writeCharacteristic(characteristic);
        if (!writeInitSuccess) {
            Logger.infoData("BaseBleDevice", "Data segemtn Send failed，The data:", data);
            // A rejected write is retried on a new thread every 200 ms, up to 30 attempts (about 6
            // s), holding the instance lock for each attempt. If all fail, the device is released
            // from that thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    int count = 0;
                    do {
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        synchronized (BaseBleDevice.this) {
                            if (gatt == null || characteristic == null) {
                                break;
                            }

                            writeInitSuccess = gatt.writeCharacteristic(characteristic);
                        }
                        Logger.infoData("BaseBleDevice", "Data segemtn Send ，count:" + count + "The data:", data);
                        if (writeInitSuccess) {
                            if (handler != null) {
                                handler.sendEmptyMessageDelayed(MSG_WRITE_TIME_OUT, 5000);
                            }
                            break;
                        }
                        count++;
                    } while (count < 30 && gatt != null);

                    if (!writeInitSuccess) {
                        BaseBleDevice.releaseDevice(BaseBleDevice.this);
                    }

                }
            }).start();
            return;
        }


        if (handler != null) {
            handler.sendEmptyMessageDelayed(MSG_WRITE_TIME_OUT, 5000);
        }

    }

    /**
     * Calls a method named refresh, found by reflection on the GATT object. Any failure, including
     * the method being absent, is only logged.
     */
    public final void refreshGatt() {
        Logger.debug("BaseBleDevice", "refreshGatt");
        if (gatt == null) {
            return;
        }
        try {
            Method refresh = gatt.getClass().getMethod("refresh");
            if (refresh != null) {
                boolean result = (Boolean) refresh.invoke(gatt);
                Logger.debug("BaseBleDevice", " refreshGatt: " + result);
            }
        } catch (Exception e) {
            Logger.error("BaseBleDevice", "refreshGatt failed");
        }
    }

    /**
     * Empty values are dropped. The listener receives the value.
     */
    public synchronized void onDataReceived(String uuid, byte[] value) {
        if (value == null || value.length == 0) {
            return;
        }
        if (listener != null) {
            this.listener.onDataReceived(uuid, value);
        }
    }

    /**
     * Overwrites gatt with the new connection and resets packetSize to 20. getRemoteDevice throws
     * IllegalArgumentException for a malformed MAC address.
     */
    public synchronized BluetoothGatt connect(Context context, BluetoothAdapter bluetoothadapter, boolean autoConnect, boolean mtuRequest) {

        Logger.info("BaseBleDevice", "connect mMac:" + macAddress + "  connectting:" + connecting
                + " needRequestMTU:" + mtuRequest);
        if (connecting) {
            return null;
        }

        connecting = true;
        this.context = context;
        this.autoConnect = autoConnect;
        this.bluetoothAdapter = bluetoothadapter;
        BluetoothDevice remoteDevice = bluetoothadapter.getRemoteDevice(macAddress);
        packetSize = 20;
        this.needRequestMtu = mtuRequest;

        // The overload with a transport argument exists only from API 23.
        if (Build.VERSION.SDK_INT < 23) {
            gatt = remoteDevice.connectGatt(context, autoConnect, gattCallback);
        } else {
            gatt = remoteDevice.connectGatt(context, autoConnect, gattCallback, BluetoothDevice.TRANSPORT_AUTO);
        }
        return gatt;
    }

    /**
     * Closes and nulls gatt, so later write calls and the retry thread stop early.
     */
    public final synchronized void closeGatt() {
        if (gatt != null) {
            Logger.debug("BaseBleDevice", "close gatt");
            gatt.close();
            gatt = null;
        }
    }

}
