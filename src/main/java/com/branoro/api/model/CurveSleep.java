package com.branoro.api.model;

import java.io.Serializable;

/**
 * A sleep curve of an air conditioner (Content keeps the current and the virtual ones).
 */
public class CurveSleep implements Serializable {
}
