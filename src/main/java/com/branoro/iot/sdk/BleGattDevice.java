/*
 * Reassembles notification chunks from a BLE device into frames and passes them to listeners, and
 * once GATT is ready looks up two services and enables notifications on their characteristics.
 * onDataReceived appends each chunk to the inherited receive buffer and calls parseReadBuffer,
 * which consumes frames from the front until the buffer is empty or holds only part of a frame.
 * Packets on the secondary write UUID are handled whole; all others must be framed as 0xAA 0x55,
 * length, message id, type, body, checksum. The buffer, its length and lastMsgId are shared state,
 * touched under the synchronized receive and parse methods.
 */
package com.branoro.iot.sdk;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.branoro.iot.sdk.business.internal.bluetooth.model.ReciverFirmwareDataModel;
import com.branoro.iot.sdk.common.utils.EncodeAndDecodeUtils;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * @function: 蓝牙设备对象
 */
public class BleGattDevice extends BaseBleDevice {

    /**
     * Fixed UUIDs for the primary service with its write and notify characteristics, and for the
     * secondary service with its notify and write characteristics; onGattReady and parseReadBuffer
     * look them up by these values.
     */
    public static final UUID DEFAULT_PRIMARY_SERVICE_UUID = UUID.fromString("0000FF90-0000-1000-8000-00805F9B34FB");
    public static final UUID DEFAULT_PRIMARY_WRITE_UUID = UUID.fromString("0000FF91-0000-1000-8000-00805F9B34FB");
    public static final UUID DEFAULT_PRIMARY_NOTIFY_UUID = UUID.fromString("0000FF92-0000-1000-8000-00805F9B34FB");
    public static final UUID DEFAULT_SECONDARY_SERVICE_UUID = UUID.fromString("0000FFC0-0000-1000-8000-00805F9B34FB");
    public static final UUID DEFAULT_SECONDARY_NOTIFY_UUID = UUID.fromString("0000FFC1-0000-1000-8000-00805F9B34FB");
    public static final UUID DEFAULT_SECONDARY_WRITE_UUID = UUID.fromString("0000FFC2-0000-1000-8000-00805F9B34FB");

    /**
     * Called with true when a 0x07 packet on the secondary write UUID has 0x00 in its second byte
     * and with false otherwise; the device is destroyed right after, which clears the session key.
     */
    public ResultListener resultCallback;

    /**
     * Receives the whole receive buffer for secondary write UUID packets that are neither handled
     * firmware data nor 0x07 results.
     */
    public UnknownPacketHandler fallbackHandler;

    /**
     * Passed along with each decrypted payload to onDecryptedData.
     */
    public String deviceSn;
    /**
     * AES key for decryptPayload; while null, payloads decode to null and isAutoReconnect returns
     * true.
     */
    public byte[] sessionKey;

    /**
     * Filled in by the worker thread started in onGattReady; while the primary service is null,
     * onGattReady starts a new lookup.
     */
    public BluetoothGattService primaryService = null;
    public BluetoothGattCharacteristic primaryWriteCharacteristic = null;
    public BluetoothGattCharacteristic primaryNotifyCharacteristic = null;
    public BluetoothGattService secondaryService = null;
    public BluetoothGattCharacteristic secondaryNotifyCharacteristic = null;
    public BluetoothGattCharacteristic secondaryWriteCharacteristic = null;

    // 数据协议相关
    public int lastMsgId = -1;

    /**
     * The three UUID strings go to the base class; the third is the one parseReadBuffer compares
     * against for the stale message id check and raw frame delivery.
     */
    public BleGattDevice(final String mac, BleDataListener callback) {
        super(mac, "0000FF80-0000-1000-8000-00805F9B34FB",
                "0000FF81-0000-1000-8000-00805F9B34FB",
                "0000FF82-0000-1000-8000-00805F9B34FB", callback);
    }

    /**
     * With length byte L at index 2, the L - 4 bytes starting at index 5 are decoded with the
     * session key; for L = 20 that is 16 bytes, indexes 5 to 20. Returns null without a key, when
     * L is 4 or less, or when the frame is shorter than 5 + (L - 4) bytes.
     */
    public final byte[] decryptPayload(byte[] mReceiveMessage) {
        if (sessionKey == null) {
            return null;
        }
        byte dataLen = mReceiveMessage[2];
        byte status = mReceiveMessage[4];
        int contentLen = dataLen - 4;
        if (contentLen > 0 && 5 + contentLen <= mReceiveMessage.length) {
            byte[] content = new byte[contentLen];
            System.arraycopy(mReceiveMessage, 5, content, 0, content.length);
            byte[] contentDecrpted = EncodeAndDecodeUtils.getInstance().decodeAES(content, getSessionKey());
            return contentDecrpted;
        }
        return null;
    }


