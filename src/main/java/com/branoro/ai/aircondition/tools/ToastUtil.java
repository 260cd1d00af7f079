/*
 * Hands both message-string and string-resource toasts to ToastUtils, adding no behaviour of its
 * own.
 */
package com.branoro.ai.aircondition.tools;

import android.content.Context;

public class ToastUtil {

    /*
     *messege形式的toast
     */
    public static void show(Context context, String msg){
        ToastUtils.show(context, msg);
    }

    /*
     *strign.xml形式的toast
     */
    public static void show(Context context, int resId){
        ToastUtils.show(context, resId);
    }
}
