package com.example.mideaoem.model;

import java.io.Serializable;

/**
 * A humidifier's capability (B5) answer; the humidifier page reads none of it yet.
 */
public class HumiFunctions implements Serializable {
    private static final long serialVersionUID = 1L;
}
