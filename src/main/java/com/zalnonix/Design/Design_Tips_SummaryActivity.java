/*
 * Shows two fixed lists of placement advice, interview tips and technical tips, each in its own
 * WebView of one layout. The HTML for both is built inline as string constants, so no database or
 * intent data is read. One WebView field is reused: it is bound to the first view, loaded, then
 * rebound to the second view and loaded again, so each load must come right after its own
 * findViewById.
 */
package com.zalnonix.Design;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnonix.R;

public class Design_Tips_SummaryActivity extends AppCompatActivity {
    //this activity shows the summary of placement tips............

    //Declare Webview
    WebView tipsWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById below, or both WebView lookups would return
        // null.
        setContentView(R.layout.activity_tips_summary);

        //Set Activity orientation
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Connect Non_Technical_Tips WebView to variable
        tipsWebView = (WebView) findViewById(R.id.non_technical_tips);

        // Each list item gets a 5px bottom margin for spacing; &#39 entities print apostrophes,
        // and the "\n" breaks inside items render as ordinary spaces in HTML.
        String summary = "<HTML><BODY align=\"justify\"><ul > " +
                "<li style=\"margin-bottom:5px;\" >Be Confident, Don&#39t be overconfident.</li> " +
                "<li style=\"margin-bottom:5px;\"> Stay cool, calm & relax in personal interview.</li> " +
                "<li style=\"margin-bottom:5px;\">  Good communication skill in English is must, There is no alternate to it. Start\n" +
                "speaking English now, Sooner is Better.</li> " +
                "<li style=\"margin-bottom:5px;\"> Preparation of the  aptitude is key to clear 1<sup>st</sup> round. </li> " +
                "<li style=\"margin-bottom:5px;\"> Wear Light Formal Clothes.</li> " +
                "<li style=\"margin-bottom:5px;\"> Don&#39t lie in interview, If you don&#39t know answer then reply politely.</li> " +
                "<li style=\"margin-bottom:5px;\"> Answer of current question becomes next question in PI.</li> " +
                "<li style=\"margin-bottom:5px;\"> Visit website of the company and gather as much info as you can.</li> " +
                "<li style=\"margin-bottom:5px;\"> As a fresher, select compny not for salary but for learning and good\n" +
                "experience.</li> " +
                "<li style=\"margin-bottom:5px;\"> Last but not the least, Don&#39t say you cannot do it, rather reply I don&#39t know\n" +
                " right now but if I will be given opportunity then definitely I will learn and do it.</li>" +
                "</ul></BODY></HTML>";

        //Connect in WebView
        tipsWebView.loadDataWithBaseURL(null, summary, "text/html", "utf-8", null);

        // Connect Technical_Tips WebView to variable
        tipsWebView = (WebView) findViewById(R.id.technical_tips);

        // tipsWebView now points to the technical_tips view, so this string goes there, while the
        // first view keeps the interview tips already loaded into it.
        String summary2 = "<HTML><BODY align=\"justify\"><ul > "
                +
                "<li style=\"margin-bottom:5px;\">Solve C, C++ Programs as many as you can and build logic from 1<sup>st</sup> Sem.</li> "
                +
                "<li style=\"margin-bottom:5px;\"> OOP Concepts are the most important once.</li> "
                +
                "<li style=\"margin-bottom:5px;\"> Knowledge of DBMS, specially join query & Concepts of normalization.</li> "
                +
                "<li style=\"margin-bottom:5px;\">Basic  Knowledge of core subject is expected. e.g. OS, DFS, Algorithm etc...</li>" +
                "<li style=\"margin-bottom:5px;\"> Select any one language and master it. Either Android or iOS or .NET or PHP.</li> "
                +
                "<li style=\"margin-bottom:5px;\"> Clear concepts of framework after you master language of your choice.</li> " +
                "<li style=\"margin-bottom:5px;\"> Make at least 2 to 3 projects and implement in real world.</li> "
                +
                "<li style=\"margin-bottom:5px;\"> Mention your projects clearly in resume and write only those skills which you know\n" +
                " very well.</li>  " +
                "<li style=\"margin-bottom:5px;\"> Last but not least, refer previous years placement papers, study question patterns and solve them \n" +
                "before appearing in Interview.</li>" +
                "</ul></BODY></HTML>";

        //Connect in WebView
        tipsWebView.loadDataWithBaseURL(null, summary2, "text/html", "utf-8", null);
    }
}
