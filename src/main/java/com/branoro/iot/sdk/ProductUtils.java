package com.branoro.iot.sdk;

import java.nio.charset.StandardCharsets;

/**
 * Names and codes of appliances. A product id is the type in hex and a 4-character tail, as the
 * BLE name carries them ("ac_1a2b"); an unknown tail is "xxxx".
 */
public class ProductUtils {

    /** "0xAC" for "ac_1a2b"; "" when the id holds no type. */
    public static String getHexCodeByProductId(String productId) {
        if (productId == null) {
            return "";
        }
        int end = productId.indexOf('_');
        String hex = end < 0 ? productId : productId.substring(0, end);
        if (hex.length() != 2) {
            return "";
        }
        return "0x" + hex.toUpperCase();
    }

    public static String buildSignature(String name, String sn, String productId) {
        String source = name + "|" + sn + "|" + productId;
        return HexUtils.bytesToHex(SnResolver.md5(source.getBytes(StandardCharsets.UTF_8)));
    }

    /** The kind's name and the last 4 characters of the sn, e.g. "Air Conditioner_1234". */
    public static String getName(String sn, String type) {
        ProductInfo product = ConfigHelper.getInstance().getProductByHexCode(type);
        String name = product != null ? product.getName() : type;
        if (sn == null || sn.length() < 4) {
            return name;
        }
        return name + "_" + sn.substring(sn.length() - 4);
    }
}
