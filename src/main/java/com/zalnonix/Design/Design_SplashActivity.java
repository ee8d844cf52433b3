package com.zalnonix.Design;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnonix.R;

/**
 * Shows the splash layout, locked to portrait, then hands over to the dashboard after a fixed
 * delay.
 */
public class Design_SplashActivity extends AppCompatActivity {

    // this is main activity for splash screen......................

    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //  splash screen for 3 sec and then move to dashboard
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(Design_SplashActivity.this, Design_DashbordActivity.class);
                startActivity(i);

                // close this activity
                finish();
            }
        }, 3000);

    }

    @Override
    protected void onDestroy() {
        // Closing the splash screen before the delay drops the pending hand-over to the dashboard.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
