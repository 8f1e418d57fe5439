/*
 * Drives the settings screen's information entries in the launched app and checks that each opens
 * the right screen with its title and content. Each test reaches settings as a guest, and the page
 * screens are checked by the URL their web view was last asked to load, so no page has to render.
 * The branch test reads rows the stub shop server returns, toggles a row's working hours, runs a
 * refresh, and opens the second branch's location screen.
 */
package com.dalmenix.ashanak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalmenix.ashanak.common.AppConstants;
import com.dalmenix.ashanak.ui.activities.BranchLocationsActivity;
import com.dalmenix.ashanak.ui.activities.HtmlViewActivity;
import com.dalmenix.ashanak.ui.activities.ShowLocationsActivity;
import com.dalmenix.ashanak.ui.activities.WebViewActivity;

import java.io.InputStream;

import org.junit.Test;

/** Jobs 18 to 20: privacy and terms, company profile, branch locations. */
public class InfoTest extends AppTest {

    /**
     * launch() returns the screen opened after the splash, and its skip button leads to the main
     * screen, whose settings item starts settings. Each next() waits for the started intent and
     * builds that screen.
     */
    private Activity settings() {
        Activity login = launch();
        click(login, R.id.tvSkip);
        Activity main = next(login);
        click(main, R.id.nav_setting);
        return next(main);
    }

    /**
     * Robolectric's shadow keeps the last URL given to the web view.
     */
    private static String loadedUrl(Activity screen) {
        return shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void privacyAndTermsShowTheBundledPages() throws Exception {
        Activity settings = settings();
        click(settings, R.id.tvPrivacy);
        Activity privacy = next(settings);
        assertScreen(HtmlViewActivity.class, privacy);
        assertEquals("Privacy policy", text(privacy, R.id.tvTitle));
        assertEquals("file:///android_asset/privacy_alrajhi.html", loadedUrl(privacy));

        // The settings screen still takes taps here, because next() builds the started screen
        // without leaving the one that started it.
        click(settings, R.id.tvTerms);
        Activity terms = next(settings);
        assertEquals("Terms and conditions", text(terms, R.id.tvTitle));
        assertEquals("file:///android_asset/terms_alrajhi.html", loadedUrl(terms));
        // Opening each asset proves that the file behind the expected URL exists and has a
        // heading, so a matching URL alone cannot pass.
        for (String page : new String[]{"privacy_alrajhi.html", "terms_alrajhi.html"}) {
            try (InputStream in = settings.getAssets().open(page)) {
                assertTrue(new String(in.readAllBytes()).contains("<h1>"));
            }
        }
    }

    @Test
    public void companyProfileOpensItsAddressUnderItsTitle() {
        Activity settings = settings();
        click(settings, R.id.tvCompanyProfile);
        Activity profile = next(settings);
        assertScreen(WebViewActivity.class, profile);
        assertEquals("Company profile", text(profile, R.id.tvTitle));
        // Compares against the app's constant, so the test follows that value rather than a
        // literal.
        assertEquals(AppConstants.AppType.COMPANY_PROFILE_URL, loadedUrl(profile));
    }

    @Test
    public void branchesListHoursRefreshAndShowALocation() {
        Activity settings = settings();
        // The locations entry is checked only for the screen it starts. The branch list under test
        // is the one the contact-us entry opens.
        click(settings, R.id.tvLocations);
        assertScreen(BranchLocationsActivity.class, next(settings));
        click(settings, R.id.tvContactus);
        Activity branches = next(settings);
        assertEquals("Branch locations", text(branches, R.id.tvTitle));
        RecyclerView rows = branches.findViewById(R.id.recyclerView);
        // The rows come from the server asynchronously. Waiting for the holder at position 1 means
        // both rows are bound before they are read.
        waitFor(() -> rows.getAdapter() != null && rows.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, rows.getAdapter().getItemCount());
        View riyadh = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Riyadh branch", ((android.widget.TextView) riyadh.findViewById(R.id.tvLocation)).getText().toString());
        assertEquals("riyadh@shop.example", ((android.widget.TextView) riyadh.findViewById(R.id.tvEmail)).getText().toString());
        assertEquals("0500000001", ((android.widget.TextView) riyadh.findViewById(R.id.tvMobile)).getText().toString());
        assertEquals("From 8AM till 12PM", ((android.widget.TextView) riyadh.findViewById(R.id.tvMorning)).getText().toString());

        // Working hours start hidden, and each tap on the expand icon toggles them, so two taps
        // leave them hidden again.
        View hours = riyadh.findViewById(R.id.llWorkingHours);
        assertEquals(View.GONE, hours.getVisibility());
        riyadh.findViewById(R.id.ivExpand).performClick();
        assertEquals(View.VISIBLE, hours.getVisibility());
        riyadh.findViewById(R.id.ivExpand).performClick();
        assertEquals(View.GONE, hours.getVisibility());

        SwipeRefreshLayout swipe = branches.findViewById(R.id.swipeRefreshLayout);
        ((SwipeRefreshLayout.OnRefreshListener) branches).onRefresh();
        assertTrue(swipe.isRefreshing());
        waitFor(() -> !swipe.isRefreshing());
        assertEquals(2, rows.getAdapter().getItemCount());

        // The reload rebinds the rows, so the holder is awaited again before its button is tapped.
        waitFor(() -> rows.findViewHolderForAdapterPosition(1) != null);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvShowLocation).performClick();
        Activity location = next(branches);
        assertScreen(ShowLocationsActivity.class, location);
        assertEquals("Jeddah branch", text(location, R.id.tvTitle));
        assertEquals("Tahlia Street, Jeddah", text(location, R.id.tvAddress));
        assertFalse(location.isFinishing());
    }
}
