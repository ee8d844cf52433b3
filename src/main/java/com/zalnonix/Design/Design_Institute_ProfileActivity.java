/*
 * Shows a portrait-only institute profile. A scrolling title is rendered as HTML in a small
 * WebView, eleven slides are added to a SliderLayout, and a text link opens the institute's web
 * site in an external browser.
 */
package com.zalnonix.Design;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnonix.R;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;

public class Design_Institute_ProfileActivity extends AppCompatActivity {
    WebView titleView;
    SliderLayout slider;
    /**
     * Bound to the site text view, whose click starts the browser intent.
     */
    TextView siteLink;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_institute_profile);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        titleView=(WebView)findViewById(R.id.institute_profile_tv_title);
        // The marquee tag makes the WebView scroll the title horizontally. Background and font
        // colours are set inline in the markup because the page has no stylesheet.
        String title="<HTML><HEAD><BODY bgcolor=#34495E><marquee><font color=#ffffff size=5>Lakeside College</marquee></BODY></HEAD></HTML>";
        // A null base URL loads the page as about:blank. Unlike loadData, this call takes the
        // string as-is, so the # in the bgcolor value needs no percent-encoding.
        titleView.loadDataWithBaseURL(null,title,"text/html","utf-8",null);
        slider=(SliderLayout)findViewById(R.id.institute_profile_slider);
        // Slides appear in the order they are added here, so slide one shows
        // slider_institute_profile12.
        final BaseSliderView sliderView1=new DefaultSliderView(Design_Institute_ProfileActivity.this);
        sliderView1.image(R.drawable.slider_institute_profile12);
        slider.addSlider(sliderView1);
        final BaseSliderView sliderView2=new DefaultSliderView(Design_Institute_ProfileActivity.this);
        sliderView2.image(R.drawable.slider_institute_profile1);
        slider.addSlider(sliderView2);
        final BaseSliderView sliderView3=new DefaultSliderView(Design_Institute_ProfileActivity.this);
        sliderView3.image(R.drawable.slider_institute_profile2);
        slider.addSlider(sliderView3);
        final BaseSliderView sliderView4=new DefaultSliderView(Design_Institute_ProfileActivity.this);
        sliderView4.image(R.drawable.slider_institute_profile4);
        slider.addSlider(sliderView4);
        final BaseSliderView sliderView5=new DefaultSliderView(Design_Institute_ProfileActivity.this);
        sliderView5.image(R.drawable.slider_institute_profile5);
        slider.addSlider(sliderView5);
        final BaseSliderView sliderView6=new DefaultSliderView(Design_Institute_ProfileActivity.this);
        sliderView6.image(R.drawable.slider_institute_profile6);
        slider.addSlider(sliderView6);
        final BaseSliderView sliderView7=new DefaultSliderView(Design_Institute_ProfileActivity.this);
        sliderView7.image(R.drawable.slider_institute_profile7);
        slider.addSlider(sliderView7);
        final BaseSliderView sliderView8=new DefaultSliderView(Design_Institute_ProfileActivity.this);
        sliderView8.image(R.drawable.slider_institute_profile8);
        slider.addSlider(sliderView8);
        final BaseSliderView sliderView9=new DefaultSliderView(Design_Institute_ProfileActivity.this);
        sliderView9.image(R.drawable.slider_institute_profile9);
        slider.addSlider(sliderView9);
        final BaseSliderView sliderView10=new DefaultSliderView(Design_Institute_ProfileActivity.this);
        sliderView10.image(R.drawable.slider_institute_profile10);
        slider.addSlider(sliderView10);final BaseSliderView sliderView11=new DefaultSliderView(Design_Institute_ProfileActivity.this);
        sliderView11.image(R.drawable.slider_institute_profile11);
        slider.addSlider(sliderView11);
        siteLink=(TextView)findViewById(R.id.instituteprofile_tv_site);
        // ACTION_VIEW on an http URI hands the address to the default browser, or to whichever
        // browser the user picks.
        siteLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.lakeside.example"));
                startActivity(intent);
            }
        });
    }}