    /**
     * The bytes from index 2 through index L (L the length byte) are summed as a byte, and the
     * two's complement of that sum must equal the byte at L + 1. For L = 4 with bytes 0x04, 0x01,
     * 0x02 the sum is 0x07, so the checksum byte must be 0xF9. A negative L, or one whose checksum
     * index falls outside the buffer, gives false.
     */
    public final boolean verifyChecksum(byte[] mReceiveMessage) {
        boolean validCheckSum = false;
        byte checksum = 0;
        byte dataLen = mReceiveMessage[2];
        if (dataLen < 0 || dataLen + 1 >= receiveBuffer.length) {
            return false;
        }
        for (int i = 2; i <= dataLen; i++) {
            checksum = (byte) (checksum + receiveBuffer[i]);
        }

        if ((byte) ((byte) (~checksum) + 1) == receiveBuffer[dataLen + 1]) {
            validCheckSum = true;
        }
        return validCheckSum;
    }

    /**
     * Parses firmware data with FirmwareParser and tags the model with this device's MAC address.
     */
    public final ReciverFirmwareDataModel buildFirmwareModel(byte[] bytes) {
        ReciverFirmwareDataModel model = FirmwareParser.parse(bytes);
        model.setMac(macAddress);
        return model;
    }

    /**
     * Null or empty chunks are ignored; a chunk that would bring the buffered total to 1024 bytes
     * or more is not stored, though parsing still runs on what is already buffered.
     */
    @Override
    public synchronized void onDataReceived(String uuid, byte[] data) {

        if (data == null || data.length == 0)
            return;
        int dataLength = data.length;
        if (receiveLength + dataLength < 1024) {
            System.arraycopy(data, 0, receiveBuffer, receiveLength, dataLength);
            receiveLength += dataLength;
        }
        LogUtils.debug("MideaBleDevice", "mReadLen:" + receiveLength + "len==" + dataLength);

        parseReadBuffer(uuid);
    }

