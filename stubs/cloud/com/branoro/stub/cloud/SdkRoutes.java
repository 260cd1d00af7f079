/*
 * Stand-in for the cloud's device-side paths the SDK calls while adding an appliance: finding a
 * configured appliance (appliance/sn/apExists) and binding it to the user (appliance/user/bind).
 * Serial numbers travel AES/CBC encrypted with the app key (key = its first 16 characters, IV the
 * next 16, padded with '0'), as lower-case hex; the key is the system property cloud_app_key or
 * whatever a test sets in appKey. A bound appliance joins the Appliances registry as the
 * stand-in of its type, which answers its control frames.
 */
package com.branoro.stub.cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.branoro.stub.appliance.AirConditioner;
import com.branoro.stub.appliance.Appliance;
import com.branoro.stub.appliance.Appliances;
import com.branoro.stub.appliance.Dehumidifier;
import com.branoro.stub.appliance.HeatPump;
import com.branoro.stub.appliance.Humidifier;
import com.branoro.stub.appliance.NewAppliance;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SdkRoutes {
    public static volatile String appKey = System.getProperty("cloud_app_key", "");
    /** The appliances bound here, by appliance id: id, sn, name, type, modelNumber, des, userId. */
    public static final Map<String, JSONObject> BOUND = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_ID = new AtomicLong(17592186044416L);

    static void register(CloudServer cloud) {
        cloud.route("appliance/sn/apExists", SdkRoutes::apExists);
        cloud.route("appliance/user/bind", SdkRoutes::bind);
    }

    /** The configured appliances on a router: by sn, or by random code when the sn is all zeros. */
    private static Object apExists(CloudServer.Call call) throws CloudServer.CloudError {
        String sn = call.required("sn");
        String randomCode = call.param("randomCode");
        String wanted = sn.replace("0", "").isEmpty() ? null : crypt(Cipher.DECRYPT_MODE, sn);
        JSONArray list = new JSONArray();
        for (NewAppliance appliance : NewAppliance.all()) {
            boolean match = wanted != null ? wanted.equals(appliance.sn)
                    : randomCode != null && randomCode.equals(appliance.randomCode);
            if (appliance.onRouter && match) {
                // sn#info: the type's two hex digits at 12..13, the subtype at 16..17.
                String info = "000000000000" + appliance.type.substring(2) + "0000";
                JSONObject item = new JSONObject();
                item.put("sn", crypt(Cipher.ENCRYPT_MODE, appliance.sn + "#" + info));
                list.add(item);
            }
        }
        JSONObject result = new JSONObject();
        result.put("list", list);
        return result;
    }

    private static Object bind(CloudServer.Call call) throws CloudServer.CloudError {
        String userId = call.userId();
        String sn = crypt(Cipher.DECRYPT_MODE, call.required("referSn"));
        NewAppliance appliance = NewAppliance.get(sn);
        if (appliance == null || !appliance.onRouter) {
            throw new CloudServer.CloudError(1300, "appliance not online");
        }
        for (JSONObject bound : BOUND.values()) {
            if (sn.equals(bound.getString("sn"))) {
                if (userId.equals(bound.getString("userId"))) return bound;
                throw new CloudServer.CloudError(1301, "appliance bound to another user");
            }
        }
        JSONObject bound = new JSONObject();
        bound.put("id", String.valueOf(NEXT_ID.getAndIncrement()));
        bound.put("sn", sn);
        bound.put("name", call.required("applianceName"));
        bound.put("type", call.required("applianceType"));
        bound.put("modelNumber", call.param("modelNumber"));
        bound.put("des", call.param("applianceDes"));
        bound.put("onlineStatus", "1");
        bound.put("activeStatus", "1");
        bound.put("userId", userId);
        BOUND.put(bound.getString("id"), bound);
        DeviceRoutes.bind(userId, controlled(bound.getString("id"), sn, bound.getString("name"), appliance.type));
        return bound;
    }

    /** The bound appliance as the stand-in that answers its control frames. */
    private static Appliance controlled(String id, String sn, String name, String type) {
        switch (type.toUpperCase()) {
            case "0XC3": return new HeatPump(id, sn, name);
            case "0XA1": return new Dehumidifier(id, sn, name);
            case "0XFD": return new Humidifier(id, sn, name);
            default: return new AirConditioner(id, sn, name);
        }
    }

    private static String crypt(int mode, String text) throws CloudServer.CloudError {
        StringBuilder padded = new StringBuilder(appKey == null ? "" : appKey);
        while (padded.length() < 32) padded.append('0');
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(padded.substring(0, 16).getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(padded.substring(16, 32).getBytes(StandardCharsets.UTF_8)));
            if (mode == Cipher.ENCRYPT_MODE) {
                StringBuilder hex = new StringBuilder();
                for (byte b : cipher.doFinal(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b & 0xFF));
                return hex.toString();
            }
            byte[] data = new byte[text.length() / 2];
            for (int i = 0; i < data.length; i++) data[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
            return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new CloudServer.CloudError(1002, "bad sn");
        }
    }
}
