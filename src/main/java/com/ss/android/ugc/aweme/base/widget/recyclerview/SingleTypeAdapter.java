/*
 * An adapter where every row uses the same ItemBinder class V, created by reflection from
 * itemConstructor with the adapter's Context. onCreateViewHolder builds the binder, lets it create
 * its view under the parent, and wraps it in a BaseViewHolder. onBindViewHolder hands
 * items.get(position) to that binder.
 */
package com.ss.android.ugc.aweme.base.widget.recyclerview;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.base.adapter.AdapterItem;
import com.ss.android.ugc.aweme.base.adapter.ItemBinder;

import java.lang.reflect.Constructor;
import java.util.List;

public class SingleTypeAdapter<B extends AdapterItem, V extends ItemBinder> extends RecyclerView.Adapter {

    private Context context;

    private List<B> items;

    private Constructor<V> itemConstructor;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // createView must run before the BaseViewHolder constructor, because that constructor
        // reads binder.getView().
        V view = createItemView();
        view.createView(context, parent);
        return new BaseViewHolder(view);
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        holder.getBinder().bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null items list counts as empty, giving 0 rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public V createItemView() {
        try {
            // Any reflection failure is rethrown as an unchecked RuntimeException with the
            // original exception as its cause.
            return itemConstructor.newInstance(context);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
