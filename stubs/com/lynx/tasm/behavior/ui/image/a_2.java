// Stand-in for the Lynx renderer's resource URL resolver (Lynx, a renderer, not served; the name as
// the code writes it): the URL an element loads for a src the page gave. No redirects are set up
// in this stand-in, so a src is loaded as given.
package com.lynx.tasm.behavior.ui.image;

import android.content.Context;

public class a_2 {
    public static String a(Context context, String url) {
        return url;
    }
}
