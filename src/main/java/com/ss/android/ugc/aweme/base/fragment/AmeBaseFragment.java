/*
 * A base fragment that ties ButterKnife view binding and EventBus registration to the view
 * lifecycle. Both are set up in onViewCreated and released in onDestroyView. Subclasses switch
 * each one by overriding isButterKnifeEnabled, which is on by default, or isEventBusEnabled, which
 * is off by default, and every creation is logged with the concrete class name.
 */
package com.ss.android.ugc.aweme.base.fragment;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ss.android.ugc.aweme.framework.logging.AppLogger;
import com.ss.android.ugc.common.component.fragment.Component;
import com.ss.android.ugc.common.component.fragment.ComponentFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * @功能描述: 这里对Fragment生命中周期做下统一的管理
 * 主要注册EventBus，Butter Knife
 */

public abstract class AmeBaseFragment extends ComponentFragment {
    private boolean initialized = false;
    private Unbinder unbinder;

    public AmeBaseFragment() {
    }


    /**
     * Empty by default; subclasses override this to supply their components.
     */
    @NonNull
    @Override
    public SparseArray<Component> createComponents() {
        return new SparseArray<>();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding happens before super.onViewCreated, so the bound views are already assigned when
        // the parent's onViewCreated runs.
        if (isButterKnifeEnabled()) {
            unbinder = ButterKnife.bind(AmeBaseFragment.this, view);
        }

        super.onViewCreated(view, savedInstanceState);
        EventBus eventBus = EventBus.getDefault();
        // The isRegistered check matters because EventBus throws if the same subscriber registers
        // twice; a subclass that enables EventBus must also declare @Subscribe methods, or
        // register throws.
        if (!eventBus.isRegistered(this) && isEventBusEnabled()) {
            eventBus.register(this);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus eventBus = EventBus.getDefault();
        // This pairs with the registration in onViewCreated, so events stop arriving once the view
        // is gone, even while the fragment object lives on.
        if (isEventBusEnabled() && eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSimpleName reports the runtime subclass, not AmeBaseFragment.
        AppLogger.log("current page：" + this.getClass().getSimpleName());
    }

    public boolean isEventBusEnabled() {
        return false;
    }

    public boolean isButterKnifeEnabled() {
        return true;
    }

}
