package com.branoro.iot.sdk;

import android.os.Handler;
import android.os.Looper;

import com.branoro.iot.sdk.openapi.common.MSmartCallback;
import com.branoro.iot.sdk.openapi.common.MSmartErrorMessage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Hands the router's SSID and password to an appliance on its access point: a ConfigPacket in a
 * LanFrame (0x68) over TCP to the address and port the settings name (DeviceSettings; this
 * machine and 6116 by default). The token is the random code the appliance reports to the cloud
 * once it is on the router (WanDeviceFinder looks for it). The callback hears the outcome on the
 * main thread: 13056 the appliance can't be reached, 13058 it refused the packet.
 */
public class WifiConfigTask implements Runnable {
    private static final String TAG = "WifiConfigTask";

    public final String ssid;
    public final String password;
    public String mac;
    public byte[] token = IdGenerator.getInstance().generateRandomCode();
    public int type;
    public boolean includeType;
    public String host = DeviceSettings.get(DeviceSettings.CONFIG_ADDRESS, "127.0.0.1");
    public int port = DeviceSettings.getInt(DeviceSettings.CONFIG_PORT, 6116);
    public volatile MSmartCallback callback;

    public WifiConfigTask(String ssid, String password) {
        this.ssid = ssid;
        this.password = password;
    }

    /** The token as the random code the cloud knows the appliance by. */
    public String getRandomCode() {
        return new String(token);
    }

    @Override
    public void run() {
        byte[] frame = new LanFrame(LanFrame.CMD_CONFIG, new ConfigPacket(ssid, password, mac, token, type, includeType).toBytes()).toBytes();
        LanFrame reply;
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(host, port), 5000);
            socket.setSoTimeout(10000);
            OutputStream out = socket.getOutputStream();
            out.write(frame);
            out.flush();
            reply = readFrame(socket.getInputStream());
        } catch (IOException e) {
            Logger.error(TAG, "router info not sent: " + e.getMessage());
            notifyResult(new MSmartErrorMessage(13056, "device not reachable: " + e.getMessage(), null));
            return;
        }
        if (reply == null || reply.command != LanFrame.CMD_CONFIG || reply.body.length < 1 || reply.body[0] != 0) {
            notifyResult(new MSmartErrorMessage(13058, "device refused the router info", null));
            return;
        }
        notifyResult(null);
    }

    private static LanFrame readFrame(InputStream in) throws IOException {
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        byte[] buffer = new byte[256];
        int n;
        while ((n = in.read(buffer)) > 0) {
            received.write(buffer, 0, n);
            byte[] data = received.toByteArray();
            LanFrame frame = LanFrame.parse(data, data.length);
            if (frame != null) {
                return frame;
            }
        }
        return null;
    }

    private void notifyResult(final MSmartErrorMessage error) {
        final MSmartCallback cb = callback;
        if (cb == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    cb.onComplete();
                } else {
                    cb.onError(error);
                }
            }
        });
    }
}
