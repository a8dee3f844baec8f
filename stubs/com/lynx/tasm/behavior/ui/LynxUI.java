// Stand-in for the Lynx renderer's element UI (Lynx, a renderer, not served): one page element
// and the Android view it draws with, made on first use by createView.
package com.lynx.tasm.behavior.ui;

import android.content.Context;
import android.view.View;

import com.lynx.tasm.behavior.LynxContext;

public abstract class LynxUI<T extends View> extends LynxBaseUI {
    protected final LynxContext mContext;
    protected T mView;

    public LynxUI(LynxContext context) {
        mContext = context;
    }

    protected abstract T createView(Context context);

    @Override
    public T getView() {
        if (mView == null) {
            mView = createView(mContext);
        }
        return mView;
    }

    public LynxContext getLynxContext() {
        return mContext;
    }
}
