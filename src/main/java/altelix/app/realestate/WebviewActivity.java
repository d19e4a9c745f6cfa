/*
 * Builds its whole screen from one WebView made in onCreate; an ACTION extra other than "PRIVACY",
 * or none, leaves that WebView without a page.
 */
package altelix.app.realestate;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows a page in a WebView. The extra ACTION picks the page: "PRIVACY" is the privacy policy.
 */
public class WebviewActivity extends Activity {

    public static final String PRIVACY_URL = "https://privacy-policy.example/169";

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);

        // Calling equals on the literal lets a missing extra (null) skip the load instead of
        // throwing.
        if ("PRIVACY".equals(getIntent().getStringExtra("ACTION"))) {
            webView.loadUrl(PRIVACY_URL);
        }
    }
}