    /**
     * Each pass consumes one packet or one byte and then calls itself again, so every complete
     * frame in the buffer is drained; it returns when the buffer is empty, when a header or frame
     * body is still incomplete, or after a secondary write packet clears the buffer.
     */
    public final synchronized void parseReadBuffer(String responseUUID) {


        if (receiveLength <= 0) {
            LogUtils.debug("MideaBleDevice", "analysisReadBuffer mReadLen:" + receiveLength);
            return;
        }

        // Secondary write packets are not framed: the first byte selects firmware data (0x01, only
        // when a listener is set), a result (0x07) or the fallback handler, and afterwards the
        // buffer is cleared whatever it held.
        if (DEFAULT_SECONDARY_WRITE_UUID.toString().equalsIgnoreCase(responseUUID)) {
            if (null != listener && receiveBuffer[0] == 0x01) {
                BleDataListener dataListener = (BleDataListener) listener;
                dataListener.onFirmwareData(responseUUID, buildFirmwareModel(receiveBuffer));
            } else if (receiveBuffer[0] == 0x07) {

                if (null != resultCallback) {
                    if (receiveBuffer[1] == 0x00) {
                        this.resultCallback.onResult(true);
                    } else {
                        this.resultCallback.onResult(false);
                    }
                }
                destroy();

            } else if (fallbackHandler != null) {
                fallbackHandler.onPacket(receiveBuffer);
            }
            Arrays.fill(receiveBuffer,(byte) 0x00);
            receiveLength = 0;
        } else {
            if (receiveLength < 3) {
                // The header is not complete yet; wait for the next chunk.
                return;
            }
            // A frame needs the 0xAA 0x55 header and a non-negative length byte L; its total size
            // is L + 2 bytes, so parsing waits until that many bytes are buffered.
            if (receiveBuffer[0] == (byte) 0xAA && receiveBuffer[1] == (byte) 0x55 && receiveBuffer[2] >= 0) {
                //第三位数据真实长度
                byte dataLen = receiveBuffer[2];
                int msgId = receiveBuffer[3] & 0XFF;
                byte type = receiveBuffer[4];
                LogUtils.info("MideaBleDevice", "analysisReadBuffer msgId:" + msgId + " mRecMsgID:" + lastMsgId + " type:" + type);
                if (receiveLength < dataLen + 2) {
                    return;
                }

                // lastMsgId starts at -1, so the first frame passes. After that, a non-0x0D frame
                // on the base notify UUID is dropped as stale when its id equals the last id or
                // trails it by up to 127, modulo 256: with lastMsgId 5, id 5 gives 0 and id 250
                // gives 11, both dropped, while id 6 gives 255 and passes. A stale frame with a
                // valid checksum is skipped whole, otherwise only its first byte.
                if (lastMsgId >= 0 && ((lastMsgId - msgId) & 0xFF) < 0x80 && type != 0x0D && responseUUID.equalsIgnoreCase("0000FF82-0000-1000-8000-00805F9B34FB")) {
                    //忽略对之前消息的恢复数据
                    discardBytes(verifyChecksum(receiveBuffer) ? dataLen + 2 : 1);
                    parseReadBuffer(responseUUID);
                    return;
                } else {
                    // Type 0x0D frames never move lastMsgId; every other frame that passes the
                    // stale check records its id here, before its checksum is checked.
                    if (type != 0x0D) {
                        lastMsgId = msgId;
                    }
                }
                boolean validCheckSum = verifyChecksum(receiveBuffer);
                int readLen = dataLen + 2;
                if (validCheckSum) {
                    LogUtils.info("MideaBleDevice", "解析成功" + msgId + " mRecMsgID:" + lastMsgId + " type:" + type);
                    // Valid frames on the base notify UUID go out raw, as a copy of exactly L + 2
                    // bytes; on the primary notify UUID only the decrypted body goes out, which is
                    // null when no session key is set. Frames on any other UUID are consumed
                    // without delivery.
                    if ("0000FF82-0000-1000-8000-00805F9B34FB".equalsIgnoreCase(responseUUID)) {
                        if (null != listener) {
                            listener.onReceive(responseUUID, Arrays.copyOfRange(receiveBuffer, 0, readLen));
                        }
                    } else if (DEFAULT_PRIMARY_NOTIFY_UUID.toString().equalsIgnoreCase(responseUUID)) {
                        if (null != listener) {
                            BleDataListener dataListener = (BleDataListener) listener;
                            dataListener.onDecryptedData(responseUUID, deviceSn, decryptPayload(receiveBuffer));
                        }
                    }
                    discardBytes(readLen);
                } else {
                    // On a bad checksum or a missing header only one byte is dropped, so the next
                    // pass can find a header that starts later in the buffer.
                    discardBytes(1);
                }
            } else {
                discardBytes(1);
            }
        }
        parseReadBuffer(responseUUID);
    }

    /**
     * Copies the bytes after the first len to the front and zero-fills the rest; for receiveLength
     * 10 and len 6, four bytes move to index 0 and receiveLength becomes 4. A len equal to or
     * beyond receiveLength empties the buffer.
     */
    public final void discardBytes(int len) {
        if (len < receiveLength) {
            byte[] temp = Arrays.copyOfRange(receiveBuffer, len, receiveLength);
            Arrays.fill(receiveBuffer, (byte)0);
            System.arraycopy(temp, 0, receiveBuffer, 0, temp.length);
            receiveLength = temp.length;
        } else {
            Arrays.fill(receiveBuffer, (byte)0);
            receiveLength = 0;
        }
    }

    /**
     * Reconnection is wanted only while no session key is held.
     */
    @Override
    public boolean isAutoReconnect() {
        return sessionKey == null;
    }

    /**
     * Static accessors over the device's GATT fields and the fixed UUIDs, used by the lookup
     * thread in onGattReady.
     */
    public static BluetoothGattService getSecondaryService(BleGattDevice device) {
        return device.secondaryService;
    }

    public static UUID getSecondaryServiceUuid() {
        return DEFAULT_SECONDARY_SERVICE_UUID;
    }

    public static BluetoothGattCharacteristic getSecondaryWriteCharacteristic(BleGattDevice device) {
        return device.secondaryWriteCharacteristic;
    }

    public static UUID getSecondaryWriteUuid() {
        return DEFAULT_SECONDARY_WRITE_UUID;
    }

