package com.tag.core.ui;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the VIP centre of com.tag.core (not served by any registry). VIP purchase is not
 * rebuilt: nothing is sold, and the screen finishes at once with RESULT_CANCELED.
 */
public class VipCenterActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
