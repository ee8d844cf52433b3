/*
 * Shows the full placement record of one student, chosen by the "RegID" extra of the launching
 * intent. onCreate binds every view from the layout, loads the matching StudentTip from
 * TipsDatabase once, and fills the views from that single record. The phone row hides itself when
 * the record has no mobile number, and the free-form tips text is shown as HTML in a WebView. The
 * company logo and student photo are looked up as drawables whose names are stored in the record.
 */
package com.zalnonix.Design;

import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnonix.R;
import com.bumptech.glide.Glide;

import database.TipsDatabase;
import model.StudentTip;

public class Design_Student_Tips_DetailsActivity extends AppCompatActivity {

    //create the object of database
    TipsDatabase tipsDbHelper;
    //Declaration of textViews for Details of student
    TextView nameText, enrollmentText, branchText, mobileText, emailText, packageText, designationText, jobLocationText, emailSymbolText, phoneText;
    //Declaration of imageView of student
    ImageView studentImage;
    //Declaration of company logo imageView
    ImageView companyLogo;
    //Declaration of Material symbol Typeface
    Typeface typeface;
    //phone layout
    LinearLayout phoneLayout;
    TipsDatabase dbHelper;
    /**
     * Record loaded in onCreate for the requested RegID; every text, image and the WebView below
     * are filled from it.
     */
    StudentTip tip;

    //Oncreate meathod for activity life cycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //set the activity_student_tips_details layout on the current screen
        setContentView(R.layout.activity_student__tips__details);
        //create a dbHelper with this instance
        dbHelper = new TipsDatabase(this);

        //Set Activity orientation
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // These lookups only work because setContentView has already inflated the layout; called
        // earlier, findViewById would return null.
        nameText = findViewById(R.id.student_tips_details_student_name);//Student name
        enrollmentText = findViewById(R.id.student_tips_details_student_enrollmentNO);//Student Enrollment
        branchText = findViewById(R.id.student_tips_details_student_branch);//Student branch abbreviation
        mobileText = findViewById(R.id.student_tips_details_student_mobile);//Student mobile no.
        emailText = findViewById(R.id.student_tips_details_student_email);//Student email
        packageText = findViewById(R.id.student_tips_details_student_package);//Student Package
        designationText = findViewById(R.id.student_tips_details_student_designation);//Student Position
        companyLogo = findViewById(R.id.student_tips_details_company_logo);//Company logo
        studentImage = findViewById(R.id.student_tips_details_student_img);//student image
        jobLocationText = findViewById(R.id.student_tips_details_student_joblocation);//Student Work location
        emailSymbolText = findViewById(R.id.student_tips_details_student_emailsymbol);
        phoneText = findViewById(R.id.student_tips_details_student_phone);
        phoneLayout = findViewById(R.id.student_tip_details_phone);

        // The caller must put "RegID" as a string of digits; Integer.parseInt turns "12" into 12
        // for the database lookup, and a missing extra or non-numeric text throws here.
        String regid = getIntent().getExtras().getString("RegID");
        tipsDbHelper = new TipsDatabase(this);
        tip = tipsDbHelper.getStudentTipByRegId(Integer.parseInt(regid));
        nameText.setText(tip.getStudentName());
        enrollmentText.setText(tip.getEnrollmentNo());
        branchText.setText(tip.getBranch());
        // With no mobile stored, the whole phone row is hidden rather than shown with an empty
        // number.
        if (tip.getMobile() != null) {
            mobileText.setText(tip.getMobile());
        } else {
            phoneLayout.setVisibility(View.GONE);
        }
        // The Material Icons font from assets lets the email and phone TextViews draw their text
        // as icon glyphs.
        typeface = Typeface.createFromAsset(getAssets(), "MaterialIcons-Regular.ttf");
        emailSymbolText.setTypeface(typeface);
        phoneText.setTypeface(typeface);
        emailText.setText(tip.getEmail());
        // Float.valueOf gives a decimal form, so 3.5 shows as "₹ 3.5 lacs" and a whole 4 shows as
        // "₹ 4.0 lacs".
        packageText.setText("\u20B9 " + Float.valueOf(tip.getPackage()) + " lacs");
        designationText.setText(tip.getDesignation());
        // The logo is found by the drawable name saved in the record; getIdentifier returns 0 when
        // no drawable has that name.
        companyLogo.setImageResource(getResources().getIdentifier(tip.getCompanyLogo(), "drawable", getPackageName()));
        jobLocationText.setText(tip.getJobLocation());
        // The photo uses the same name-to-drawable lookup but is loaded through Glide.
        Glide.with(this).load(getResources().getIdentifier(tip.getStudentImage(), "drawable", getPackageName())).into(studentImage);
        String strTips = tip.getTips();
        WebView webText = findViewById(R.id.student_tips_details_webview_student_tips);
        // Tips are stored as HTML markup; with a null base URL, relative links or images in it
        // have no base to resolve against.
        webText.loadDataWithBaseURL(null, strTips, "text/html", "utf-8", null);

    }
}
