package com.branoro.iot.sdk;

import java.io.Serializable;

/**
 * Base of the objects the cloud's replies are read into.
 */
public class BaseInfo implements Serializable {
}
