package com.tag.core.ui;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the sign-in screen of com.tag.core (not served by any registry). Sign-in is not
 * rebuilt: nobody is signed in, and the screen finishes at once with RESULT_CANCELED.
 */
public class LoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
