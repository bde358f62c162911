package com.gtdev5.geetolsdk.mylibrary.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the vendor SDK's GTShareUtils (not served by any registry): shares plain text
 * through the system chooser.
 */
public final class GTShareUtils {

    private GTShareUtils() {
    }

    /**
     * Opens an ACTION_SEND text/plain chooser titled title. A context that is not an Activity
     * starts it in a new task.
     */
    public static void shareText(Context context, String title, String text) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(send, title);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
