package com.ss.android.ugc.aweme.base.adapter;

/**
 * An item of a typed list: its class picks the {@link ItemBinder} that shows it.
 */
public interface AdapterItem {
}
