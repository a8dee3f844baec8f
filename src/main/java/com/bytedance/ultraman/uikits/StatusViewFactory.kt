/*
 * Inflates ready-made status screens: a network error with a retry button, an empty state, an
 * empty state with an action button, and a full-size loading view. The layouts are inflated with
 * no parent, so the caller attaches them and supplies layout params; only the loading view sets
 * its own. Colours and strings come from the utils getColor and getString helpers rather than from
 * the passed context. StatusIconType decides the icon, and for createEmptyView also the title
 * colour.
 */
package com.bytedance.ultraman.uikits

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.StringRes

import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.bytedance.ultraman.uikits.shape.ShapeButton
import com.bytedance.ultraman.uikits.widgets.LoadingView
import com.bytedance.ultraman.utils.getColor
import com.bytedance.ultraman.utils.getString
import com.bytedance.ultraman.utils.onClick
import com.bytedance.ultraman.utils.updateText

/**
 *  状态容器
 * */
object StatusViewFactory {

    /**
     * darkMode swaps in the white error icon, gives the title an inverse text colour and restyles
     * the retry button; the retry listener is wired in both modes.
     */
    fun createNetworkErrorView(context: Context?,
                               darkMode: Boolean = false,
                               listener: () -> Unit) = LayoutInflater.from(context).inflate(R.layout.ky_uikit_status_neterror_layout, null)
            .also { view ->
                if (darkMode) {
                    view?.findViewById<ImageView>(R.id.uikitsStatusNetErrorIv)?.setImageResource(R.drawable.ky_uikits_ic_status_network_error_white)
                    view?.findViewById<TextView>(R.id.uikitsStatusNetErrorTitleTv)?.setTextColor(getColor(R.color.ConstTextInverse2))
                    view?.findViewById<ShapeButton>(R.id.uikitsStatusNetErrorRetryBtn)?.apply {
                        updateStyle(getColor(R.color.ConstBGContainer5),
                                textColor = getColor(R.color.ConstTextInverse2))
                    }
                }
                // listener runs on every click of retry, and the view does not disable or hide
                // itself.
                view?.findViewById<ShapeButton>(R.id.uikitsStatusNetErrorRetryBtn)?.setOnClickListener {
                    listener()
                }
            }

    /**
     * Resolves titleRes through getString and delegates; the icon defaults to EMPTY_CONTENT_BLACK.
     */
    fun createEmptyViewRes(context: Context?, @StringRes titleRes: Int = 0, iconType: StatusIconType = StatusIconType.EMPTY_CONTENT_BLACK) =
            createEmptyView(context, getString(titleRes), iconType)

    fun createEmptyView(context: Context?, title: String?, iconType: StatusIconType) =
            LayoutInflater.from(context).inflate(R.layout.ky_uikit_status_empty_layout, null).also { view ->
                // 标题加粗
                view.findViewById<DmtTextView>(R.id.uikitStatusEmptyTitleIv)?.updateText(title)
                // The title is bold whatever the layout specifies.
                view.findViewById<DmtTextView>(R.id.uikitStatusEmptyTitleIv)?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                view.findViewById<ImageView>(R.id.uikitStatusEmptyIv)?.setImageResource(iconType.getIconRes())
                // WHITE icon types also switch the title to ConstTextInverse2; for example,
                // EMPTY_LIKE_WHITE gets inverse text, while EMPTY_LIKE_BLACK keeps the layout
                // colour.
                if (iconType.isInverseText()) {
                    view.findViewById<DmtTextView>(R.id.uikitStatusEmptyTitleIv)?.setTextColor(getColor(R.color.ConstTextInverse2))
                }
            }

    /**
     * A null statusType leaves the layout's default image. Unlike createEmptyView, isInverseText
     * is not consulted, so the title colour never changes.
     */
    fun createEmptyWithButtonView(context: Context?, title: String?, btnTitle: String?, statusType: StatusIconType?, click: () -> Unit) =
            LayoutInflater.from(context).inflate(R.layout.ky_uikit_status_empty_with_btn_layout, null).also{ view ->
                view.findViewById<DmtTextView>(R.id.uikitStatusEmptyBtnTitleIv)?.updateText(title)
                view.findViewById<ShapeButton>(R.id.uikitStatusEmptyBtnSb)?.updateText(btnTitle)
                view.findViewById<ShapeButton>(R.id.uikitStatusEmptyBtnSb)?.onClick {
                    click()
                }
                statusType?.let {
                    view.findViewById<ImageView>(R.id.uikitStatusEmptyBtnIv)?.setImageResource(statusType.getIconRes())
                }
            }

    /**
     * MATCH_PARENT in both directions so the loading view fills the container DmtStatusView places
     * it in.
     */
    fun createLoadingView(context: Context): View = LoadingView(context).also {
        it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
