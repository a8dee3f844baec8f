/*
 * Shows one level of a NodeStruct tree as a tappable list and moves down the tree as rows are
 * tapped. setLiveModel connects the shared LiveData for the selected path, the selected node and
 * whether jumping is allowed. Until it is called, a tap only changes the shown list and the stored
 * scheme. A tap stores the node's scheme in AnyDoorDataStore, switches the list to the node's
 * children if the node is not a leaf, appends the node to the path and posts the new state.
 * recoverSelectedPath rebuilds the list from a saved path, or from the root's children when the
 * path is empty.
 */
package com.ss.android.anywheredoor.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.anywheredoor.R
import com.ss.android.anywheredoor.listener.DebounceOnClickListener
import com.ss.android.anywheredoor.net.model.AnyDoorDataStore
import com.ss.android.anywheredoor.model.struct.NodeStruct
import java.util.Deque
import java.util.LinkedList

class ItemAdapter(list: List<NodeStruct?>) : RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {
    private var mEnableJump: MutableLiveData<Boolean>? = null
    private var mSelectedLiveModel: MutableLiveData<NodeStruct>? = null
    private var mSelectedPathLiveModel: MutableLiveData<Deque<NodeStruct>>? = null
    private var mData: List<NodeStruct?>? = null

    init {
        mData = list
    }

    internal fun setLiveModel(
        selectedPathLiveModel: MutableLiveData<Deque<NodeStruct>>,
        selectedLiveModel: MutableLiveData<NodeStruct>,
        mEnableJump: MutableLiveData<Boolean>?,
    ) {
        mSelectedPathLiveModel = selectedPathLiveModel
        mSelectedLiveModel = selectedLiveModel
        this.mEnableJump = mEnableJump
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflate = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_data_item_view, parent, false)
        return ItemViewHolder(inflate)
    }

    override fun getItemCount(): Int {
        return mData?.size ?: 0
    }

    fun updateItems(list: List<NodeStruct?>?) {
        mData = list
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        var pos = position
        // adapterPosition is -1 while the holder has no position, so the bind position is kept in
        // that case.
        val adapterPos = holder.adapterPosition
        if (adapterPos >= 0) {
            pos = adapterPos
        }
        // A row is highlighted when it equals the last node of the selected path, and its
        // selection icon is then hidden while other rows show it.
        val selectedStruct = mSelectedPathLiveModel?.value?.peekLast()
        if (selectedStruct == mData?.get(pos) && selectedStruct != null) {
            holder.container.setBackgroundColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.anywhere_color_white_34
                )
            )
            holder.selectedIcon.visibility = View.GONE
        } else {
            holder.container.setBackgroundColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.anywhere_color_transparent
                )
            )
            holder.selectedIcon.visibility = View.VISIBLE
        }
        // Guards against a position past the end of the current list, so the name is only set for
        // rows that exist.
        if (pos < (mData?.size ?: 0)) {
            holder.name.text = mData?.get(pos)?.name
        }
        holder.container.setOnClickListener(object : DebounceOnClickListener() {
            override fun doClick(v: View) {
                val data = mData
                // pos is fixed at bind time, and mData may have been replaced since then, so the
                // index is checked again on each click.
                if (data == null || pos >= data.size) {
                    return
                }
                val item = data.get(pos)
                handleItemClick(item)
            }
        })
    }

    fun handleItemClick(item: NodeStruct?) {
        if (item == null) {
            return
        }
        val scheme = item.data?.scheme
        if (scheme != null) {
            AnyDoorDataStore.mDoorScheme = scheme
        }
        // A leaf keeps the current list, so the leaf's siblings stay visible and the user can pick
        // another one.
        if (!item.isLeafNode()) {
            mData = item.children
        }
        // The Deque held by the LiveData is changed in place. A new LinkedList is used only when
        // no path exists yet.
        val path: Deque<NodeStruct> = mSelectedPathLiveModel?.value ?: LinkedList()
        val lastOne = mSelectedPathLiveModel?.value?.peekLast()
        // A selected leaf is replaced rather than extended
        if (lastOne != null && lastOne.isLeafNode()) {
            // For example, the path [A, B] with B a leaf, followed by a tap on leaf C, becomes [A,
            // C]. If B is not a leaf, the path becomes [A, B, C].
            path.pollLast()
        }
        path.offerLast(item)
        // Jumping is enabled only when the chosen node is a leaf. postValue delivers the new
        // values to observers later, on the main thread.
        mEnableJump?.postValue(item.isLeafNode())
        mSelectedPathLiveModel?.postValue(path)
        mSelectedLiveModel?.postValue(item)
        notifyDataSetChanged()
    }

    /**
     * Only the shown list and the selected node are restored, and the path LiveData is left as it
     * is. If the last node has no children, the list becomes empty.
     */
    internal fun recoverSelectedPath(list: LinkedList<NodeStruct>?) {
        var item: NodeStruct?
        val size = list?.size ?: 0
        if (size == 0) {
            AnyDoorDataStore.mDoorScheme = null
            mData = AnyDoorDataStore.root?.children
            mSelectedLiveModel?.postValue(null)
        } else {
            item = list?.get(size - 1)
            mData = item?.children
            mSelectedLiveModel?.postValue(item)
        }
        // Jumping is always disabled after a recovery, even when the restored node is a leaf.
        mEnableJump?.postValue(false)
        notifyDataSetChanged()
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.item_name)
        val selectedIcon: ImageView = itemView.findViewById(R.id.item_selected)
        val container: View = itemView.findViewById(R.id.item_container)
    }
}
