/*
 * Lists episode numbers. updateData grows the list around the entries already shown and reports
 * insert ranges, so existing rows keep their views.
 */
package com.bytedance.ultraman.m_album_feed.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ultraman.m_album_feed.R

class EpisodeAdapter : RecyclerView.Adapter<EpisodeViewHolder>() {
    /**
     * Episode numbers in display order; updateData replaces them whole.
     */
    private val items = arrayListOf<Int>()

    override fun onBindViewHolder(holder: EpisodeViewHolder, position: Int) {
        holder.setEpisode(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.teen_feed_episode_view_holder, parent, false)
        return EpisodeViewHolder(view)
    }

    override fun getItemCount() = items.size

    /**
     * An empty list takes the data with a full refresh. A single old entry is found in the data
     * and the ranges before and after it are inserted: old [5] with data [3,4,5,6] gives i=2, so 2
     * rows are inserted at 0 and 1 row at 3. If it is not found, nothing changes.
     */
    fun updateData(data: List<Int>) {
                if (items.isEmpty()) {
                    items.addAll(data)
                    notifyDataSetChanged()
                } else if (items.size == 1) {
                    val oldSelectedEpisode = items[0]
                    for (i in 0 until data.size) {
                        if (data[i] == oldSelectedEpisode) {
                            items.clear()
                            items.addAll(data)
                            notifyItemRangeInserted(0, i)
                            notifyItemRangeInserted(i + 1, data.size - i - 1)
                        }
                    }
                } else {
                    var oldFirstIndex = -1
                    var oldLastIndex = -1
                    val oldFirstEpisode = items.first()
                    val oldLastEpisode = items.last()
                    // Records the last index where the old first and last episodes appear. For old
                    // [3,4] and data [1,2,3,4,5], the indexes are 2 and 3, so 2 rows are inserted
                    // at 0 and 1 row at 4; an index of 0 or -1 skips that side.
                    for (i in 0 until data.size) {
                        if (data[i] == oldFirstEpisode) {
                            oldFirstIndex = i
                        }
                        if (data[i] == oldLastEpisode) {
                            oldLastIndex = i
                        }
                    }
                    items.clear()
                    items.addAll(data)
                    if (oldFirstIndex > 0) {
                        notifyItemRangeInserted(0, oldFirstIndex)
                    }
                    if (oldLastIndex > 0) {
                        notifyItemRangeInserted(oldLastIndex + 1, data.size - oldLastIndex - 1)
                    }
                }
    }
}
