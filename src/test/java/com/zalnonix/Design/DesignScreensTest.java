/*
 * Drives the design screens under Robolectric by clicking real views and popping the intents they
 * start, building each target activity from that intent. The looper and shadow helpers advance
 * virtual time for delayed work, such as the splash hand-over and the back-press window. They also
 * read back what WebViews, sliders and image views were given. Connectivity is faked through the
 * ConnectivityManager shadow to switch the store link between starting an intent and showing a
 * dialog.
 */
package com.zalnonix.Design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.zalnonix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DesignScreensTest {

    /**
     * Runs every main-looper task due within the next millis of virtual time; it does not sleep.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * performClick runs the listener synchronously, and getNextStartedActivity removes the intent
     * from the shadow's queue, so each call consumes exactly one start and repeated clicks on one
     * dashboard don't see stale intents.
     */
    private static Intent clickAndGetStarted(Activity activity, int buttonId) {
        activity.findViewById(buttonId).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        return started;
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Checks that the intent targets the expected class first, since buildActivity would
        // otherwise build the requested screen with any intent.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The page a WebView shows: loadData puts it in a data URL, where a '#' starts the fragment. */
    private static String webData(Activity activity, int id) {
        ShadowWebView view = shadowOf((WebView) activity.findViewById(id));
        // A loadDataWithBaseURL record wins; only if none exists is the plain loadData record
        // used, cut at the first '#', so "abc#x" yields "abc".
        if (view.getLastLoadDataWithBaseURL() != null) {
            return view.getLastLoadDataWithBaseURL().data;
        }
        return view.getLastLoadData().data.split("#", 2)[0];
    }

    /**
     * Glide and Picasso decode on their own threads and post the result to the main looper;
     * Picasso first waits for a drawn frame to size the image.
     */
    private static void assertImageLoads(ImageView view) throws InterruptedException {
        // Each round sleeps 20 ms of real time so worker threads can finish, then idles 20 ms of
        // looper time to deliver their posts and frames; after 250 rounds, about five seconds, the
        // drawable must be present.
        for (int i = 0; i < 250 && view.getDrawable() == null; i++) {
            Thread.sleep(20);
            idleFor(20);
        }
        assertNotNull(view.getDrawable());
    }

    private static void assertSlideCount(SliderLayout slider, int count) {
        // Stops the timer so no automatic move changes the position while it is being probed.
        slider.stopAutoCycle();
        // The last index, count - 1, must be accepted; the slider is expected to reject index
        // count with IllegalStateException, so for 11 slides index 10 passes and 11 must throw.
        slider.setCurrentPosition(count - 1, false);
        try {
            slider.setCurrentPosition(count, false);
            fail("more than " + count + " slides");
        } catch (IllegalStateException expected) {
        }
    }

    private static boolean showsText(View view, String text) {
        // Matches whole text exactly, depth-first, and returns at the first hit.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void assertShowsString(Activity activity, int stringId) {
        // The resource is resolved through the activity, so the text compared is the one the
        // screen would display.
        assertTrue(showsText(activity.getWindow().getDecorView(), activity.getString(stringId)));
    }

    @Test
    public void splashHandsOverToDashboardAfterThreeSeconds() {
        Design_SplashActivity splash = Robolectric.buildActivity(Design_SplashActivity.class).setup().get();
        assertShowsString(splash, R.string.splash_text);
        // At 2900 ms the delayed start has not fired, so nothing is started and the splash is
        // still alive.
        idleFor(2900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        // The extra 100 ms reaches 3000 ms, when the posted hand-over starts the dashboard and
        // finishes the splash.
        idleFor(100);
        assertEquals(Design_DashbordActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void dashboardButtonsOpenEachScreenWithItsContent() throws InterruptedException {
        Design_DashbordActivity dashboard = Robolectric.buildActivity(Design_DashbordActivity.class).setup().get();

        Activity messages = open(Design_MessageActivity.class, clickAndGetStarted(dashboard, R.id.dashbord_btn_messeges));
        WebView principal = messages.findViewById(R.id.message_principal_message1);
        // The message pages are expected to use loadDataWithBaseURL directly, so webData's
        // fallback is not used here.
        assertTrue(shadowOf(principal).getLastLoadDataWithBaseURL().data.contains("The success comes to those who work hard"));
        WebView hod = messages.findViewById(R.id.message_hod_message);
        assertTrue(shadowOf(hod).getLastLoadDataWithBaseURL().data.contains("2012-2016 batch students"));

        Activity institute = open(Design_Institute_ProfileActivity.class,
                clickAndGetStarted(dashboard, R.id.dashbord_btn_institute_profile));
        assertTrue(webData(institute, R.id.institute_profile_tv_title).contains("Lakeside College"));
        // Eleven slides means positions 0 to 10 are valid.
        assertSlideCount((SliderLayout) institute.findViewById(R.id.institute_profile_slider), 11);
        Intent site = clickAndGetStarted(institute, R.id.instituteprofile_tv_site);
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://www.lakeside.example", site.getDataString());

        Activity summary = open(Design_Tips_SummaryActivity.class, clickAndGetStarted(dashboard, R.id.dashbord_btn_tips_summary));
        // The entity text is matched as stored in the page source, not as rendered.
        assertTrue(webData(summary, R.id.non_technical_tips).contains("rather reply I don&#39t know"));
        assertTrue(webData(summary, R.id.technical_tips).contains("OOP Concepts"));

        // Only checks that the dashboard targets this screen and that it builds without throwing.
        open(Design_Students_TipsActivity.class, clickAndGetStarted(dashboard, R.id.dashbord_btn_student_tips));

        Activity statistic = open(Design_Placement_StatisticActivity.class,
                clickAndGetStarted(dashboard, R.id.dashbord_btn_tips_placement_statistic));
        // Every chart must get a drawable within assertImageLoads' polling limit, so one slow or
        // failed load fails the test.
        int[] charts = {R.id.placement_statistic_placement_overview, R.id.placement_statistic_placement_overview1,
                R.id.placement_statistic_placement_tech_breakup, R.id.placement_statistic_placement_designation_breakup,
                R.id.placement_statistic_placement_package_breakup, R.id.placement_statistic_placement_location_breakup,
                R.id.placement_statistic_placement_cdpa_breakup, R.id.placement_statistic_placement_medium_breakup};
        for (int chart : charts) {
            assertImageLoads((ImageView) statistic.findViewById(chart));
        }

        Activity tpo = open(Design_TpoActivity.class, clickAndGetStarted(dashboard, R.id.dashbord_btn_tpo));
        assertShowsString(tpo, R.string.tpo_title);

        Activity department = open(Design_Department_ProfileActivity.class,
                clickAndGetStarted(dashboard, R.id.dashbord_btn_department_profile));
        assertEquals("About Department", department.getTitle().toString());
        assertTrue(webData(department, R.id.department_profile_ewbview_detail).contains("Computer Engineering"));
        SliderLayout departmentSlider = department.findViewById(R.id.department_profile_slider);
        // The first slide image is checked before assertSlideCount, which stops auto-cycling and
        // moves the position.
        assertImageLoads((ImageView) departmentSlider.findViewById(com.daimajia.slider.library.R.id.daimajia_slider_image));
        assertSlideCount(departmentSlider, 4);

        Activity aswdc = open(Design_ASWDCActivity.class, clickAndGetStarted(dashboard, R.id.dashbord_btn_aswdc));
        int[] logos = {R.id.aswdc_android, R.id.aswdc_ios, R.id.aswdc_aspnet, R.id.aswdc_sqlserver, R.id.aswdc_html,
                R.id.aswdc_css, R.id.aswdc_js, R.id.aswdc_jsbig, R.id.aswdc_boot, R.id.aswdc_lara, R.id.aswdc_java,
                R.id.aswdc_php};
        for (int logo : logos) {
            assertImageLoads((ImageView) aswdc.findViewById(logo));
        }
        assertTrue(webData(aswdc, R.id.aswdc_about_aswdc).contains("student app studio"));

        Activity developer = open(Design_DeveloperActivity.class, clickAndGetStarted(dashboard, R.id.dashbord_btn_developer));
        assertShowsString(developer, R.string.developer_title);

        // These two screens are not opened from the dashboard here, so they are built directly
        // without an intent.
        Activity technical = Robolectric.buildActivity(Design_Technical_TipsActivity.class).setup().get();
        assertShowsString(technical, R.string.technical_tips_title);
        Activity nonTechnical = Robolectric.buildActivity(Design_Non_Technical_TipsActivity.class).setup().get();
        assertShowsString(nonTechnical, R.string.non_technical_tips_title);
    }

    @Test
    public void shareButtonOffersTheShareTextInAChooser() {
        Design_DashbordActivity dashboard = Robolectric.buildActivity(Design_DashbordActivity.class).setup().get();
        Intent chooser = clickAndGetStarted(dashboard, R.id.fab_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Suggest to Friends", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Download wonderfull APP for Placement Tips"));
    }

    @Test
    public void moreAppsOpensTheStoreOnlyWhenConnected() {
        Design_DashbordActivity dashboard = Robolectric.buildActivity(Design_DashbordActivity.class).setup().get();
        ConnectivityManager manager = (ConnectivityManager) dashboard.getSystemService(Context.CONNECTIVITY_SERVICE);

        // A connected Wi-Fi network makes the connectivity check pass, so the click starts a view
        // intent for the store search.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Intent store = clickAndGetStarted(dashboard, R.id.dashboard_btn_moreapp);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://search?q=pub:Lakeside+College", store.getDataString());

        // With no active network the same click starts nothing and instead shows a dialog carrying
        // the message below.
        shadowOf(manager).setActiveNetworkInfo(null);
        dashboard.findViewById(R.id.dashboard_btn_moreapp).performClick();
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Please check your internet connection",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void backMustBePressedTwiceWithinTwoSeconds() {
        Design_DashbordActivity dashboard = Robolectric.buildActivity(Design_DashbordActivity.class).setup().get();
        // The first press only shows the hint in the window, checked through the decor view, and
        // does not finish.
        dashboard.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dashboard.isFinishing());
        assertTrue(showsText(dashboard.getWindow().getDecorView(), "Press once again to exit..."));

        // Presses at 0 ms and 2000 ms are not close enough, so the second press starts a fresh
        // window; the third, 1000 ms later, falls inside it and finishes the dashboard.
        idleFor(2000);
        dashboard.onBackPressed();
        assertFalse(dashboard.isFinishing());

        idleFor(1000);
        dashboard.onBackPressed();
        assertTrue(dashboard.isFinishing());
    }
}
