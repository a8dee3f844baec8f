// Stand-in for the router SDK's route intent (maker's SDK, not served by any registry): the URL
// being routed with its extras; c() the URL, d() its scheme, e() its host (the callee name).
package com.bytedance.router;

import android.net.Uri;
import android.os.Bundle;

public class b_2 {
    private final String url;
    private final Uri uri;
    private final Bundle extras;

    public b_2(String url, Bundle extras) {
        this.url = url;
        this.uri = Uri.parse(url);
        this.extras = extras;
    }

    public String c() {
        return url;
    }

    public String d() {
        return uri.getScheme();
    }

    public String e() {
        return uri.getHost();
    }

    public Bundle getExtras() {
        return extras;
    }
}
