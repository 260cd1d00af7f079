package com.branoro.api.model;

import java.io.Serializable;

/**
 * An appointment (timer) of an appliance (Content keeps the on and off ones being edited).
 */
public class DeviceAppoint implements Serializable {
}
