/*
 * Shows a fixed list of strings in a RecyclerView, one text row per entry, and reports row taps
 * through the optional onItemClickListener. Each bind sets the row text and installs a click
 * handler that passes the tapped view and that row's string. With no listener set, taps do
 * nothing.
 */
package com.ss.android.anywheredoor.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.anywheredoor.R

class HintDataAdapter(val list: List<String>) :
    RecyclerView.Adapter<HintDataAdapter.ViewHolder>() {
    var onItemClickListener: ((view: View, item: String) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_rv_hint, null)
        return ViewHolder(
            view
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val str = list[position]
        holder.onBind(str)
        holder.itemView.setOnClickListener {
            // The position is captured at bind time, so the string reported is the entry at that
            // position in the list when the tap happens.
            onItemClickListener?.invoke(it, list[position])
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textView = itemView.findViewById<android.widget.TextView>(R.id.tv_item_hint)

        fun onBind(str: String) {
            textView.text = str
        }
    }
}
