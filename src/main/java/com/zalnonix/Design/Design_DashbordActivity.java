/*
 * Serves as the portrait-only dashboard. Nine buttons each open another screen by explicit intent,
 * and a floating button shares a promotional text through the system chooser. A further button
 * opens a store search only when ConnectivityChecker reports a connection and shows an alert
 * otherwise. Leaving takes two back presses within two seconds; this is tracked by the exitPending
 * flag, which a delayed Handler task clears.
 */
package com.zalnonix.Design;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.zalnonix.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import network.ConnectivityChecker;

public class Design_DashbordActivity extends AppCompatActivity {
    Button messagesButton,instituteProfileButton,tipsSummaryButton,studentTipsButton,tpoButton;
    Button aswdcButton,placementStatisticButton,departmentProfileButton,developerButton,moreAppButton;
    FloatingActionButton shareFab;
    /**
     * The same object as this, kept so the anonymous listeners can pass the activity as a Context
     * without writing the outer class name.
     */
    Activity activity;
    /**
     * True from the first back press until the two-second window ends. While it is true, the next
     * back press closes the activity.
     */
    boolean exitPending = false;
    @Override
    public void onBackPressed() {
        // A second press inside the window falls through to the normal back handling, which
        // finishes this activity.
        if (exitPending) {
            super.onBackPressed();
            return;
        }
        exitPending = true;

        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "Press once again to exit...", Snackbar.LENGTH_LONG);
        // A Handler made this way binds to the calling thread's looper, here the main thread, so
        // the reset runs on the UI thread after 2000 ms. For example, presses at 0 s and 1.5 s
        // exit, while presses at 0 s and 2.5 s each just show the snackbar.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                exitPending = false;
            }
        }, 2000);
        snackbar.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashbord);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activity=this;

        shareFab=(FloatingActionButton)findViewById(R.id.fab_share);
        shareFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SEND with text/plain lets any app that accepts shared text receive the
                // message. createChooser makes the picker appear every time instead of using a
                // remembered default.
                Intent shareIntent=new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT,"Download wonderfull APP for Placement Tips of B.E. (CE/IT) from Play Store: http://share.example/placementtips It gives great idea  about how to prepare for placement.");
                startActivity(Intent.createChooser(shareIntent, "Suggest to Friends"));
            }
        });
        messagesButton=(Button)findViewById(R.id.dashbord_btn_messeges);
        instituteProfileButton=(Button)findViewById(R.id.dashbord_btn_institute_profile);
        tipsSummaryButton=(Button)findViewById(R.id.dashbord_btn_tips_summary);
        studentTipsButton=(Button)findViewById(R.id.dashbord_btn_student_tips);
        placementStatisticButton=(Button)findViewById(R.id.dashbord_btn_tips_placement_statistic);
        departmentProfileButton=(Button)findViewById(R.id.dashbord_btn_department_profile);
        aswdcButton=(Button)findViewById(R.id.dashbord_btn_aswdc);
        tpoButton=(Button)findViewById(R.id.dashbord_btn_tpo);
        developerButton=(Button)findViewById(R.id.dashbord_btn_developer);
        moreAppButton=(Button)findViewById(R.id.dashboard_btn_moreapp);
        // Each of the next nine listeners starts one screen by explicit intent. This dashboard
        // stays on the back stack beneath it, so Back returns here.
        messagesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Design_DashbordActivity.this, Design_MessageActivity.class);
                startActivity(intent);
            }
        });
        instituteProfileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Design_DashbordActivity.this, Design_Institute_ProfileActivity.class);
                startActivity(intent);
            }
        });
        tipsSummaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Design_DashbordActivity.this, Design_Tips_SummaryActivity.class);
                startActivity(intent);
            }
        });
        studentTipsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Design_DashbordActivity.this, Design_Students_TipsActivity.class);
                startActivity(intent);
            }
        });
        placementStatisticButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Design_DashbordActivity.this, Design_Placement_StatisticActivity.class);
                startActivity(intent);
            }
        });
        tpoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Design_DashbordActivity.this, Design_TpoActivity.class);
                startActivity(intent);
            }
        });
        departmentProfileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Design_DashbordActivity.this, Design_Department_ProfileActivity.class);
                startActivity(intent);
            }
        });
        aswdcButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Design_DashbordActivity.this, Design_ASWDCActivity.class);
                startActivity(intent);
            }
        });
        developerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Design_DashbordActivity.this, Design_DeveloperActivity.class);
                startActivity(intent);
            }
        });
        moreAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check runs on every click rather than once at startup, so a connection
                // gained or lost later is noticed.
                if (ConnectivityChecker.isConnected(activity) == true) {
                    // The market scheme needs an installed store app to resolve this intent.
                    Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Lakeside+College"));
                    startActivity(intent);
                }
                else {
                    AlertDialog.Builder alb = new AlertDialog.Builder(activity);
                    alb.setMessage("Please check your internet connection");
                    // A null listener means OK only dismisses the dialog, and setting it
                    // cancelable lets Back close it as well.
                    alb.setPositiveButton("OK", null);
                    alb.setCancelable(true);
                    alb.create().show();
                }

            }
        });
    }}