    public static BluetoothGattCharacteristic getSecondaryNotifyCharacteristic(BleGattDevice device) {
        return device.secondaryNotifyCharacteristic;
    }

    public static UUID getSecondaryNotifyUuid() {
        return DEFAULT_SECONDARY_NOTIFY_UUID;
    }

    public static BluetoothGattService getPrimaryService(BleGattDevice device) {
        return device.primaryService;
    }

    public static BluetoothGattCharacteristic getPrimaryWriteCharacteristic(BleGattDevice device) {
        return device.primaryWriteCharacteristic;
    }


    public static UUID getPrimaryWriteUuid() {
        return DEFAULT_PRIMARY_WRITE_UUID;
    }

    public static BluetoothGattCharacteristic getPrimaryNotifyCharacteristic(BleGattDevice device) {
        return device.primaryNotifyCharacteristic;
    }

    public static UUID getPrimaryNotifyUuid() {
        return DEFAULT_PRIMARY_NOTIFY_UUID;
    }

    public static UUID getPrimaryServiceUuid() {
        return DEFAULT_PRIMARY_SERVICE_UUID;
    }

    /**
     * Each setter stores its argument on the given device and returns it, so a failed lookup is
     * stored and returned as null.
     */
    public static BluetoothGattService setPrimaryService(BleGattDevice device, BluetoothGattService service) {
        device.primaryService = service;
        return device.primaryService;
    }

    public static BluetoothGattCharacteristic setPrimaryWriteCharacteristic(BleGattDevice device, BluetoothGattCharacteristic characteristic) {
        device.primaryWriteCharacteristic = characteristic;
        return characteristic;
    }

    public static BluetoothGattCharacteristic setPrimaryNotifyCharacteristic(BleGattDevice device, BluetoothGattCharacteristic characteristic) {
        device.primaryNotifyCharacteristic = characteristic;
        return characteristic;
    }

    public static BluetoothGattCharacteristic setSecondaryNotifyCharacteristic(BleGattDevice device, BluetoothGattCharacteristic characteristic) {
        device.secondaryNotifyCharacteristic = characteristic;
        return characteristic;
    }

    public static BluetoothGattCharacteristic setSecondaryWriteCharacteristic(BleGattDevice device, BluetoothGattCharacteristic characteristic) {
        device.secondaryWriteCharacteristic = characteristic;
        return characteristic;
    }

    public static BluetoothGattService setSecondaryService(BleGattDevice device, BluetoothGattService service) {
        device.secondaryService = service;
        return device.secondaryService;
    }

