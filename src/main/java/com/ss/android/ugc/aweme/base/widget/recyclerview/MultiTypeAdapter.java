/*
 * Shows items of several classes, choosing a view type from each item's class and creating each
 * row's ItemBinder by reflection. getItemViewType maps the item's class through typeByClass to an
 * int. onCreateViewHolder uses that int as an index into viewConstructors, and onBindViewHolder
 * passes the item to the holder's binder. The two collections must agree: type n must be the index
 * of the constructor for that class.
 */
package com.ss.android.ugc.aweme.base.widget.recyclerview;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.Logger;
import com.ss.android.ugc.aweme.base.adapter.AdapterItem;
import com.ss.android.ugc.aweme.base.adapter.ItemBinder;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MultiTypeAdapter<T extends AdapterItem> extends RecyclerView.Adapter {

    private Context context;

    private List<T> items = new ArrayList<>();

    /**
     * Keyed by the exact runtime class, because the lookup uses getClass(). A subclass therefore
     * needs its own entry.
     */
    private Map<Class, Integer> typeByClass;
    private List<Constructor> viewConstructors;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(createItemView(viewType, parent));
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        holder.getBinder().bind(items.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView.Adapter's default getItemViewType returns 0, so the result is just the
        // resolved type. For example, an item whose class maps to 2 gives view type 2.
        return super.getItemViewType(position) + resolveViewType(position);
    }

    @NonNull
    private int resolveViewType(int position) {
        // When the item's class has no entry, the method throws NullPointerException with the
        // class name in the message.
        Integer viewType = typeByClass.get(getItem(position).getClass());
        if (viewType == null) {
            throw new NullPointerException("No corresponding View match " + getItem(position).getClass().getName());
        }
        return viewType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ItemBinder createItemView(int viewType, ViewGroup itemViewRoot) {
        ItemBinder itemView = null;
        try {
            // The constructor must take a single Context. On any exception the message is logged
            // and null is returned.
            itemView = (ItemBinder) viewConstructors.get(viewType).newInstance(context);
            itemView.createView(context, itemViewRoot);
        } catch (Exception e) {
            Logger.e(e.getLocalizedMessage());
        }
        return itemView;
    }

}
