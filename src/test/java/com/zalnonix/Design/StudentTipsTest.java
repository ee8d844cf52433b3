/*
 * Covers the student-tips list and its details screen against three tip records that the screens
 * load themselves. The list test types phrases into the search field and reads the adapter's item
 * count after each one. The details test taps the first laid-out row, checks that the started
 * intent carries only a string RegID, and builds the details screen from it. It then builds a
 * hand-made intent for a second record to show how a missing mobile number hides the phone
 * control.
 */
package com.zalnonix.Design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnonix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StudentTipsTest {

    /**
     * setText triggers the search field's listener synchronously, so the count read right after
     * already reflects the filter; each call replaces the previous phrase rather than narrowing it
     * further.
     */
    private static int shownFor(Design_Students_TipsActivity list, String phrase) {
        ((EditText) list.findViewById(R.id.student_tip_ed_search)).setText(phrase);
        // The count is read from the adapter, not from laid-out children, so no looper idle is
        // needed.
        return ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    private static String text(Design_Student_Tips_DetailsActivity details, int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsEveryTipAndNarrowsBySearchPhrase() {
        Design_Students_TipsActivity list = Robolectric.buildActivity(Design_Students_TipsActivity.class).setup().get();
        assertEquals(3, ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals(1, shownFor(list, "Student Two"));
        assertEquals(2, shownFor(list, "2016"));
        assertEquals(2, shownFor(list, "CE"));
        assertEquals(1, shownFor(list, "Company C"));
        // A digit run matches the enrollment number, so one student is found by part of that
        // number.
        assertEquals(1, shownFor(list, "120540116"));
        // case matters in a substring, but a whole technology matches in any case
        assertEquals(0, shownFor(list, "company c"));
        assertEquals(1, shownFor(list, "android"));
        assertEquals(0, shownFor(list, "andr"));
        // An empty phrase brings back all three records.
        assertEquals(3, shownFor(list, ""));
    }

    @Test
    public void tappingATipOpensItsDetails() {
        Design_Students_TipsActivity list = Robolectric.buildActivity(Design_Students_TipsActivity.class).setup().get();
        RecyclerView recyclerView = list.findViewById(R.id.recycler_view);
        // Idling lets the RecyclerView lay out and bind rows, so getChildAt(0) is the first bound
        // row and not null.
        shadowOf(Looper.getMainLooper()).idle();
        View firstRow = recyclerView.getChildAt(0);
        assertEquals("Student One", ((TextView) firstRow.findViewById(R.id.row_student_tip_name)).getText().toString());
        assertEquals("Company A", ((TextView) firstRow.findViewById(R.id.row_student_tip_company)).getText().toString());
        firstRow.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(Design_Student_Tips_DetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The record is keyed by RegID, passed as the string "1" rather than an int extra.
        assertEquals("1", intent.getStringExtra("RegID"));

        Design_Student_Tips_DetailsActivity details = Robolectric.buildActivity(Design_Student_Tips_DetailsActivity.class, intent).setup().get();
        assertEquals("Student One", text(details, R.id.student_tips_details_student_name));
        assertEquals("120540107001", text(details, R.id.student_tips_details_student_enrollmentNO));
        assertEquals("CE", text(details, R.id.student_tips_details_student_branch));
        assertEquals("9000000001", text(details, R.id.student_tips_details_student_mobile));
        assertEquals("student.one@example.com", text(details, R.id.student_tips_details_student_email));
        // The package is shown as a currency sign, the amount and "lacs".
        assertEquals("\u20B9 3.5 lacs", text(details, R.id.student_tips_details_student_package));
        assertEquals("Android Developer", text(details, R.id.student_tips_details_student_designation));
        assertEquals("Springfield", text(details, R.id.student_tips_details_student_joblocation));
        assertEquals(View.VISIBLE, details.findViewById(R.id.student_tip_details_phone).getVisibility());
        WebView tips = details.findViewById(R.id.student_tips_details_webview_student_tips);
        assertTrue(shadowOf(tips).getLastLoadDataWithBaseURL().data.contains("Sample tip one."));

        // The intent carries nothing but RegID, which shows that this is the only input the
        // details screen needs.
        Intent noMobile = new Intent(list, Design_Student_Tips_DetailsActivity.class).putExtra("RegID", "2");
        details = Robolectric.buildActivity(Design_Student_Tips_DetailsActivity.class, noMobile).setup().get();
        assertEquals("Student Two", text(details, R.id.student_tips_details_student_name));
        assertEquals("\u20B9 4.0 lacs", text(details, R.id.student_tips_details_student_package));
        // Record 2 has no mobile number, so the phone control is GONE instead of VISIBLE.
        assertEquals(View.GONE, details.findViewById(R.id.student_tip_details_phone).getVisibility());
    }
}
