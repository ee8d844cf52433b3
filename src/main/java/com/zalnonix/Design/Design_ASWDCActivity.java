/*
 * Shows a portrait-only about screen for a student app studio. Twelve technology logos are loaded
 * into image views with Glide, and a justified HTML paragraph is rendered in a WebView. All of the
 * work happens once in onCreate, and only the view references are kept afterwards.
 */
package com.zalnonix.Design;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnonix.R;
import com.bumptech.glide.Glide;

public class Design_ASWDCActivity extends AppCompatActivity{
    /**
     * Bound in onCreate after setContentView, and null before that.
     */
    ImageView androidLogo,iosLogo,aspNetLogo,sqlServerLogo,htmlLogo,cssLogo,jsLogo,wordpressLogo,bootstrapLogo,laravelLogo,javaLogo,phpLogo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls, which search this layout and would return null
        // if it were not set yet.
        setContentView(R.layout.activity_aswdc);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        androidLogo = (ImageView) findViewById(R.id.aswdc_android);
        iosLogo = (ImageView) findViewById(R.id.aswdc_ios);
        aspNetLogo = (ImageView) findViewById(R.id.aswdc_aspnet);
        sqlServerLogo = (ImageView) findViewById(R.id.aswdc_sqlserver);
        htmlLogo = (ImageView) findViewById(R.id.aswdc_html);
        cssLogo = (ImageView) findViewById(R.id.aswdc_css);
        jsLogo = (ImageView) findViewById(R.id.aswdc_js);
        wordpressLogo = (ImageView) findViewById(R.id.aswdc_jsbig);
        bootstrapLogo = (ImageView) findViewById(R.id.aswdc_boot);
        laravelLogo = (ImageView) findViewById(R.id.aswdc_lara);
        javaLogo = (ImageView) findViewById(R.id.aswdc_java);
        phpLogo = (ImageView) findViewById(R.id.aswdc_php);
        // Glide decodes each drawable off the main thread and ties the request to this activity's
        // lifecycle, so loads stop when the activity is destroyed.
        Glide.with(this).load(R.drawable.android_logo).into(androidLogo);
        Glide.with(this).load(R.drawable.ios).into(iosLogo);
        Glide.with(this).load(R.drawable.net).into(aspNetLogo);
        Glide.with(this).load(R.drawable.sqlserver).into(sqlServerLogo);
        Glide.with(this).load(R.drawable.html).into(htmlLogo);
        Glide.with(this).load(R.drawable.css).into(cssLogo);
        Glide.with(this).load(R.drawable.js).into(jsLogo);
        Glide.with(this).load(R.drawable.wordpress).into(wordpressLogo);
        Glide.with(this).load(R.drawable.bootstrap).into(bootstrapLogo);
        Glide.with(this).load(R.drawable.laravel).into(laravelLogo);
        Glide.with(this).load(R.drawable.java).into(javaLogo);
        Glide.with(this).load(R.drawable.php).into(phpLogo);

        WebView aboutDetail=(WebView) findViewById(R.id.aswdc_about_aswdc);
        // Inline markup with no base URL. loadData renders it as a self-contained page, so no
        // relative link or image in it could resolve.
        String detail="<HTML><BODY align=\"justify\">Northwind Lab is the student app studio @ Lakeside College, Springfield. It is managed by students and staff of computer engineering department.<p>Northwind Lab bridges gap between university curriculum & industry demands. Student are given extensive training of latest cutting edge technology. After that, they develop real world application & experience professional environment under guidance of industry experts & faculty members.</p></BODY></HTML>";
        aboutDetail.loadData(detail,"text/html","utf-8");

    }
}
