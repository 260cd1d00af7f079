/*
 * Checks low-level framing rules with no cloud involved. A BleGattDevice is fed raw notifications
 * directly, and a reflection proxy listener records each callback's name and last argument, so the
 * tests can see which frames were accepted, joined or decrypted. The other tests round-trip a
 * serial number through the app-key cipher and check the byte layout of a Wi-Fi configuration
 * packet.
 */
package com.branoro.iot.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.branoro.iot.sdk.common.utils.EncodeAndDecodeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The frame rules of the BLE and local links. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FrameRulesTest {
    /**
     * Notifications on this characteristic carry plain frames; those on DATA_NOTIFY carry AES
     * content that is decrypted with the session key.
     */
    static final String KEY_NOTIFY = "0000FF82-0000-1000-8000-00805F9B34FB";
    static final String DATA_NOTIFY = "0000FF92-0000-1000-8000-00805F9B34FB";
    final List<Object[]> heard = new ArrayList<>();
    /**
     * Every listener method lands in this one handler, which records the call's last argument; in
     * the cases checked here that argument is the delivered bytes.
     */
    final BleGattDevice device = new BleGattDevice("C8:47:8C:00:11:22", (BleDataListener) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[]{BleDataListener.class}, (proxy, method, args) -> {
                heard.add(new Object[]{method.getName(), args[args.length - 1]});
                return null;
            }));

    @Test
    public void bleFramesAreCheckedSplitAndDecrypted() {
        byte[] frame = new BleFrame(1, (byte) 0x01, new byte[]{9, 8, 7}).toBytes();
        byte[] bad = new BleFrame(0, (byte) 0x01, new byte[]{9, 8, 7}).toBytes();
        // Changing the final byte makes the frame fail its check, so the device must drop it.
        bad[bad.length - 1]++;
        device.onDataReceived(KEY_NOTIFY, bad);
        // The good frame arrives split after its fourth byte; the device must hold the first part
        // and deliver one whole frame once the rest arrives.
        device.onDataReceived(KEY_NOTIFY, Arrays.copyOf(frame, 4));
        device.onDataReceived(KEY_NOTIFY, Arrays.copyOfRange(frame, 4, frame.length));
        assertEquals(1, heard.size());
        assertArrayEquals(frame, (byte[]) heard.get(0)[1]);

        // A new link numbers its messages from 0 again.
        device.disconnect();
        device.onDataReceived(KEY_NOTIFY, new BleFrame(0, (byte) 0x02, new byte[]{0}).toBytes());
        assertEquals(2, heard.size());

        device.sessionKey = "0123456789abcdef".getBytes(StandardCharsets.US_ASCII);
        // 26 bytes, so the ciphertext spans two 16-byte AES blocks and decryption must handle more
        // than one block.
        byte[] body = "sn and more than one block".getBytes(StandardCharsets.US_ASCII);
        byte[] content = EncodeAndDecodeUtils.getInstance().encodeAES(body, device.sessionKey);
        device.onDataReceived(DATA_NOTIFY, new BleFrame(3, (byte) 0x63, content).toBytes());
        // The listener receives the decrypted body, not the ciphertext.
        assertArrayEquals(body, (byte[]) heard.get(2)[1]);
    }

    @Test
    public void snRoundTripsThroughTheAppKey() {
        SecurityConfig config = new SecurityConfig("3742e9e5842d4ad59c2db887e12449f9");
        // Encrypted with the key and IV derived from the app key; decodeSn, given the same key and
        // app id, must return the original string.
        String sent = SnResolver.encrypt("000000P0000000Q1#000000000000AC0000", config.getKey(), config.getIv());
        assertEquals("000000P0000000Q1#000000000000AC0000", SnResolver.decodeSn(sent, "3742e9e5842d4ad59c2db887e12449f9", "1117"));
    }

    @Test
    public void configPacketLaysOutUtf8Fields() {
        byte[] token = "0123456789abcdef".getBytes(StandardCharsets.US_ASCII);
        // Traced for these inputs: the SSID length byte sits at 16 (Küche is 6 UTF-8 bytes) with
        // its bytes at 17 to 22, the password length is at 23 (pä55 is 5 bytes) with the password
        // at 24 to 28, then a MAC length of 6 at 29 and its six bytes, a length byte at 36 with
        // its field, and the type byte 0xAC last. Lengths count UTF-8 bytes, not characters.
        byte[] packet = new ConfigPacket("Küche", "pä55", "AA:BB:CC:DD:EE:FF", token, 0xAC, true).toBytes();
        byte[] ssid = "Küche".getBytes(StandardCharsets.UTF_8);
        byte[] pwd = "pä55".getBytes(StandardCharsets.UTF_8);
        assertEquals(ssid.length, packet[16]);
        assertEquals(pwd.length, packet[17 + ssid.length]);
        assertArrayEquals(pwd, Arrays.copyOfRange(packet, 18 + ssid.length, 18 + ssid.length + pwd.length));
        int mac = 18 + ssid.length + pwd.length;
        assertEquals(6, packet[mac]);
        assertEquals((byte) 0xAA, packet[mac + 1]);
        assertEquals((byte) 0xAC, packet[packet.length - 1]);
        // The total is the length byte at mac + 7, plus that field, plus the final type byte: 38
        // plus the field's length here.
        assertEquals(mac + 7 + 1 + packet[mac + 7] + 1, packet.length);
    }
}
