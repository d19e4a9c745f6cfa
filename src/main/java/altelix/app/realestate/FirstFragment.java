package altelix.app.realestate;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.ads.AreaInfo;
import app.ads.NumberFormatUtils;
import app.ads.list.MixedContentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows area rows for 1 to 500 pyeong, or only those matching a search term, with a banner AdView
 * spliced in ahead of every 100 rows. A separate adaptive banner fills adViewContainer.
 */
public class FirstFragment extends Fragment {
    public List<Object> items = new ArrayList<>();
    public FrameLayout adViewContainer;
    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public AdView adView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_first, container, false);

        // The completion listener is empty, so the ad loads below do not wait for initialization
        // to finish.
        MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        adViewContainer = view.findViewById(R.id.ad_view_container);

        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adViewContainer.post(new Runnable() {
            @Override
            public void run() {
                FirstFragment.initAdView(FirstFragment.this);
            }
        });

        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        String param = null;

        // A non-empty "PARAM" string switches the list from all rows to a filtered search.
        Bundle bundle = getArguments();
        if(bundle != null) {
            param = bundle.getString("PARAM");
        }

        // A view created again, as on coming back to this fragment, starts from an empty list.
        items.clear();
        if (param != null && param.length()>0) {
            // 검색결과 조회
            for (int i = 1; i <= 500; i++) {

                // 3.305785 is the same square-meter-per-pyeong factor SecondActivity divides by,
                // so row 10 gives 33.05785 square meters.
                double converted = i * 3.305785;
                String meter = NumberFormatUtils.sqrtToString(converted);
                String squareMeter = NumberFormatUtils.formatRounded(converted);
                String centimeterText = NumberFormatUtils.metersToCentimetersString(meter);
                String squareFoot = NumberFormatUtils.squareMetersToFeetString(converted);

                // This is a plain substring match on each formatted column. Param "1" matches rows
                // 1, 10 to 19 and 100 to 199 by the pyeong number alone, plus any row whose other
                // columns contain a "1".
                if(String.valueOf(i).contains(param) || squareMeter.contains(param) || centimeterText.contains(param) || squareFoot.contains(param) ) {
                    items.add(new AreaInfo(String.valueOf(i), squareMeter, centimeterText, meter, squareFoot));
                }
            }

            // With no matches, one all-empty AreaInfo is added so the list still has a row. The ad
            // pass then puts a banner at 0, giving two items.
            if(items.size() <1) {
                items.add(new AreaInfo("", "", "", "", ""));
            }

        } else {

            try {
                for (int i = 1; i <= 500; i++) {
                    double converted = i * 3.305785;
                    String meter = NumberFormatUtils.sqrtToString(converted);
                    String squareMeter = NumberFormatUtils.formatRounded(converted);
                    String centimeterText = NumberFormatUtils.metersToCentimetersString(meter);
                    String squareFoot = NumberFormatUtils.squareMetersToFeetString(converted);
                    items.add(new AreaInfo(String.valueOf(i), squareMeter, centimeterText, meter, squareFoot));
                }

            } catch (Exception e) {
                // Fallback used only if building the 500 rows throws. Rows added before the
                // exception stay in the list, and these 60 are appended after them.
                for (int i = 1; i <= 60; i++) {
                    double converted = i * 3.305785;
                    String meter = NumberFormatUtils.sqrtToString(converted);
                    String squareMeter = NumberFormatUtils.formatRounded(converted);
                    String centimeterText = NumberFormatUtils.metersToCentimetersString(meter);
                    String squareFoot = NumberFormatUtils.squareMetersToFeetString(converted);
                    items.add(new AreaInfo(String.valueOf(i), squareMeter, centimeterText, meter, squareFoot));
                }
            }
        }

        // Insert a banner ad at every 101st position
        for (int i = 0; i <= items.size(); i+=101) {
            // The loop bound is re-read after each insert and grows by one each time. With 500
            // rows, ads land at 0, 101, 202, 303, 404 and 505, the last one at the very end (506
            // items). Each ad is followed by 100 rows.
            BaseAdView adView = new AdView(getActivity());
            adView.setAdSize(AdSize.BANNER);
            // The unit id and size must be set before loadAd.
            adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
            items.add(i, adView);
        }
        // Starts the chain at index 0, which the loop above always fills with an AdView. Each
        // banner requests the next one only from its listener, so one banner request is in flight
        // at a time.
        loadBannerAd(0);

        MixedContentAdapter mixedContentAdapter = new MixedContentAdapter(items, getActivity());
        recyclerView.setAdapter(mixedContentAdapter);

        return view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    /**
     * Run from the post() above, so the container usually has a real width by now.
     */
    public static void initAdView(FirstFragment fragment) {

        // Create the ad view.
        fragment.adView = new AdView(fragment.getActivity());
        fragment.adView.setAdUnitId(fragment.getString(R.string.banner_ad_unit_id));
        // Clearing the container first keeps a repeat call from stacking two banners.
        fragment.adViewContainer.removeAllViews();
        fragment.adViewContainer.addView(fragment.adView);

        Display display = fragment.getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = fragment.adViewContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // The adaptive size API takes dp, not pixels: 1080 px at density 2.75 gives 392 dp.
        int adWidth = (int) (adWidthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(fragment.getActivity(), adWidth);
        fragment.adView.setAdSize(adSize);

        // Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        fragment.adView.loadAd(adRequest);
    }

    /**
     * Loads the banner ads.
     */
    @SuppressLint("MissingPermission")
    public final void loadBannerAd(final int index) {

        // Ends the chain once the next step of 101 runs past the list.
        if (index >= items.size()) {
            return;
        }

        Object item = items.get(index);
        // Every index reached by stepping 101 from 0 must hold an AdView. This holds only while
        // the insertion stride above is also 101.
        if (!(item instanceof AdView)) {
            throw new ClassCastException("Expected item at index " + index + " to be a banner ad ad.");
        }

        // Set an AdListener on the AdView to wait for the previous banner ad
        // to finish loading before beginning the next ad loader.
        final AdView adView = (AdView) item;
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The previous banner ad loaded successfully, call this method again for the next
                // banner ad in the items list.
                loadBannerAd(index + 101);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // The previous banner ad failed to load. Call this method again for the next banner
                // ad in the items list.
                Log.e(
                        "MainActivity",
                        "The previous banner ad failed to load with error: "
                                + String.format("domain: %s, code: %d, message: %s", loadAdError.getDomain(),
                                        loadAdError.getCode(), loadAdError.getMessage())
                                + ". Attempting to"
                                + " load the next banner ad in the items list.");
                loadBannerAd(index + 101);
            }
        });

        // Load the banner ad.
        adView.loadAd(new AdRequest.Builder().build());

    }

}
