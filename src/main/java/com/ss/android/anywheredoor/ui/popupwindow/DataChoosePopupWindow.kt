/*
 * Shows the channel list as a ListView inside a popup window; the caller attaches the click
 * listener, which receives the row position.
 */
package com.ss.android.anywheredoor.ui.popupwindow

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import com.ss.android.anywheredoor.model.struct.ChannelStruct

/**
 * The channel menu of the AnyDoor page: one row per channel (its name), in the order of the list,
 * so a row's position is the channel's index. Touching outside closes it.
 */
class DataChoosePopupWindow(context: Context, channels: List<ChannelStruct>) : PopupWindow(context) {

    private val listView = ListView(context)

    init {
        // A row's label is the channel's name, else its id, else empty text, so every channel gets
        // a row and positions stay equal to list indexes.
        listView.adapter = ArrayAdapter(
            context, android.R.layout.simple_list_item_1, channels.map { it.name ?: it.channelId ?: "" })
        listView.setBackgroundColor(Color.WHITE)
        contentView = listView
        // Focusable lets the popup take touches and key events before the activity beneath it
        // does.
        isFocusable = true
        isOutsideTouchable = true
        // A background drawable is set so that outside touches can close the window; because it is
        // transparent, the list's white background shows.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setOnItemClickListener(listener: AdapterView.OnItemClickListener) {
        listView.onItemClickListener = listener
    }
}
