/*
 * Stand-in for an appliance announcing itself on the local network: it listens for the SDK's
 * discovery probes (5A 5A framing, command 0x7A) on this machine and answers each with its sn,
 * type, MAC and configuration port as JSON.
 */
package com.branoro.stub.appliance;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class ApplianceAnnouncer {
    private final NewAppliance appliance;
    private final int configPort;
    private final DatagramSocket socket;

    /** Listens on 127.0.0.1:port (0 = a free port). */
    public ApplianceAnnouncer(NewAppliance appliance, int port, int configPort) throws IOException {
        this.appliance = appliance;
        this.configPort = configPort;
        socket = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        Thread thread = new Thread(this::serve, "appliance-announcer");
        thread.setDaemon(true);
        thread.start();
    }

    public int getPort() {
        return socket.getLocalPort();
    }

    public void close() {
        socket.close();
    }

    private void serve() {
        byte[] buffer = new byte[512];
        while (!socket.isClosed()) {
            try {
                DatagramPacket probe = new DatagramPacket(buffer, buffer.length);
                socket.receive(probe);
                byte[] body = body(buffer, probe.getLength(), (byte) 0x7A);
                if (body == null) {
                    continue;
                }
                JSONObject me = new JSONObject();
                me.put("sn", appliance.sn);
                me.put("type", appliance.type);
                me.put("mac", appliance.mac);
                me.put("port", configPort);
                byte[] answer = frame((byte) 0x7A, me.toJSONString().getBytes(StandardCharsets.UTF_8));
                socket.send(new DatagramPacket(answer, answer.length, probe.getSocketAddress()));
            } catch (IOException e) {
                // closed
            }
        }
    }

    /** 5A 5A | body length (2) | command | body | -(sum from the length on). */
    static byte[] frame(byte command, byte[] body) {
        byte[] frame = new byte[body.length + 6];
        frame[0] = 0x5A;
        frame[1] = 0x5A;
        frame[2] = (byte) (body.length >> 8);
        frame[3] = (byte) body.length;
        frame[4] = command;
        System.arraycopy(body, 0, frame, 5, body.length);
        byte sum = 0;
        for (int i = 2; i < frame.length - 1; i++) sum += frame[i];
        frame[frame.length - 1] = (byte) -sum;
        return frame;
    }

    /** The body of a whole, valid frame of this command at the head of data, else null. */
    static byte[] body(byte[] data, int length, byte command) {
        if (length < 6 || data[0] != 0x5A || data[1] != 0x5A || data[4] != command) return null;
        int bodyLen = ((data[2] & 0xFF) << 8) | (data[3] & 0xFF);
        if (length < bodyLen + 6) return null;
        byte sum = 0;
        for (int i = 2; i < bodyLen + 6; i++) sum += data[i];
        if (sum != 0) return null;
        byte[] body = new byte[bodyLen];
        System.arraycopy(data, 5, body, 0, bodyLen);
        return body;
    }
}
