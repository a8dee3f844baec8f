// Stand-in for the maker's MVP framework base activity (not served by a registry): creates the
// screen's presenter in onCreate, hands it the intent extras, and tells it when the screen ends.
package com.bytedance.frameworks.app.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.frameworks.base.mvp.MvpPresenter;

public abstract class AbsMvpActivity<P extends MvpPresenter> extends AppCompatActivity {
    private P presenter;

    protected abstract P createPresenter(Context context);

    public P getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter(this);
        if (presenter != null) {
            presenter.onCreate(getIntent().getExtras(), savedInstanceState);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
