/*
 * Hosts the toolbar, a navigation host, a floating button and a hidden progress spinner. The
 * button goes through loadInterstitialAd, which blocks touches and shows the spinner, then hands
 * the activity to InterstitialLoadCallback along with the full-screen ad request. The options menu
 * opens the store listing or the privacy page. Submitting the numeric search box navigates to
 * FirstFragment with the query, which filters that list.
 */
package altelix.app.realestate;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.navigation.Navigation;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ads.InterstitialLoadCallback;

public class MainActivity extends AppCompatActivity {

    /**
     * Stays null until onCreate creates it, so loadInterstitialAd must only run after onCreate.
     */
    public ProgressBar progressBar = null;

    public InterstitialAd interstitialAd;

    /**
     * Static and given the activity explicitly, so the callback created below works on the same
     * instance whose window and spinner were changed here.
     */
    public static void loadInterstitialAd(MainActivity activity) {

        // InterstitialAd 로딩 중 Progressbar 보여줌
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        activity.progressBar.setVisibility(View.VISIBLE);

        AdRequest adRequest = new AdRequest.Builder().build();

        // The load runs in the background, so this returns while touches are still blocked and the
        // spinner is still visible. The ad unit id comes from a string resource.
        InterstitialAd.load(activity,
                activity.getString(R.string.banner_full_ad_unit_id),
                adRequest, new InterstitialLoadCallback(activity));
    }

    public View mainLayout = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        mainLayout = findViewById(R.id.mainLayout);

        setSupportActionBar(toolbar);

        CoordinatorLayout coordinatorLayout = findViewById(R.id.mainLayout);

        // The large-style spinner is sized 550 by 550 pixels, centered on the coordinator layout,
        // and added hidden so it only covers the screen while an ad is loading.
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleLarge);
        CoordinatorLayout.LayoutParams p_params = new CoordinatorLayout.LayoutParams(550, 550);
        p_params.gravity = Gravity.CENTER;
        coordinatorLayout.addView(this.progressBar, p_params);
        this.progressBar.setVisibility(View.GONE);


        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadInterstitialAd(MainActivity.this);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_review) {
            // Tries the store app's market: scheme first, which opens this package's own listing.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // To count with Play market backstack, After pressing back button,
            // to taken back to our application, we need to add following flags to intent.
            myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(myAppLinkToMarket);
            } catch (ActivityNotFoundException e) {
                // Used when no installed app handles market: links, so the same listing opens
                // through the https store address instead.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
            return true;
        } else if(id == R.id.action_privacy) {

            // Below API 26, the privacy URL is offered to any app that can view it, and
            // WebviewActivity is used only if none can. From API 26 on, WebviewActivity is always
            // used with ACTION set to "PRIVACY".
            if (Build.VERSION.SDK_INT < 26) {
                try {
                    Intent tempIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(WebviewActivity.PRIVACY_URL));
                    startActivity(tempIntent);
                    return true;
                } catch (ActivityNotFoundException e) {
                    Intent it = new Intent(this, WebviewActivity.class);
                    it.putExtra("ACTION", "PRIVACY");
                    startActivity(it);
                }
            } else {
                Intent it = new Intent(this, WebviewActivity.class);
                it.putExtra("ACTION", "PRIVACY");
                startActivity(it);
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        MenuItem myActionMenuItem = menu.findItem( R.id.action_search);
        SearchView searchView = (SearchView) myActionMenuItem.getActionView();
        // Restricts the keyboard to digits and a decimal point, which matches the numeric strings
        // FirstFragment compares the query against.
        searchView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returns true so typing alone does nothing. Only a submit navigates.
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // The query reaches FirstFragment as its "PARAM" argument.
                Bundle args = new Bundle();
                args.putString("PARAM", query);
                Navigation.findNavController(MainActivity.this, R.id.nav_host_fragment)
                        .navigate(R.id.FirstFragment, args);
                return true;
            }

        });

        return true;
    }
}
