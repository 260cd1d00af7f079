/*
 * Keeps at most one scan running, owned through the socket field: startScan opens a socket and a
 * daemon thread on it, and stopScan closes the socket, which ends that thread's loop. Answers are
 * parsed into DiscoveredDevice and handed to the ordinary listeners first, then to the background
 * ones. Adding a listener does not start a scan.
 */
package com.branoro.iot.sdk;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Finds appliances on the local network: while scanning it sends a discovery probe (LanFrame
 * 0x7A) once a second to the one address the settings name (DeviceSettings, this machine by
 * default; never a broadcast) and hands each answer to the listeners, on the scan thread.
 * The scan stops when it is told to or its last listener leaves.
 */
public class ScanManager {
    private static final String TAG = "ScanManager";
    private static final ScanManager INSTANCE = new ScanManager();

    public interface ScanListener {
        void onDeviceFound(DiscoveredDevice device);
    }

    /**
     * Copy-on-write lists, so the scan thread can iterate while other threads add or remove
     * listeners.
     */
    private final List<ScanListener> listeners = new CopyOnWriteArrayList<>();
    private final List<ScanListener> backgroundListeners = new CopyOnWriteArrayList<>();
    /**
     * Set while a scan runs and cleared by stopScan; it is read and written only under this
     * object's lock.
     */
    private DatagramSocket socket;

    public static ScanManager getInstance() {
        return INSTANCE;
    }

    public void addListener(ScanListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** A listener that keeps hearing while the app is in the background. */
    public void addBackgroundListener(ScanListener listener) {
        if (!backgroundListeners.contains(listener)) {
            backgroundListeners.add(listener);
        }
    }

    public void removeListener(ScanListener listener) {
        listeners.remove(listener);
        backgroundListeners.remove(listener);
        if (listeners.isEmpty() && backgroundListeners.isEmpty()) {
            stopScan();
        }
    }

    public synchronized void startScan() {
        if (socket != null) {
            return;
        }
        final InetAddress host;
        final int port = DeviceSettings.getInt(DeviceSettings.SCAN_PORT, 6445);
        final DatagramSocket scanSocket;
        try {
            // Address and port are read from DeviceSettings at each start. An unknown host or a
            // socket error is logged and leaves no scan running.
            host = InetAddress.getByName(DeviceSettings.get(DeviceSettings.SCAN_ADDRESS, "127.0.0.1"));
            scanSocket = new DatagramSocket();
            // Each receive waits at most one second, so the thread gets control back to send the
            // next probe even when nothing answers.
            scanSocket.setSoTimeout(1000);
        } catch (IOException e) {
            Logger.error(TAG, "scan not started: " + e.getMessage());
            return;
        }
        // The thread holds its own reference to the socket, so after a stop and restart the old
        // thread sees its closed socket and exits.
        socket = scanSocket;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                scan(scanSocket, host, port);
            }
        }, "device-scan");
        thread.setDaemon(true);
        thread.start();
    }

    public synchronized void stopScan() {
        if (socket != null) {
            socket.close();
            socket = null;
        }
    }

    private void scan(DatagramSocket scanSocket, InetAddress host, int port) {
        byte[] probe = new LanFrame(LanFrame.CMD_DISCOVER, null).toBytes();
        byte[] buffer = new byte[1024];
        // The close in stopScan makes a blocked receive or send throw, and the check in the catch
        // below then ends the loop quietly.
        while (!scanSocket.isClosed()) {
            try {
                scanSocket.send(new DatagramPacket(probe, probe.length, host, port));
                // Answers are read until one second after the send, or until a receive times out,
                // whichever comes first; then a new probe goes out.
                long until = System.currentTimeMillis() + 1000;
                while (System.currentTimeMillis() < until) {
                    // The buffer is reused for each packet, and read copies the body out before
                    // the next receive. An answer over 1024 bytes is cut short and fails
                    // LanFrame.parse.
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    try {
                        scanSocket.receive(packet);
                    } catch (SocketTimeoutException e) {
                        break;
                    }
                    DiscoveredDevice device = read(packet);
                    if (device != null) {
                        for (ScanListener listener : listeners) {
                            listener.onDeviceFound(device);
                        }
                        for (ScanListener listener : backgroundListeners) {
                            listener.onDeviceFound(device);
                        }
                    }
                }
            } catch (IOException e) {
                // Only an error on an open socket is treated as a failure; it is logged, and the
                // loop waits a second before the next probe so it does not retry at once.
                if (!scanSocket.isClosed()) {
                    Logger.error(TAG, "scan failed: " + e.getMessage());
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException ie) {
                        return;
                    }
                }
            }
        }
    }

    private static DiscoveredDevice read(DatagramPacket packet) {
        LanFrame frame = LanFrame.parse(packet.getData(), packet.getLength());
        // Anything that is not a whole, valid frame with the discovery command is ignored, as is a
        // body that is not JSON.
        if (frame == null || frame.command != LanFrame.CMD_DISCOVER) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(new String(frame.body, StandardCharsets.UTF_8));
            return new DiscoveredDevice(packet.getAddress().getHostAddress(), json.optString("sn"),
                    json.optString("type"), json.optString("mac"), json.optInt("port"));
        } catch (JSONException e) {
            Logger.error(TAG, "bad answer: " + e.getMessage());
            return null;
        }
    }
}
