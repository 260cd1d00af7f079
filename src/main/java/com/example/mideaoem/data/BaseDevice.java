package com.example.mideaoem.data;

import java.io.Serializable;

/**
 * Common parent of the device states the frame bodies read and the responses fill (DeviceStatus,
 * DeHumidification).
 */
public abstract class BaseDevice implements Serializable {
}
