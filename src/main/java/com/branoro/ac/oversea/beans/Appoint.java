package com.branoro.ac.oversea.beans;

import java.io.Serializable;

/**
 * An appointment (timer) as the cloud lists it.
 */
public class Appoint implements Serializable {
}
