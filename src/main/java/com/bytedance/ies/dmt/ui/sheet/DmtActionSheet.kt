/*
 * Shows a bottom sheet dialog with an optional header, one row per queued action and a cancel
 * button. onCreateDialog builds a themed BottomSheetDialog, onCreateView inflates the layout, and
 * onViewCreated fills the header and adds one row per ActionItem in list order. Tapping a row
 * dismisses the sheet and then runs that row's action. Any dismissal is passed on to each
 * registered dismiss listener after the base handling.
 */
package com.bytedance.ies.dmt.ui.sheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bytedance.ies.dmt.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DmtActionSheet : BottomSheetDialogFragment() {

    /**
     * Read only in onViewCreated: a null value hides the matching text view, and when both are
     * null the whole header is hidden.
     */
    private var title: CharSequence? = null
    private var subtitle: CharSequence? = null
    private var titleView: TextView? = null
    private var subtitleView: TextView? = null
    private var actionContainer: LinearLayout? = null
    /**
     * Rows are built from this list once, in onViewCreated, so items must be in place before the
     * view is created; later changes add no rows.
     */
    private var actions = arrayListOf<ActionItem>()
    /**
     * Each listener receives the same dialog passed to onDismiss, in the order the listeners were
     * added.
     */
    private val dismissListeners = arrayListOf<DialogInterface.OnDismissListener>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.uikit_BottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.uikit_view_action_sheet, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The base dismissal runs before any listener is told.
        super.onDismiss(dialog)
        dismissListeners.forEach {
            it.onDismiss(dialog)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val titleContainer = view.findViewById<LinearLayout>(R.id.title_container)
        titleView = titleContainer.findViewById<TextView>(R.id.action_title)
        subtitleView = titleContainer.findViewById<TextView>(R.id.action_sub_title)
        // INVISIBLE rather than GONE, so the divider still takes up its space in the layout.
        titleContainer.findViewById<View>(R.id.top_divider).visibility = View.INVISIBLE
        if (title != null) {
            titleView?.text = title
            titleView?.visibility = View.VISIBLE
        } else {
            titleView?.visibility = View.GONE
        }
        if (subtitle != null) {
            subtitleView?.text = subtitle
            subtitleView?.visibility = View.VISIBLE
        } else {
            subtitleView?.visibility = View.GONE
        }
        // Hide the whole header when there is neither a title nor a subtitle
        if (title == null && subtitle == null) {
            titleContainer.visibility = View.GONE
        }
        view.findViewById<TextView>(R.id.cancel_action).setOnClickListener {
            // The state-loss-tolerant dismiss does not throw if the fragment state was already
            // saved.
            dismissAllowingStateLoss()
        }
        actionContainer = view.findViewById(R.id.action_container)

        for (item in actions) {
            // The container is passed only for layout params, with attachToRoot false; addView
            // below attaches the row.
            val itemView = LayoutInflater.from(context).inflate(R.layout.uikit_item_action_sheet, actionContainer, false)
            itemView.setOnClickListener(ItemClickListener(item, this))
            val titleText = itemView.findViewById<TextView>(R.id.action_title)
            val subTitleText = itemView.findViewById<TextView>(R.id.action_sub_title)

            // A row whose title and subtitle are both null is still added, with both text views
            // gone.
            if (item.title != null) {
                titleText.text = item.title
                titleText.visibility = View.VISIBLE
            } else {
                titleText.visibility = View.GONE
            }
            if (item.subTitle != null) {
                subTitleText.text = item.subTitle
                subTitleText.visibility = View.VISIBLE
            } else {
                subTitleText.visibility = View.GONE
            }

            // Only the title is recoloured for negative items; the subtitle keeps the layout's
            // colour.
            if (item.isNegative) {
                titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.Negative))
            }

            actionContainer?.addView(itemView)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Describes one row; action receives the tapped row view and the sheet it belongs to.
     */
    private class ActionItem(
        val title: CharSequence? = null,
        val subTitle: CharSequence? = null,
        val isNegative: Boolean = false,
        val action: ((View, BottomSheetDialogFragment) -> Unit)? = null
    )

    private class ItemClickListener(
        private val item: ActionItem,
        private val sheet: DmtActionSheet
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            // The sheet is dismissed before the action runs, so the action sees a sheet that is
            // already dismissing.
            sheet.dismissAllowingStateLoss()
            item.action?.invoke(view, sheet)
        }
    }
}
