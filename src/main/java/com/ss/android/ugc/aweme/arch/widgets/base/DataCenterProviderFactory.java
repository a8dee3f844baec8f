/*
 * Returns a provider over the owner's own ViewModelStore. A ViewModel asked for twice through the
 * same owner is the same object, while a different owner gets a new one. New ViewModels are made
 * by NewInstanceFactory, through their no-argument constructor.
 */
package com.ss.android.ugc.aweme.arch.widgets.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Makes the ViewModelProvider a DataCenter lives in: the store of [owner] (e.g. one feed item),
 * with the host fragment's default factory, so each owner gets a DataCenter of its own.
 */
public class DataCenterProviderFactory {

    public static ViewModelProvider create(@NonNull Fragment fragment, @NonNull ViewModelStoreOwner owner) {
        return new ViewModelProvider(owner.getViewModelStore(), new ViewModelProvider.NewInstanceFactory());
    }
}
