package com.branoro.ai.aircondition.activities;

import com.example.mideaoem.data.dehumidificator.DeHumidification;
import com.example.mideaoem.data.humidification.Humidification;
import com.example.mideatest.network.Content;

/**
 * The humidifier's control page (type 0xFD): the dehumidifier's page and frames, with a
 * humidifier's modes (target humidity, continuous, smart) and its status kept in
 * Content.currHumi.
 */
public class HumidifierActivity extends DehumidifierActivity {

    @Override
    protected int[] modes() {
        return new int[]{MODE_SET, MODE_CONTINUOUS, MODE_SMART};
    }

    @Override
    protected void keep(DeHumidification status) {
        if (status instanceof Humidification) {
            Content.currHumi = (Humidification) status;
        }
    }

    @Override
    protected DeHumidification copy(DeHumidification from) {
        Humidification to = new Humidification();
        copyInto(from, to);
        return to;
    }
}
