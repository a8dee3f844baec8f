// Stand-in for the web container library's web view holder (the maker's web kit, not served): what
// a web container lends its bridge calls so they can reach its WebView.
package com.bytedance.ies.web.view;

import android.webkit.WebView;

public interface WebViewHolder {
    WebView getWebView();
}
