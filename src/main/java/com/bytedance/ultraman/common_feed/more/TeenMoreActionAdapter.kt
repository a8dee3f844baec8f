/*
 * Shows MoreAction entries as RecyclerView rows. setActions replaces the whole list and redraws
 * it, and each bound row copies the action's title, color and icon. A click on the row or on its
 * text goes to the action's callback, if one is set.
 */
package com.bytedance.ultraman.common_feed.more

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ultraman.common_feed.R

class TeenMoreActionAdapter(private val context: Context) :
    RecyclerView.Adapter<TeenMoreActionAdapter.ViewHolder>() {

    /**
     * The adapter's own list, filled by copying in setActions, so later changes to the caller's
     * list do not reach the adapter.
     */
    private val actions = mutableListOf<MoreAction>()

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val text: TextView = itemView.findViewById(R.id.more_item_text)
        val image: ImageView = itemView.findViewById(R.id.more_item_img)
    }

    fun setActions(datas: List<MoreAction>) {
        actions.clear()
        actions.addAll(datas)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = actions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.teen_feed_item_more_list,
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val action = actions[position]
        holder.text.text = action.title
        // textColor is a color resource id, so it is resolved through the context rather than used
        // as a raw ARGB value.
        holder.text.setTextColor(ContextCompat.getColor(context, action.textColor))
        holder.image.setImageResource(action.iconRes)

        holder.itemView.setOnClickListener {
            action.clickListener?.invoke(it)
        }

        holder.text.setOnClickListener {
            action.clickListener?.invoke(it)
        }
    }
}