    /**
     * The lookup runs on a new thread so the caller is not held up by its 200 ms pauses; a missing
     * service or characteristic is stored as null and its setup is skipped.
     */
    @Override
    public void onGattReady(final BluetoothGatt gatt) {
        if (primaryService == null) {
            Thread thread = new Thread() {
                @Override
                public void run() {
                    super.run();

                    try {
                        // An interrupt during the pause is logged and the lookup goes on.
                        Thread.sleep(200L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    setPrimaryService(BleGattDevice.this, gatt.getService(BleGattDevice.getPrimaryServiceUuid()));
                    if (getPrimaryService(BleGattDevice.this) != null) {
                        List<BluetoothGattCharacteristic> characteristics = getPrimaryService(BleGattDevice.this).getCharacteristics();
                        setPrimaryWriteCharacteristic(BleGattDevice.this, getPrimaryService(BleGattDevice.this).getCharacteristic(BleGattDevice.getPrimaryWriteUuid()));
                        if (getPrimaryWriteCharacteristic(BleGattDevice.this) != null) {
                            // Notifications are enabled on the primary write characteristic as
                            // well as on the notify one.
                            boolean setMbWriteCharacteristic = gatt.setCharacteristicNotification(getPrimaryWriteCharacteristic(BleGattDevice.this), true);
                            if (setMbWriteCharacteristic) {
                                LogUtils.debug("MideaBleDevice", "setWriteCharacteristicNotification success");
                            }
                        }


                        //主标识
                        setPrimaryNotifyCharacteristic(BleGattDevice.this, getPrimaryService(BleGattDevice.this).getCharacteristic(BleGattDevice.getPrimaryNotifyUuid()));
                        if (getPrimaryNotifyCharacteristic(BleGattDevice.this) != null) {
                            boolean setMbNotifyCharacteristic = gatt.setCharacteristicNotification(getPrimaryNotifyCharacteristic(BleGattDevice.this), true);
                            if (setMbNotifyCharacteristic) {
                                LogUtils.debug("MideaBleDevice", "setCharacteristicNotification success");
                                // Each descriptor of the primary notify characteristic is written
                                // with the notification value when the characteristic has the
                                // notify property bit (0x10), otherwise with the indication value.
                                List<BluetoothGattDescriptor> descriptors = getPrimaryNotifyCharacteristic(BleGattDevice.this).getDescriptors();
                                for (int i = 0; i < descriptors.size(); i++) {
                                    BluetoothGattDescriptor descriptor = descriptors.get(i);
                                    boolean result;
                                    if ((getPrimaryNotifyCharacteristic(BleGattDevice.this).getProperties() & 0x10) == 0) {
                                        result = descriptor.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
                                    } else {
                                        result = descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                                    }
                                    LogUtils.debug("MideaBleDevice", "setDescriptorNotification " + result);
                                    gatt.writeDescriptor(descriptor);
                                }
                            }
                        }
                    }

                    try {
                        // A second 200 ms pause separates the primary descriptor writes from the
                        // secondary lookup.
                        Thread.sleep(200L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    // The secondary service is looked up only while it is still unknown; here the
                    // descriptors are written on the secondary write characteristic, chosen by the
                    // same 0x10 rule.
                    if (getSecondaryService(BleGattDevice.this) == null) {

                        setSecondaryService(BleGattDevice.this, gatt.getService(BleGattDevice.getSecondaryServiceUuid()));
                        if (getSecondaryService(BleGattDevice.this) != null) {
                            List<BluetoothGattCharacteristic> characteristics = getSecondaryService(BleGattDevice.this).getCharacteristics();

                            setSecondaryNotifyCharacteristic(BleGattDevice.this, getSecondaryService(BleGattDevice.this).getCharacteristic(BleGattDevice.getSecondaryNotifyUuid()));
                            if (getSecondaryNotifyCharacteristic(BleGattDevice.this) != null) {
                                boolean setWriteCharacteristicNotification = gatt.setCharacteristicNotification(getSecondaryNotifyCharacteristic(BleGattDevice.this), true);
                                if (setWriteCharacteristicNotification) {
                                    LogUtils.debug("MideaBleDevice", "setWriteCharacteristicNotification success");
                                }
                            }

                            setSecondaryWriteCharacteristic(BleGattDevice.this, getSecondaryService(BleGattDevice.this).getCharacteristic(BleGattDevice.getSecondaryWriteUuid()));
                            if (getSecondaryWriteCharacteristic(BleGattDevice.this) != null) {
                                boolean setWriteCharacteristicNotification = gatt.setCharacteristicNotification(getSecondaryWriteCharacteristic(BleGattDevice.this), true);
                                if (setWriteCharacteristicNotification) {
                                    LogUtils.debug("MideaBleDevice", "setCharacteristicNotification success");
                                    List<BluetoothGattDescriptor> descriptors = getSecondaryWriteCharacteristic(BleGattDevice.this).getDescriptors();
                                    for (int i = 0; i < descriptors.size(); i++) {
                                        BluetoothGattDescriptor descriptor = descriptors.get(i);
                                        boolean result;
                                        if ((getSecondaryWriteCharacteristic(BleGattDevice.this).getProperties() & 0x10) == 0) {
                                            result = descriptor.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
                                        } else {
                                            result = descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                                        }
                                        LogUtils.debug("MideaBleDevice", "setDescriptorNotification " + result);
                                        gatt.writeDescriptor(descriptor);
                                    }
                                }
                            }
                        }
                    }
                }
            };
            thread.start();
        }
    }

    @Override
    public synchronized void disconnect() {
        super.disconnect();
        // Once the key is cleared, isAutoReconnect returns true and decryptPayload returns null
        // until a new key is set. A new link numbers its messages from the start again.
        sessionKey = null;
        lastMsgId = -1;
    }

    /**
     * Clears the session key after the base teardown but, unlike disconnect, leaves lastMsgId as
     * it is.
     */
    @Override
    public void destroy() {
        super.destroy();
        this.sessionKey = null;
    }

    public byte[] getSessionKey() {
        return sessionKey;
    }

}
