/*
 * Builds a dehumidifier query frame, ignoring device state. toBytes sets sound off, command 3 and
 * the next order number on an fcCon, encodes it with code 0xa1, and cuts the int buffer to the
 * returned length. It then wraps the result with addHead for DEHUMI.
 */
package com.example.mideaoem.data.dehumidificator;

import com.example.mideaoem.data.BaseDevice;
import com.example.mideaoem.data.FactoryDataBody;
import com.example.mideaoem.data.fcCon;

public class DataBodyDeHumiQuery extends FactoryDataBody {
    @Override
    public void setDataBodyStatus(BaseDevice deviceStatus) {



    }

    @Override
    public byte[] toBytes() {
        fcCon coa = new fcCon();
        int[] sArray = new int[128];
        int[] oArray = new int[10];

        coa.sound = 0;//静音
        coa.optCommand = 3;
        // The order number rises before use, so each call carries a new value.
        mOrder += 1;
        coa.order = mOrder;
        int CmdLen = coa.stdAirConEx_pro2byte(0xa1, 1, sArray, 128, oArray, 10);
        byte[] cmd = toBytes(sArray, CmdLen);
        cmd = addHead(cmd, fcCon.DEHUMI, true);

        printHexString(cmd);

        return cmd;
    }

    @Override
    public byte[] toBytesSecond() {
        return new byte[0];
    }

    @Override
    public Object toObject(byte[] body) {
        return null;
    }
}
