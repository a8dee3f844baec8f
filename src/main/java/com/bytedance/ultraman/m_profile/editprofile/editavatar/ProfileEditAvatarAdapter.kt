/*
 * Adapter for the avatar-picking grid, binding each UrlModel to an image and a selection marker.
 * The selectedIndex LiveData holds the chosen position, and the hosting fragment observes it.
 * setData seeds it with the position of the user's current avatar. A tap replaces it and redraws
 * every item, so only one item ever shows as selected.
 */
package com.bytedance.ultraman.m_profile.editprofile.editavatar

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mivezo.account.api.getCurrentUser
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.bytedance.ultraman.m_profile.R
import com.bytedance.ultraman.uikits.ext.AvatarLoader
import com.bytedance.ultraman.uikits.shape.ShapeButton
import com.bytedance.ultraman.utils.ViewUtils
import com.ss.android.ugc.aweme.common.adapter.BaseAdapter

class ProfileEditAvatarAdapter : BaseAdapter<UrlModel>() {
    /**
     * Holds -1 when the list has no match for the current avatar, and null when setData gets a
     * null list.
     */
    val selectedIndex = MutableLiveData<Int>()

    override fun onCreateItemViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.ky_profile_edit_avatar_item,
                parent, false)
        return AvatarViewHolder(view)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // getOrNull skips positions outside the item list instead of throwing.
        val item = mItems.getOrNull(position)
        if(item != null && holder?.itemView != null) {
            bindAvatarImage(holder.itemView, item)
            bindSelectState(holder.itemView, position)
        }
    }

    private fun bindSelectState(view: View, index: Int) {
        // The selection is recomputed on every bind because holder views are recycled across
        // positions.
        ViewUtils.setSelectedState(view.findViewById<ShapeButton?>(R.id.profileEditAvatarItemSelect), selectedIndex.value == index)
        // The listener captures the position it was bound with. Calling notifyDataSetChanged
        // rebinds every item so the previous selection is cleared.
        view.setOnClickListener {
            selectedIndex.value = index
            notifyDataSetChanged()
        }
    }

    private fun bindAvatarImage(view: View, model: UrlModel) {
        val avatarView = view.findViewById<SmartImageView>(R.id.profileEditAvatarItemIv)
        AvatarLoader.loadAvatar(avatarView, model)
    }

    override fun setData(list: List<UrlModel>?) {
        val oldAvatarUri = getCurrentUser()?.avatarUri
        // For example, with uris [x, y, z] and a current avatar uri of z, the index is 2.
        // TextUtils.equals also matches two nulls, so an item with a null uri matches a null
        // avatarUri.
        val index = list?.indexOfFirst {
            TextUtils.equals(it.uri, oldAvatarUri)
        }
        // The selection is assigned before the list reaches the base adapter.
        selectedIndex.value = index
        super.setData(list)
    }

    class AvatarViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
