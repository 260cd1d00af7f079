/*
 * Stand-in for the phone's Bluetooth stack, under Robolectric's Bluetooth shadows: when the app
 * opens a GATT link to the appliance's address, the link offers the appliance's services (FF80
 * FF81/FF82, FF90 FF91/FF92, FFC0 FFC1/FFC2), connects, carries each write to the BleAppliance
 * and its answers back as notifications. Callbacks arrive later on the main looper, as a phone's
 * stack delivers them, never inside the call that caused them.
 */
package com.branoro.stub.appliance;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Hooks every GATT link the app opens to this device so that it offers three services, each with a
 * write and a notify characteristic, and forwards each shadow callback to the app's own callback
 * by posting it to the main looper. Each written value goes to BleAppliance.onWrite, and any
 * answers come back as onCharacteristicChanged on the matching notify characteristic. The written
 * bytes are cloned and set again before the app's write callback runs, so that callback still sees
 * the value that was written, even if the characteristic's value changes in the meantime.
 */
public class BleGattBridge {
    private static final UUID CCC = BleAppliance.uuid("2902");

    public static void attach(final BluetoothDevice device, final BleAppliance appliance) {
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            final ShadowBluetoothGatt shadow = shadowOf(gatt);
            final Map<UUID, BluetoothGattCharacteristic> characteristics = new HashMap<>();
            service(shadow, characteristics, "FF80", "FF81", "FF82");
            service(shadow, characteristics, "FF90", "FF91", "FF92");
            service(shadow, characteristics, "FFC0", "FFC2", "FFC1");
            shadow.setGattCallback(new Forwarder(shadow.getGattCallback(), appliance, characteristics));
            post(() -> shadow.notifyConnection(device.getAddress()));
        });
    }

    private static void service(ShadowBluetoothGatt shadow, Map<UUID, BluetoothGattCharacteristic> all,
                                String serviceId, String writeId, String notifyId) {
        BluetoothGattService service = new BluetoothGattService(BleAppliance.uuid(serviceId), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(BleAppliance.uuid(writeId),
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(BleAppliance.uuid(notifyId),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        for (BluetoothGattCharacteristic c : new BluetoothGattCharacteristic[]{write, notify}) {
            c.addDescriptor(new BluetoothGattDescriptor(CCC, BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(c);
            shadow.allowCharacteristicNotification(c);
            all.put(c.getUuid(), c);
        }
        shadow.addDiscoverableService(service);
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Hands the shadow's callbacks to the app later; writes also go to the appliance. */
    private static class Forwarder extends BluetoothGattCallback {
        private final BluetoothGattCallback app;
        private final BleAppliance appliance;
        private final Map<UUID, BluetoothGattCharacteristic> characteristics;

        Forwarder(BluetoothGattCallback app, BleAppliance appliance, Map<UUID, BluetoothGattCharacteristic> characteristics) {
            this.app = app;
            this.appliance = appliance;
            this.characteristics = characteristics;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            post(() -> app.onConnectionStateChange(gatt, status, newState));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            post(() -> app.onServicesDiscovered(gatt, status));
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            post(() -> app.onMtuChanged(gatt, mtu, status));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            post(() -> app.onDescriptorWrite(gatt, descriptor, status));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            final byte[] written = characteristic.getValue().clone();
            post(() -> {
                characteristic.setValue(written);
                app.onCharacteristicWrite(gatt, characteristic, status);
            });
            List<Map.Entry<UUID, byte[]>> answers = appliance.onWrite(characteristic.getUuid(), written);
            for (Map.Entry<UUID, byte[]> answer : answers) {
                final BluetoothGattCharacteristic notify = characteristics.get(answer.getKey());
                final byte[] value = answer.getValue();
                post(() -> {
                    notify.setValue(value);
                    app.onCharacteristicChanged(gatt, notify);
                });
            }
        }
    }
}
