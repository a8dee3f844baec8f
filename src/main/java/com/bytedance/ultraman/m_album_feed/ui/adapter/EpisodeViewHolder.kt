/*
 * Writes an episode number into the row's text view through a formatted string resource, looking
 * up the view on each bind; the non-null assertion throws if the layout has no tv.
 */
package com.bytedance.ultraman.m_album_feed.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.bytedance.ultraman.m_album_feed.R

class EpisodeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun setEpisode(episode: Int) {
        itemView.findViewById<DmtTextView>(R.id.tv)!!.text = itemView.resources.getString(R.string.teen_feed_current_episode, episode)
    }
}
