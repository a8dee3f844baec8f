// Stand-in for the maker's MVP framework presenter (not served by a registry): a presenter bound
// to its screen's context, told when the screen is created and destroyed.
package com.bytedance.frameworks.base.mvp;

import android.content.Context;
import android.os.Bundle;

public abstract class MvpPresenter {
    private final Context context;

    public MvpPresenter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void onCreate(Bundle extras, Bundle savedInstanceState) {
    }

    public void onDestroy() {
    }
}
