/*
 * Renders two justified messages, one from a principal and one from a head of department, each as
 * inline HTML in its own WebView on a portrait-only screen.
 */
package com.zalnonix.Design;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnonix.R;

public class Design_MessageActivity extends AppCompatActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        WebView messagePrincipal1 =(WebView)findViewById(R.id.message_principal_message1);
        String principleMessage1="<html><body style=\"text-align:justify\">"+"The success comes to those who work hard and stays with those who don’t rest on the laurels of the past. We have been a standing example for reaching success and sustaining it. The Institute provides quality education and nurtures its students to develop creative thinking, analytical aptitude and to acquire management etiquette for practical field as well as academics."+"<br/><p>" +
                "I hope, these tips will be helpful to next batch students. I wish them good luck."+"</p></body></Html>";
        // A null base URL loads the page as about:blank. The markup is passed as-is with the utf-8
        // encoding argument, which covers the curly apostrophe in the text.
        messagePrincipal1.loadDataWithBaseURL(null,String.format(principleMessage1),"text/html","utf-8",null);

        WebView messagehod=(WebView)findViewById(R.id.message_hod_message);
        // Built from concatenated pieces; the p tags split it into separate paragraphs in the
        // rendered page.
        String message_hod="<html><body style=\"text-align:justify\">" +
                "2012-2016 batch students have really worked hard and shown great enthusiasm in preparation of this placement tips booklet. Tips suggested by them are truly motivating, based on their experience during Training & Placement activities." +
                "<br/><p>" +
                "Focus on basic theories to make your fundamentals sound, but do not lag behind in practical skills. Finally, good command over English and effective communication skills are keys to success." +
                "<p/></body></Html>";
        // Loaded the same way as the first message, into a separate WebView.
        messagehod.loadDataWithBaseURL(null,String.format(message_hod),"text/html","utf-8",null);
    }}
