/*
 * Builds 16-value arrays of unsigned bytes for outgoing data. The first two values are random, and
 * the other fourteen come from a SnResolver.md5 digest of six SN bytes followed by the time
 * string. Each issued array is recorded in the static mappingTable with the time it was issued. If
 * a new array equals one issued within the last 120000 ms, it is thrown away and built again. The
 * class also formats arrays as hex and makes a random 16-character alphanumeric code.
 */
package com.branoro.iot.sdk;

import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

/**
 * 生成唯一ID，用来生成发送数据的唯一随机码，保证每次发送数据的时候该值都不同
 */
public class IdGenerator {

    public static final String TAG = "e6";
    /**
     * 是生成随机码的映射表，key为随机数组值，value为生成该随机数组的时间
     */
    public static Map<int[], Long> mappingTable = new HashMap<>();

    // 单例对象
    public static IdGenerator instance;

    /**
     * Creates the instance lazily on the first call.
     */
    public static IdGenerator getInstance() {
        if (instance == null) {
            synchronized (IdGenerator.class) {
                instance = new IdGenerator();
            }
        }
        return instance;
    }


    /**
     * 根据sn和当前时间生成唯一的随机码（16个字节）
     *
     * @param sn sn码，(原始sn，非加密后的)
     * @param epochTimeStr 时间字符串
     * @return 随机数组，前2个为随机数，后14个取自md5结果
     */
    public int[] createRandomArray(String sn, String epochTimeStr) {
        int[] randomArray = new int[16];
        // The all-zero array returned for a null sn is never recorded in mappingTable.
        if (sn == null) {
            return randomArray;
        }

        // Only the first 6 decoded bytes are used, so sn must decode to at least 6 bytes (12 hex
        // characters); a shorter sn makes arraycopy throw IndexOutOfBoundsException.
        byte[] snCode = HexUtils.hexToBytes(sn);
        byte[] epochTimeBytes = new byte[0];
        try {
            // If this fails, epochTimeBytes stays empty and the digest covers only the 6 SN bytes.
            epochTimeBytes = epochTimeStr.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.error(TAG, "create random code failed : " + e.getMessage());
        }


        // Bytes 0 to 5 hold the SN and the time bytes follow; for example, a 13-character time
        // string gives a 19-byte source.
        byte[] newSource = new byte[6 + epochTimeBytes.length];
        System.arraycopy(snCode, 0, newSource, 0, 6);
        System.arraycopy(epochTimeBytes, 0, newSource, 6, epochTimeBytes.length);
        Logger.debug(TAG, "newSource: " + HexUtils.bytesToHex(newSource));

        byte[] md5Array = SnResolver.md5(newSource);
        Logger.debug(TAG, "md5Array: " + HexUtils.bytesToHex(md5Array));

        // The two random prefix bytes make repeated calls with the same sn and time give different
        // arrays, with 65536 possible prefixes.
        Random random = new SecureRandom();
        byte[] prefix = new byte[2];
        random.nextBytes(prefix);
        // Indexes 0 and 1 take the prefix, and indexes 2 to 15 take digest bytes 0 to 13, so the
        // last two digest bytes are unused.
        for (int i = 0; i < 16; i++) {
            if (i < 2) {
                randomArray[i] = toUnsignedInt(prefix[i]);
            } else {
                randomArray[i] = toUnsignedInt(md5Array[i - 2]);
            }

        }

        // int[] keys are compared by identity in a HashMap, so the lookup uses Arrays.equals in
        // findRecentKey instead of containsKey. That scan also removes entries older than 120000
        // ms.
        int[] existingKey = findRecentKey(randomArray);
        if (existingKey != null) {
            // 1000 * 60 * 2 = 120000 ms. Because findRecentKey has already removed older entries,
            // the else branch runs only when the clock passes the limit between the two time
            // reads.
            if (System.currentTimeMillis() - mappingTable.get(existingKey) <= 1000 * 60 * 2) {
                Logger.warn(TAG, "repeat:" + 0);
                // The retry draws a new prefix; the fourteen digest values stay the same because
                // the inputs do not change.
                return createRandomArray(sn, epochTimeStr);
            } else {
                mappingTable.remove(existingKey);
                mappingTable.put(randomArray, System.currentTimeMillis());
            }
        } else {
            mappingTable.put(randomArray, System.currentTimeMillis());
        }

        Logger.debug(TAG, "put into mapping table : random array = " + HexUtils.arrayToString(randomArray));
        return randomArray;
    }

    private static int[] findRecentKey(int[] array) {
        long now = System.currentTimeMillis();
        int[] match = null;
        Iterator<Map.Entry<int[], Long>> iterator = mappingTable.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<int[], Long> entry = iterator.next();
            if (now - entry.getValue() > 1000 * 60 * 2) {
                iterator.remove();
            } else if (Arrays.equals(entry.getKey(), array)) {
                match = entry.getKey();
            }
        }
        return match;
    }


    /**
     * Maps -128..-1 to 128..255; for example, (byte) 0xF0 is -16 and becomes 240.
     */
    public final int toUnsignedInt(byte b) {
        int result = b;
        if (b < 0) {
            result = (int) b + 256;
        }
        return result;
    }

    /**
     * 将数组变成十六进制字符串
     *
     * @param randomArray 随机数组
     * @return 十六进制字符串，数组为null时返回空串
     */
    public String arrayToHex(int[] randomArray) {
        if (randomArray == null) {
            return "";
        }

        StringBuilder stringBuilder = new StringBuilder();
        for (int i : randomArray) {
            // Pads values below 16 to two digits, so 10 gives "0a" and 200 gives "c8".
            if (i < 16) {
                stringBuilder.append("0" + Integer.toHexString(i));
            } else {
                stringBuilder.append(Integer.toHexString(i));
            }
        }
        return stringBuilder.toString();
    }

    public byte[] generateRandomCode() {
        byte[] randomCodeBytes = new byte[16];
        String random = "012456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        char[] randomCodeChar = new char[16];
        Random randomChar = new SecureRandom();
        for (int i = 0; i < 16; i++) {
            // The alphabet holds 61 characters, and nextInt(61) returns 0 to 60, so every index is
            // valid.
            int index = randomChar.nextInt(61);
            randomCodeChar[i] = random.charAt(index);
            // Every character in the alphabet is ASCII, so the cast keeps its code unchanged.
            randomCodeBytes[i] = (byte) randomCodeChar[i];
        }
        return randomCodeBytes;
    }

}
