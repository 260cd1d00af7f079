/*
 * Shows a one-button message dialog built from string resources at once, and returns it so the
 * caller can dismiss it later.
 */
package com.branoro.ai.aircondition.tools;

import android.content.Context;
import android.content.DialogInterface;

/**
 * One-button notices.
 */
public class DialogUtils {

    /**
     * A null listener makes the button simply dismiss the dialog, following CustomDialog's button
     * binding.
     */
    public static CustomDialog showDialog(Context context, int messageId, int buttonId,
                                          DialogInterface.OnClickListener listener) {
        CustomDialog dialog = new CustomDialog.Builder(context)
                .setMessage(messageId)
                .setPositiveButton(buttonId, listener)
                .create();
        dialog.show();
        return dialog;
    }
}
