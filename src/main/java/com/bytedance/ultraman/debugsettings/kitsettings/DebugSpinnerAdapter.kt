/*
 * Shows a fixed list of option strings as a RecyclerView of text cells and reports the tapped
 * position to the callback given at construction.
 */
package com.bytedance.ultraman.debugsettings.kitsettings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ultraman.debug.R

class DebugSpinnerAdapter(private val options: List<String>,
                          val onSelectListener: (Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private class SpinnerViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SpinnerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.debug_item_spinner_cell, parent, false))
    }

    override fun getItemCount(): Int {
        return options.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The click listener captures the bound position, so a tap on the third cell passes 2. The
        // cell layout must contain a TextView with id text, or the not-null assertion throws.
        holder.itemView.findViewById<TextView>(R.id.text)!!.apply {
            text = options[position]
            setOnClickListener { onSelectListener(position) }
        }
    }
}
