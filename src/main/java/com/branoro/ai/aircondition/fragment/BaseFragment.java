package com.branoro.ai.aircondition.fragment;

import android.support.v4.app.Fragment;
import android.util.Log;

/**
 * Base of the app's fragments: a log line under the app's tag, and refresh(), which a page
 * overrides to redraw itself from what it holds.
 */
public class BaseFragment extends Fragment {

    public void printLog(String text) {
        Log.i("JUNE", text);
    }

    public void refresh() {
    }
}
