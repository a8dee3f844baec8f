package com.ss.android.ugc.aweme.arch.widgets.base;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Static entry point for getting an owner's view model store.
 */
public class ViewModelStoreUtil {

    /**
     * Returns the view model store of the given owner.
     * <p>
     *  @see ViewModelStoreOwner#getViewModelStore()
     * <p>
     *  param owner {@link ViewModelStoreOwner} instance which store returned by this method
     * @return {@link ViewModelStore} instance of the owner
     */
    @MainThread
    public static @NonNull ViewModelStore getStore(@NonNull ViewModelStoreOwner owner) {
        // For a Widget this creates the store on first call.
        return owner.getViewModelStore();
    }
}
