/*
 * Backs a view pager with a list of Aweme items. Each page view carries a FeedItemContract holder
 * stored as a tag. getView reuses or inflates a view, creates its holder once and binds the item
 * for the position. getItemPosition finds a view's index again by matching the holder's aid, so
 * pages keep their place after setItems or removeItem call notifyDataSetChanged. Subclasses supply
 * the layout and the holder.
 */
package com.bytedance.ultraman.common_feed.core

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import com.bytedance.ies.uikit.viewpager.AbsPagerAdapter
import com.bytedance.ultraman.basemodel.Aweme
import com.bytedance.ultraman.common_feed.R

abstract class TeenBaseFeedAdapter(context: Context, @LayoutRes private val layoutId: Int) : AbsPagerAdapter(context, LayoutInflater.from(context)) {

    /**
     * Null entries are allowed and are bound to their holder as null.
     */
    private val items: MutableList<Aweme?> = mutableListOf()

    override fun getView(position: Int, convertView: View?, container: ViewGroup?): View {
        val view = convertView ?: inflater.inflate(getLayoutRes(), container, false)
        // The holder is cached on the view under getTagKey(), so createHolder runs only once for
        // each view, even when the view is recycled through convertView.
        val holder = view.getTag(getTagKey()) as? FeedItemContract ?: createHolder(view).apply {
            view.setTag(getTagKey(), this)
        }
        holder.bindAweme(getItem(position), position)
        return view
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItemPosition(any: Any): Int {
        if (any !is View) return POSITION_NONE
        val holder = any.getTag(getTagKey()) as? FeedItemContract
        // The first index whose aid equals the holder's aid wins, so duplicate aids resolve to the
        // earliest. A view without a holder returns POSITION_NONE and the pager drops it.
        for (index in 0 until count) {
            if (holder != null && TextUtils.equals(getItem(index)?.aid, holder.aweme?.aid)) {
                return index
            }
        }
        return POSITION_NONE
    }

    override fun onViewRecycled(view: View?) {
        (view?.getTag(getTagKey()) as? FeedItemContract)?.onRecycle()
    }

    abstract fun createHolder(view: View) : FeedItemContract

    open fun getItem(index: Int) : Aweme? {
        // Out-of-range indexes return null instead of throwing. For example, index 3 in a
        // three-item list gives null.
        if (index >= 0 && index < count) {
            return items[index]
        }
        return null
    }

    open fun setItems(newList: List<Aweme?>) {
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }

    open fun removeItem(aweme: Aweme?) {
        aweme ?: return
        // Matches by equals and removes only the first equal entry.
        items.remove(aweme)
        notifyDataSetChanged()
    }

    @LayoutRes
    abstract fun getLayoutRes() : Int

    open fun getTagKey() : Int {
        return R.id.teen_feed_pager_adapter_tag_holder
    }

}
