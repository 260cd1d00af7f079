/*
 * Turns raw BLE scan results into BleScanInfo objects for matching devices. It first checks the
 * device name pattern, the optional device type and the optional filter. It then walks the
 * advertisement record one length-prefixed segment at a time until it finds a
 * manufacturer-specific segment that passes the module-type and bound checks. At most one
 * onDataChange call comes out of each update; a non-zero result code goes to onError instead.
 */
package com.branoro.iot.sdk.business.internal.bluetooth.obsever;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.branoro.iot.sdk.BitUtils;
import com.branoro.iot.sdk.Filter;
import com.branoro.iot.sdk.HexUtils;
import com.branoro.iot.sdk.Logger;
import com.branoro.iot.sdk.business.internal.bluetooth.ienum.BLEModuleType;
import com.branoro.iot.sdk.business.internal.bluetooth.model.BleDeviceModel;
import com.branoro.iot.sdk.business.internal.bluetooth.model.BleScanInfo;

import java.util.Arrays;
import java.util.Observable;

public abstract class ScanMideaDeviceObserver extends BaseObserver<BleScanInfo> {
    /**
     * Optional extra check on the raw scan model; null means every device that passes the name
     * checks is accepted.
     */
    public Filter<BleDeviceModel> mFilter;
    /**
     * ALL accepts any type read from the advertisement; any other value must equal it exactly. The
     * two-argument constructor uses BLEWIFI.
     */
    public BLEModuleType mBleModuleType;
    public String mDeviceType;

    public ScanMideaDeviceObserver(String splicingString, String deviceType) {
        super(splicingString);
        this.mDeviceType = deviceType;
        mBleModuleType = BLEModuleType.BLEWIFI;
    }


    public ScanMideaDeviceObserver(String splicingString, String deviceType, BLEModuleType bleModuleType) {
        super(splicingString);
        this.mDeviceType = deviceType;
        mBleModuleType = bleModuleType;
    }

    public Filter getFilter() {
        return mFilter;
    }

    public void onError(int code, String msg) {
        Logger.error("xxx", code + msg);
    }

    public void setFilter(Filter<BleDeviceModel> mFilter) {
        this.mFilter = mFilter;
    }

    @Override
    public void update(Observable observable, Object rawData) {
        if (rawData == null) {
            return;
        }
        // A notification that is not a BleDeviceModel is ignored without any callback.
        if (rawData instanceof BleDeviceModel) {
            BleDeviceModel bleDeviceModel = (BleDeviceModel) rawData;
            if (bleDeviceModel.getCode() != 0) {
                onError(bleDeviceModel.getCode(), "scan failed");
                return;
            }
            BluetoothDevice ble = bleDeviceModel.getDevice();
            byte[] scanRecord = bleDeviceModel.getScanRecord();

            // The lowercased name must be one of the two prefixes, then two characters, an
            // underscore and four characters. A record that is missing or empty is also rejected
            // here.
            if (!TextUtils.isEmpty(ble.getName()) &&
                    ble.getName().toLowerCase().matches("(midea_|bugu_).{2}_.{4}") &&
                    (scanRecord != null && scanRecord.length > 0)) {

                if (!TextUtils.isEmpty(mDeviceType)) {
                    // With mDeviceType "AC" the name must contain "_ac_" after the prefix. The
                    // value is placed into the regex as is.
                    String scanDeviceId = "(midea_|bugu_)" + mDeviceType.toLowerCase() + "_.{4}";
                    if (!ble.getName().toLowerCase().matches(scanDeviceId)) {
                        return;
                    }
                }
                if (mFilter != null && !mFilter.matches(bleDeviceModel)) {
                    return;
                }
                Logger.debug("scan device =",  HexUtils.toHexString(scanRecord));
                int curpos = 0;
                int size = scanRecord.length;
                // 逐段解析广播数据：每段首字节为长度
                while (size > curpos) {
                    // Each segment starts with a length byte that counts the type byte and the
                    // data. A length of 0 copies nothing and advances one byte, so trailing zero
                    // padding is walked byte by byte.
                    int big = scanRecord[curpos] & 0xFF;
                    // A length that runs past the record ends parsing with no callback. For
                    // example, with size 31, curpos 29 and length 5, only 1 byte remains.
                    if (big > size - curpos - 1) {
                        return;
                    }
                    byte[] mScanResponseBuf = new byte[big];// 长度

                    System.arraycopy(scanRecord, curpos + 1, mScanResponseBuf, 0, big);
                    curpos = curpos + big + 1;

                    // Byte 0 is the segment type, and 0xFF marks manufacturer-specific data under
                    // the BLE advertising format. A length of at least 5 guarantees index 4
                    // exists.
                    if (big > 0 && mScanResponseBuf[0] == (byte) 0xFF && big >= 5) {
                        // 蓝牙类型
                        // 绑定状态
                        int bleType = 0;
                        bleType = BitUtils.getBitValue(mScanResponseBuf[4], bleType);
                        // Bits 1, 2 and 3 of byte 4 are read as the bound, configurable and
                        // transport flags.
                        boolean isBinder = BitUtils.isBitSet(mScanResponseBuf[4], 1);
                        boolean isConfiguable = BitUtils.isBitSet(mScanResponseBuf[4], 2);
                        boolean isCanTranport = BitUtils.isBitSet(mScanResponseBuf[4], 3);

                        if (mBleModuleType == BLEModuleType.ALL || mBleModuleType.getValue() == bleType) {
                            if (isBinder) {
                                // Skips only this segment; a later manufacturer segment in the
                                // same record can still produce a result.
                                continue;
                            }
                            BleScanInfo info = new BleScanInfo();
                            String model = null;


                            try {
                                // Takes the text between the first two underscores of the original
                                // name, so its case is kept; for example, a name with "_AC_1A2B"
                                // gives "AC".
                                model = ble.getName().split("_")[1];
                                info.setDeviceType(model);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Logger.error("扫描到的设备类型不对");
                            }
                            String subType = null;
                            if (big >= 7) {
                                byte[] buf = new byte[2];
                                System.arraycopy(mScanResponseBuf, 5, buf, 0, 2);
                                // Little-endian: bytes 0x34 then 0x12 give 0x1234, which is stored
                                // as "4660".
                                int subtype = (buf[0] & 0xFF) | (((buf[1] << 8) & 0xFF00));
                                subType = subtype + "";
                            }

                            info.setProVersion(mScanResponseBuf[3]);
                            info.setDeviceBletype(bleType);
                            info.setCanTranport(isCanTranport);
                            info.setConfigable(isConfiguable);
                            info.setConfiged(isBinder);
                            info.setDeviceId(null);
                            info.setRssi(bleDeviceModel.getRssi());
                            info.setMac(ble.getAddress());
                            info.setDeviceSubType(subType);
                            info.setName(ble.getName());
                            if (big >= 15) {
                                // Bytes 7 to 14 follow the two subtype bytes at 5 and 6.
                                info.setSn8(new String(Arrays.copyOfRange(mScanResponseBuf, 7, 15)));
                                Logger.debug("xxxxsn8", info.getSn8());
                            }
                            onDataChange(info);
                            // Stops at the first qualifying segment, so the rest of the record is
                            // not parsed.
                            return;
                        }
                    }
                }

            }
        }
    }
}
