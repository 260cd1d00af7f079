package com.example.mideaoem.utils;

import com.example.mideaoem.data.FactoryDataBody;

public class DataUtils {

    /** Bytes as upper-case hex pairs separated by spaces, for the logs. */
    public static String getByteArrayToHexString(byte[] bytes) {
        return FactoryDataBody.printHexString(bytes);
    }
}
