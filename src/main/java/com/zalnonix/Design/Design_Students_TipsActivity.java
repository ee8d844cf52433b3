package com.zalnonix.Design;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnonix.R;

import java.util.ArrayList;

import adapter.TipsAdapter;
import database.TipsDatabase;
import model.StudentTip;

/**
 * Lists every student tip and narrows the list as the user types in the search box.
 */
public class Design_Students_TipsActivity extends AppCompatActivity {

    // create the reference of activity...........
    Activity activity;
    // create the object of TipsDatabase
    TipsDatabase tipsDatabase;
    //declare variable for RecycleView
    RecyclerView recyclerView;
    //Declare variable for EditText
    EditText searchEditText;
    //Create list for holding all tips data
    ArrayList<StudentTip> allTips;
    ArrayList<StudentTip> filteredTips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_students_tips);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        // Activity instance
        activity = this;

        //Initialise TipsDatabase instance
        tipsDatabase = new TipsDatabase(this);

        // connect recycle view to recyclerView
        recyclerView = findViewById(R.id.recycler_view);
        // connect search box to edit text
        searchEditText = findViewById(R.id.student_tip_ed_search);

        //Get all tips
        allTips = tipsDatabase.getAllStudentTips();

        // recycler view
        // set linear layout manager
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // set adapter
        recyclerView.setAdapter(new TipsAdapter(activity, allTips));

        //add Listener to searchEditText to filter tips
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String SearchPhrase = searchEditText.getText().toString();

                // A fresh list is built from allTips on every change, so earlier filters never
                // stack on each other.
                filteredTips = new ArrayList<StudentTip>();

                for (int i = 0; i < allTips.size(); i++) {

                    // Matching is a case-sensitive substring test on name, enrollment, branch,
                    // passing year, company and technology. Technology also matches the whole
                    // value with case ignored. An empty phrase matches every tip and brings back
                    // the full list.
                    if (allTips.get(i).getStudentName().contains(SearchPhrase) || allTips.get(i).getEnrollmentNo().contains(SearchPhrase)|| allTips.get(i).getBranch().contains(SearchPhrase)|| allTips.get(i).getPassingYear().contains(SearchPhrase)|| allTips.get(i).getCompanyName().contains(SearchPhrase)|| allTips.get(i).getTechnology().contains(SearchPhrase) || allTips.get(i).getTechnology().equalsIgnoreCase(SearchPhrase)) {
                        filteredTips.add(allTips.get(i));
                    }
                }
                // set adapter with the filtered tips
                recyclerView.setAdapter(new TipsAdapter(activity, filteredTips));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }
}
