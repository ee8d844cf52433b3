/*
 * Shows placement statistics as eight images on a portrait-only screen, each a drawable that Glide
 * loads into its own ImageView. The screen has no other behaviour.
 */
package com.zalnonix.Design;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnonix.R;
import com.bumptech.glide.Glide;

public class Design_Placement_StatisticActivity extends AppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placement_statistic);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Looked up after setContentView. Each id must exist in this layout, or the later into
        // call receives a null view and fails.
        ImageView placement_statistic_placement_overview=(ImageView)findViewById(R.id.placement_statistic_placement_overview);
        ImageView placement_statistic_placement_overview1=(ImageView)findViewById(R.id.placement_statistic_placement_overview1);
        ImageView placement_statistic_placement_tech_breakup=(ImageView)findViewById(R.id.placement_statistic_placement_tech_breakup);
        ImageView placement_statistic_placement_designation_breakup=(ImageView)findViewById(R.id.placement_statistic_placement_designation_breakup);
        ImageView placement_statistic_placement_package_breakup=(ImageView)findViewById(R.id.placement_statistic_placement_package_breakup);
        ImageView placement_statistic_placement_location_breakup=(ImageView)findViewById(R.id.placement_statistic_placement_location_breakup);
        ImageView placement_statistic_placement_cdpa_breakup=(ImageView)findViewById(R.id.placement_statistic_placement_cdpa_breakup);
        ImageView placement_statistic_placement_medium_breakup=(ImageView)findViewById(R.id.placement_statistic_placement_medium_breakup);

        // Glide.with(this) ties each request to this activity's lifecycle, so loading pauses or
        // stops along with it. Images are decoded and scaled to their views off the main thread.
        Glide.with(this).load(R.drawable.placement_overview).into(placement_statistic_placement_overview);
        Glide.with(this).load(R.drawable.placement_overview1).into(placement_statistic_placement_overview1);
        Glide.with(this).load(R.drawable.placement_tech_breakup).into(placement_statistic_placement_tech_breakup);
        Glide.with(this).load(R.drawable.placement_designation_breakup).into(placement_statistic_placement_designation_breakup);
        Glide.with(this).load(R.drawable.placement_package_breakup).into(placement_statistic_placement_package_breakup);
        Glide.with(this).load(R.drawable.placement_location_breakup).into(placement_statistic_placement_location_breakup);
        Glide.with(this).load(R.drawable.placement_cgpa_breakup).into(placement_statistic_placement_cdpa_breakup);
        Glide.with(this).load(R.drawable.placement_medum_breakup).into(placement_statistic_placement_medium_breakup);

    }}
