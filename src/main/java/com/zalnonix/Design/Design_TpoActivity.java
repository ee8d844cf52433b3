/*
 * Shows the screen laid out in activity_tpo and keeps it in portrait orientation; onCreate is the
 * only method, and the activity holds no state of its own.
 */
package com.zalnonix.Design;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnonix.R;

/**
 * Static screen: everything shown comes from activity_tpo, and the orientation is locked to
 * portrait.
 */
public class Design_TpoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tpo);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
