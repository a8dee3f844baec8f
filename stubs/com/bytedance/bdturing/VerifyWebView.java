// Stand-in for the captcha SDK's web view (bdturing core, not served): a WebView that loads a verify
// page given its query string, on the page url of the SDK's config (a page on this machine), and
// keeps the listener the page's answer goes to.
package com.bytedance.bdturing;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.Map;

public class VerifyWebView extends WebView {
    private VerifyWebListener verifyListener;

    public VerifyWebView(Context context) {
        super(context);
    }

    public VerifyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVerifyListener(VerifyWebListener listener) {
        verifyListener = listener;
    }

    public VerifyWebListener getVerifyListener() {
        return verifyListener;
    }

    /** A query string ("type=11&action=...") is loaded on the config's verify page url. */
    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        if (url != null && !url.contains("://")) {
            BdTuringConfig config = BdTuring.getInstance().getConfig();
            String page = config == null ? BdTuringConfig.DEFAULT_VERIFY_PAGE : config.getVerifyPageUrl();
            url = page + (page.indexOf('?') < 0 ? "?" : "&") + url;
        }
        super.loadUrl(url, additionalHttpHeaders);
    }
}
