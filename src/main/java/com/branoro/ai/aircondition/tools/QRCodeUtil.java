package com.branoro.ai.aircondition.tools;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * QR codes: the picture of a text (the share screen's code) and the check of a unit's code read by
 * the scanner when adding a device.
 */
public class QRCodeUtil {
    private static final int QR_SIZE = 500;

    /** A black-on-white QR code of the content, QR_SIZE pixels square; null when it cannot be encoded. */
    public static Bitmap createQRImage(String content) {
        if (content == null || content.isEmpty()) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE, hints);
        } catch (WriterException e) {
            return null;
        }
        int[] pixels = new int[QR_SIZE * QR_SIZE];
        for (int y = 0; y < QR_SIZE; y++) {
            for (int x = 0; x < QR_SIZE; x++) {
                pixels[y * QR_SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(QR_SIZE, QR_SIZE, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, QR_SIZE, 0, 0, QR_SIZE, QR_SIZE);
        return bitmap;
    }

    /**
     * A unit's own code: its serial number, letters and digits, whose last four characters end
     * the name of the network the unit opens in AP mode ("net_" + type + "_" + those four).
     */
    public static boolean isQrCodeValid(String code) {
        return code != null && code.matches("[0-9A-Za-z]{4,}");
    }
}
