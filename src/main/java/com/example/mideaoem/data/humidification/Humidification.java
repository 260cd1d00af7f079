package com.example.mideaoem.data.humidification;

import com.example.mideaoem.data.dehumidificator.DeHumidification;

/**
 * State of a humidifier (type 0xFD). It has the dehumidifier's fields and frames:
 * DataBodyDeHumiRequest builds its control body for type 0xFD.
 */
public class Humidification extends DeHumidification {
}
