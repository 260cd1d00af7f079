package com.example.mideaoem.model;

import com.example.mideaoem.data.FactoryDataBody;

public class Utils {

    /** CRC-8 of the frame bodies, see FactoryDataBody.getCRC. */
    public static int getCRC(byte[] data, int len) {
        return FactoryDataBody.getCRC(data, len);
    }
}
