package com.example.mideaoem.model;

import java.io.Serializable;

/**
 * What a dehumidifier's capability (B5) answer offers: automatic dehumidifying and the dirty
 * filter reminder.
 */
public class DeHumiFunctions implements Serializable {
    private static final long serialVersionUID = 1L;
    public boolean AutoDehumi;
    public boolean DirtyFilter;
}
