/*
 * Stand-in for an appliance's BLE module while it is configured. It takes the frames the phone
 * writes (AA 55 | len | msgId | type | content | -(sum of len..content)) and answers with the
 * same msgId: on FF81 the plain key exchange (0x01: its EC public key, X.509; 0x02: the phone's
 * key, answered 0 - both sides then use the first 16 bytes of SHA-256 of the ECDH secret), on
 * FF91 commands whose content is AES (ECB) with that key: 0x63 its sn (0 + 32 ASCII bytes), 0x68
 * the router (BSSID 6 | 01 | ssid len | pwd len | ssid | pwd | auth 16 | channel), after which it
 * joins the router with the auth bytes (hex) as its random code. Answers go out on FF82 / FF92.
 */
package com.branoro.stub.appliance;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.spec.SecretKeySpec;

public class BleAppliance {
    public static final UUID KEY_WRITE = uuid("FF81");
    public static final UUID KEY_NOTIFY = uuid("FF82");
    public static final UUID DATA_WRITE = uuid("FF91");
    public static final UUID DATA_NOTIFY = uuid("FF92");

    public final NewAppliance appliance;
    /** The command types taken, in order. */
    public final List<Integer> commands = new ArrayList<>();
    private final KeyPair keys;
    private byte[] sessionKey;
    private final Map<UUID, ByteArrayOutputStream> buffers = new HashMap<>();

    public BleAppliance(NewAppliance appliance) throws GeneralSecurityException {
        this.appliance = appliance;
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        keys = generator.generateKeyPair();
    }

    public static UUID uuid(String shortId) {
        return UUID.fromString("0000" + shortId + "-0000-1000-8000-00805F9B34FB");
    }

    /** The notifications (characteristic, value) the appliance sends on a write to characteristic. */
    public synchronized List<Map.Entry<UUID, byte[]>> onWrite(UUID characteristic, byte[] chunk) {
        List<Map.Entry<UUID, byte[]>> out = new ArrayList<>();
        ByteArrayOutputStream buffer = buffers.computeIfAbsent(characteristic, k -> new ByteArrayOutputStream());
        buffer.write(chunk, 0, chunk.length);
        byte[] data = buffer.toByteArray();
        while (data.length >= 3) {
            if ((data[0] & 0xFF) != 0xAA || data[1] != 0x55 || data[2] < 4) {
                data = Arrays.copyOfRange(data, 1, data.length);
                continue;
            }
            int len = data[2];
            if (data.length < len + 2) break;
            byte[] frame = Arrays.copyOf(data, len + 2);
            data = Arrays.copyOfRange(data, len + 2, data.length);
            byte sum = 0;
            for (int i = 2; i <= len + 1; i++) sum += frame[i];
            if (sum != 0) continue;
            try {
                Map.Entry<UUID, byte[]> answer = answer(characteristic, frame[3] & 0xFF, frame[4], Arrays.copyOfRange(frame, 5, len + 1));
                if (answer != null) out.add(answer);
            } catch (GeneralSecurityException e) {
                // a frame it can't read gets no answer
            }
        }
        buffer.reset();
        buffer.write(data, 0, data.length);
        return out;
    }

    private Map.Entry<UUID, byte[]> answer(UUID characteristic, int msgId, byte type, byte[] content) throws GeneralSecurityException {
        commands.add(type & 0xFF);
        if (KEY_WRITE.equals(characteristic)) {
            if (type == 0x01) {
                return new AbstractMap.SimpleEntry<>(KEY_NOTIFY, frame(msgId, type, keys.getPublic().getEncoded()));
            }
            if (type == 0x02) {
                KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
                agreement.init(keys.getPrivate());
                agreement.doPhase(KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(content)), true);
                sessionKey = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(agreement.generateSecret()), 16);
                return new AbstractMap.SimpleEntry<>(KEY_NOTIFY, frame(msgId, type, new byte[]{0}));
            }
            return null;
        }
        if (!DATA_WRITE.equals(characteristic) || sessionKey == null) return null;
        byte[] body = aes(Cipher.DECRYPT_MODE, content);
        byte[] reply;
        if (type == 0x63) {
            reply = new byte[33];
            byte[] sn = appliance.sn.getBytes(StandardCharsets.US_ASCII);
            System.arraycopy(sn, 0, reply, 1, Math.min(32, sn.length));
        } else if (type == 0x68) {
            int ssidLen = body[7] & 0xFF;
            int pwdLen = body[8] & 0xFF;
            String ssid = new String(body, 9, ssidLen, StandardCharsets.UTF_8);
            String password = new String(body, 9 + ssidLen, pwdLen, StandardCharsets.UTF_8);
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 16; i++) code.append(String.format("%02x", body[9 + ssidLen + pwdLen + i] & 0xFF));
            appliance.joinRouter(ssid, password, code.toString());
            reply = new byte[]{0};
        } else {
            return null;
        }
        return new AbstractMap.SimpleEntry<>(DATA_NOTIFY, frame(msgId, type, aes(Cipher.ENCRYPT_MODE, reply)));
    }

    private byte[] aes(int mode, byte[] data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(sessionKey, "AES"));
        return cipher.doFinal(data);
    }

    private static byte[] frame(int msgId, byte type, byte[] content) {
        int len = content.length + 4;
        byte[] frame = new byte[len + 2];
        frame[0] = (byte) 0xAA;
        frame[1] = 0x55;
        frame[2] = (byte) len;
        frame[3] = (byte) msgId;
        frame[4] = type;
        System.arraycopy(content, 0, frame, 5, content.length);
        byte sum = 0;
        for (int i = 2; i <= len; i++) sum += frame[i];
        frame[len + 1] = (byte) -sum;
        return frame;
    }
}
