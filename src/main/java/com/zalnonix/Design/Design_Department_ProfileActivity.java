/*
 * Builds a portrait-only page titled About Department. Four drawables are added as slides to a
 * SliderLayout. A long HTML description with headed sections on programs, faculty, project-based
 * learning and infrastructure is then built by string concatenation and rendered in a WebView.
 * Everything runs once in onCreate.
 */
package com.zalnonix.Design;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnonix.R;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;

public class Design_Department_ProfileActivity extends AppCompatActivity {
    /**
     * Both fields are bound in onCreate after setContentView and are only read there.
     */
    WebView detailView;
    SliderLayout slider;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department_profile);
        // setTitle replaces the action bar text for this activity, overriding any label from the
        // manifest.
        setTitle("About Department");

        // Asks the system to keep this screen upright whatever the device rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The cast expects the view with this id to be a SliderLayout; any other type throws
        // ClassCastException here.
        slider=(SliderLayout)findViewById(R.id.department_profile_slider);
        // Each slide is a new DefaultSliderView built with this activity as its context. image
        // takes a drawable resource id, and addSlider appends the slide after the earlier ones,
        // giving the order 1 to 4.
        BaseSliderView sliderView1=new DefaultSliderView(Design_Department_ProfileActivity.this);
        sliderView1.image(R.drawable.slider_department_profile1);
        slider.addSlider(sliderView1);
        BaseSliderView sliderView2=new DefaultSliderView(Design_Department_ProfileActivity.this);
        sliderView2.image(R.drawable.slider_department_profile2);
        slider.addSlider(sliderView2);
        BaseSliderView sliderView3=new DefaultSliderView(Design_Department_ProfileActivity.this);
        sliderView3.image(R.drawable.slider_department_profile3);
        slider.addSlider(sliderView3);
        BaseSliderView sliderView4=new DefaultSliderView(Design_Department_ProfileActivity.this);
        sliderView4.image(R.drawable.slider_department_profile4);
        slider.addSlider(sliderView4);
        detailView=(WebView) findViewById(R.id.department_profile_ewbview_detail);
        // The embedded newline characters only break lines in the source string, and HTML
        // collapses them to spaces, so the visible layout comes from the br, p and b tags.
        // Attribute quotes are escaped with backslashes so they stay inside the Java literal.
        String detail="<HTML><BODY align=\"justify\"><br/><b style=\"font-size:25;\">Computer Engineering</b> <br/> Computer is the heart of modern age. It has become inevitable part of our life. Computer has enabled\n" +
                " technological revolution in fields like medical, banking, satellite, communication, transportation, etc. Due to\n" +
                " the rapid growth of computer & internet and their impact on our lives, we cannot live a day without\n" +
                " computer or internet.<p>Computer engineer, also known as a software engineer, is responsible for designing, developing, testing\n" +
                " and evaluating the software that make our computers work. This involves designing or coding new\n" +
                " programs and applications to "+"\nmeet the needs of a business or an individual. A computer engineer may also\n" +
                " be responsible for constructing and managing an organization's computer system using hardware,\n" +
                " software & communication system and supplying technical support. A computer engineer typically works\n" +
                " in an office or laboratory as part of a team and enjoys lavish working environment. They can also work as\n" +
                " freelancers and sell their software products/applications to an enterprise/individual.</p>" +
                "<b style=\"font-size:25;\">Programs</b><br/>Computer department offers M.E., B.E. & Diploma program in Computer Engineering.\n" +
                "</p><b style=\"font-size:25;\">Faculties</b><br/>The department has well qualified, highly experienced and dedicated faculty. They provide excellent\n" +
                " teaching and learning environment in various domains, e.g. programming(Android, iOS, .NET, PHP, C, C++,\n" +
                " etc.), Database, Operating System, Computer Network, etc. Faculties with industrial background bridge the\n" +
                " gap between university curriculum  and industrial needs. They are easily accessible and enjoy mentoring\n" +
                " students.</p><b style=\"font-size:25;\">Project based learning</b><br/>The Department truly believes in learning by doing and experiencing. The department starts technology\n"+
                " based workshop from 3<sup>rd</sup> "+"\n semester onwards. Each student selects one technology out of four hot trends\n" +
                " now a day"+"\n ,1) Android 2) iOS 3) .NET 4) PHP"+"\n Small communities of students and faculties are created. " +
                "They\n learn, develop and nurture together to develop useful apps, web & software. Apart from this, various\n" +
                " seminars and training programs on advanced technologies for the up-gradation of student's knowledge are\n" +
                " regularly conducted by industry experts & eminent speakers, etc.<p/>" +
                "<b style=\"font-size:25;\">Infrastructure</b><br/>The department has state of the art infrastructure to support all kinds of development activities. All\n" +
                " laboratories are equipped with latest configuration computers, fiber optic network and high end servers.\n" +
                " The department has been associated with Microsoft Campus License Program to use and learn latest\n" +
                " released software and development tools of Microsoft.<p>" +
                "<i><font color=\"red\">Lakeside is the only college in Gujarat where industry standard <b>iMac & Android Labs</b>" +
                " are developed. Students develop real world application and its available on Google Play Store & Apple App Store." +
                "</i></p>" +
                "" +
                "</BODY></HTML>";

        // loadData renders the markup as a page with no base URL, so nothing in it can load
        // relative resources.
        detailView.loadData(detail,"text/html","utf-8");}
}
