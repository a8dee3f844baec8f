/*
 * Listener type for listing models, adding nothing to INotifyListener.
 */
package com.ss.android.ugc.aweme.common.listing;

import com.ss.android.ugc.aweme.common.INotifyListener;

public interface IListingNotifier extends INotifyListener {
}
