package com.gtdev5.geetolsdk.mylibrary.util;

import android.widget.Toast;

/**
 * Stand-in for the vendor SDK's ToastUtils (not served by any registry): long toasts shown with
 * the context Utils holds.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showLongToast(String text) {
        Toast.makeText(Utils.getContext(), text, Toast.LENGTH_LONG).show();
    }
}
