/*
 * Portrait-only screen whose content comes entirely from the activity_non_technical_tip layout;
 * the code only sets that layout and locks the orientation.
 */
package com.zalnonix.Design;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnonix.R;

public class Design_Non_Technical_TipsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_non_technical_tip);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }}
