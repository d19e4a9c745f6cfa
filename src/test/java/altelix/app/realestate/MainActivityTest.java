/*
 * Robolectric tests that start MainActivity and check several things: the toolbar, the fab and the
 * first fragment's area table; search through the toolbar SearchView; the review and privacy menu
 * items; the fab's path to SecondActivity with and without an interstitial; and going back from
 * SecondFragment. Each test gets a fresh activity from launch, and shownFirstFragment and row read
 * the current fragment and render single rows through its adapter. The InterstitialAd and
 * BaseAdView used here answer every load with a no-fill error, so only the test that hands over
 * its own LoadedAd sees an ad shown.
 */
package altelix.app.realestate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.AreaInfo;
import app.ads.InterstitialLoadCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs posted main-looper work, fragment transactions and navigation included, so the
        // first fragment exists before a test reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private NavHostFragment navHost() {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    private FirstFragment shownFirstFragment() {
        // Idling first lets a navigation just started by search or popBackStack finish before the
        // primary fragment is read.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = navHost().getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(shown instanceof FirstFragment);
        return (FirstFragment) shown;
    }

    /**
     * Renders one row without layout: it creates and binds a holder for that position, then
     * returns either a TextView row's text or the row's TextView children joined by " | ". A row
     * with any other child throws ClassCastException.
     */
    private static String row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        if (holder.itemView instanceof TextView) {
            return ((TextView) holder.itemView).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        ViewGroup row = (ViewGroup) holder.itemView;
        for (int i = 0; i < row.getChildCount(); i++) {
            text.append(i > 0 ? " | " : "").append(((TextView) row.getChildAt(i)).getText());
        }
        return text.toString();
    }

    @Test
    public void launchShowsToolbarFabAndAreaTable() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertNotNull(activity.getSupportActionBar());
        assertNotNull(toolbar.getMenu().findItem(R.id.action_search));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fab).getVisibility());

        FirstFragment first = shownFirstFragment();
        // 506 items: 500 data rows plus ads at 0, 101, 202, 303, 404 and 505, the positions where
        // i % 101 == 0.
        assertEquals(506, first.recyclerView.getAdapter().getItemCount());
        for (int i = 0; i < 506; i++) {
            assertEquals("item " + i, i % 101 == 0, first.items.get(i) instanceof AdView);
        }
        // The row for 10 pyeong shows 33.06 m², then a square 5.75 m or 575 cm on a side (the
        // square root of 33.06), then 355.83 sq ft.
        assertEquals("10 | 33.06 | 575 X 575 | 5.75 X 5.75 | 355.83", row(first.recyclerView, 10));
        assertTrue(first.adViewContainer.getChildAt(0) instanceof AdView);
        System.out.println("Area table: " + first.items.size() + " items; rows 1-3: "
                + row(first.recyclerView, 1) + " / " + row(first.recyclerView, 2) + " / " + row(first.recyclerView, 3));
    }

    private FirstFragment search(String query) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        SearchView searchView = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // Submit true fires the query listener as a user's submit would, which is expected to
        // navigate to a FirstFragment carrying the query.
        searchView.setQuery(query, true);
        return shownFirstFragment();
    }

    @Test
    public void searchShowsOnlyMatchingRows() {
        FirstFragment first = search("33");
        assertEquals("33", first.getArguments().getString("PARAM"));
        assertTrue(first.items.size() > 2);
        for (int i = 0; i < first.items.size(); i++) {
            Object item = first.items.get(i);
            if (i % 101 == 0) {
                assertTrue(item instanceof AdView);
            } else {
                AreaInfo info = (AreaInfo) item;
                // A row passes when any of these four strings contains the query, so "33" also
                // matches a square-metre value of "33.06".
                assertTrue(info.pyeong.contains("33") || info.squareMeters.contains("33")
                        || info.centimeters.contains("33") || info.squareFeet.contains("33"));
            }
        }
        // Back to the full table, whose view is created again without repeating its rows.
        navHost().getNavController().popBackStack();
        assertEquals(506, shownFirstFragment().items.size());
    }

    @Test
    public void searchWithoutMatchShowsNoDataRow() {
        FirstFragment first = search("99999");
        // No match leaves the ad at 0 and one no-data row at 1.
        assertEquals(2, first.items.size());
        assertEquals(activity.getString(R.string.no_data), row(first.recyclerView, 1));
    }

    @Test
    public void reviewOpensStorePage() {
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_review));
        // getNextStartedActivity removes and returns the oldest intent started since the last
        // call, or null when none is left.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("market://details?id=altelix.app.realestate", started.getDataString());
    }

    @Test
    public void privacyShowsPolicyPage() {
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_privacy));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("PRIVACY", started.getStringExtra("ACTION"));

        // Starts WebviewActivity with the very intent MainActivity sent, so the ACTION extra
        // reaches its onCreate.
        WebviewActivity webview = Robolectric.buildActivity(WebviewActivity.class, started).setup().get();
        // Robolectric's WebView shadow records the URL passed to loadUrl instead of fetching it.
        assertEquals(WebviewActivity.PRIVACY_URL, shadowOf(webview.webView).getLastLoadedUrl());
    }

    private void assertOpenedCalculator() {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SecondActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void fabWithoutAdOpensCalculator() {
        // InterstitialAd.load here always fails, so the click is expected to start SecondActivity
        // directly.
        activity.findViewById(R.id.fab).performClick();
        assertOpenedCalculator();
        assertTouchableWithoutSpinner();
    }

    private void assertTouchableWithoutSpinner() {
        // Both must be cleared afterwards; FLAG_NOT_TOUCHABLE left set would keep the window from
        // receiving touches.
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }

    /** An interstitial as the ads SDK would hand it over. */
    static class LoadedAd extends InterstitialAd {
        /**
         * Kept so the test can fire the show-failure and dismiss events itself.
         */
        FullScreenContentCallback callback;
        Activity shownIn;

        @Override
        public void show(Activity activity) {
            shownIn = activity;
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }
    }

    @Test
    public void loadedAdIsShownAndCalculatorOpensWhenDismissed() {
        // Sets the blocked, spinner-showing state first, so the checks below see onAdLoaded undo
        // it.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        activity.progressBar.setVisibility(View.VISIBLE);
        LoadedAd ad = new LoadedAd();
        new InterstitialLoadCallback(activity).onAdLoaded(ad);
        assertEquals(activity, ad.shownIn);
        assertTouchableWithoutSpinner();
        // The calculator must not start while the ad is on screen.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A failed show must clear interstitialAd and still open the calculator.
        ad.callback.onAdFailedToShowFullScreenContent(null);
        assertNull(activity.interstitialAd);
        assertOpenedCalculator();

        activity.interstitialAd = ad;
        ad.callback.onAdDismissedFullScreenContent();
        assertNull(activity.interstitialAd);
        assertOpenedCalculator();
    }

    @Test
    public void secondFragmentButtonReturnsToList() {
        NavController navController = navHost().getNavController();
        // Navigates straight to SecondFragment, then idles so its view exists before the button
        // lookup.
        navController.navigate(R.id.SecondFragment);
        shadowOf(Looper.getMainLooper()).idle();
        navHost().getChildFragmentManager().getPrimaryNavigationFragment().requireView()
                .findViewById(R.id.button_second).performClick();
        assertEquals(R.id.FirstFragment, navController.getCurrentDestination().getId());
        shownFirstFragment();
    }
}
