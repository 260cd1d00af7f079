/*
 * Stand-in for an appliance's access-point side: it listens on this machine for the router
 * info the SDK sends (5A 5A framing, command 0x68, a ConfigPacket: token 16 | len ssid | len pwd |
 * len mac | len ssid GBK [| type]), joins the router with it and answers 0 (taken).
 */
package com.branoro.stub.appliance;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class WifiConfigReceiver {
    private final NewAppliance appliance;
    private final ServerSocket server;

    /** Listens on 127.0.0.1:port (0 = a free port). */
    public WifiConfigReceiver(NewAppliance appliance, int port) throws IOException {
        this.appliance = appliance;
        server = new ServerSocket(port, 5, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "appliance-config");
        thread.setDaemon(true);
        thread.start();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    public void close() throws IOException {
        server.close();
    }

    private void serve() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                byte[] packet = read(socket.getInputStream());
                byte result = packet != null && take(packet) ? (byte) 0 : (byte) 1;
                socket.getOutputStream().write(ApplianceAnnouncer.frame((byte) 0x68, new byte[]{result}));
            } catch (IOException e) {
                // closed or the phone went away
            }
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        byte[] buffer = new byte[256];
        int n;
        while ((n = in.read(buffer)) > 0) {
            received.write(buffer, 0, n);
            byte[] data = received.toByteArray();
            byte[] body = ApplianceAnnouncer.body(data, data.length, (byte) 0x68);
            if (body != null) return body;
        }
        return null;
    }

    private boolean take(byte[] p) {
        if (p.length < 20) return false;
        String token = new String(p, 0, 16, StandardCharsets.US_ASCII);
        int at = 16;
        int ssidLen = p[at++] & 0xFF;
        String ssid = new String(p, at, ssidLen, StandardCharsets.UTF_8);
        at += ssidLen;
        int pwdLen = p[at++] & 0xFF;
        String password = new String(p, at, pwdLen, StandardCharsets.UTF_8);
        appliance.joinRouter(ssid, password, token);
        return true;
    }
}
