package com.branoro.ai.aircondition.activities;

import com.example.mideatest.network.Content;

/**
 * The timer that turns the unit off: TimerActivity for Content.off_appoint (none: a new one).
 */
public class TimerOffActivity extends TimerActivity {

    @Override
    public void loadData() {
        mAppoint = toAppoint(Content.off_appoint, 1);
        super.loadData();
    }
}
