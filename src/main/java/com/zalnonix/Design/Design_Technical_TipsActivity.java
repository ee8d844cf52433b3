/*
 * Shows the fixed technical-tips layout locked to portrait; no data, views or listeners are set up
 * in code here.
 */
package com.zalnonix.Design;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnonix.R;

public class Design_Technical_TipsActivity extends AppCompatActivity {

    // this is main activity for technical_tips.........................

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_technical_tips);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }
}
