/*
 * Gates app use on consent to the privacy agreement. The consent flag is read lazily from
 * PrivacyPrefs and cached in memory. checkAgreement runs the callback at once when consent is
 * already recorded; otherwise it opens a non-cancelable first dialog, and its decline button opens
 * a second dialog. Accepting in either dialog saves consent and runs the callback. Declining in
 * the second dialog finishes the activity, and its inline link closes that dialog and re-enters
 * checkAgreement. showConfirmDialog shows a dialog and then styles it, for bottom sheets and other
 * dialogs alike.
 */
package com.bytedance.ultraman.uikits.privacy

import android.app.Activity
import android.content.Intent
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import com.bytedance.ultraman.m_settings.dialog.DialogStyler
import com.bytedance.ultraman.m_settings.support.EyeProtectionManager
import com.bytedance.ultraman.uikits.BaseBottomSheetDialog
import com.bytedance.ultraman.uikits.BottomSheetInterceptor
import com.bytedance.ultraman.uikits.CancelListener
import com.bytedance.ultraman.uikits.ConfirmListener
import com.bytedance.ultraman.uikits.R
import com.bytedance.ultraman.uikits.SimpleConfirmDialog
import com.bytedance.ultraman.utils.PrivacyPrefs
import com.bytedance.ultraman.utils.TextLinker
import com.google.android.material.bottomsheet.BottomSheetDialog

object PrivacyAgreementManager {

    /**
     * Only ever moves from false to true in memory once prefs or saveAgreed report true; while
     * false, every isAgreed call re-reads prefs.
     */
    private var agreed: Boolean = false

    fun isAgreed(): Boolean {
        // Once true, the cached value is returned without touching prefs, so prefs are read at
        // most until consent is found.
        if (!agreed) {
            agreed = PrivacyPrefs.loadAgreed()
        }
        return agreed
    }

    /**
     * Updates the in-memory cache and the persisted flag together, so later isAgreed calls agree
     * with storage.
     */
    private fun saveAgreed(value: Boolean) {
        agreed = value
        PrivacyPrefs.storeAgreed(value)
    }

    /**
     * 双弹窗逻辑(没同意则退出应用）:
     * 第一次弹窗， 点击退出应用则进入第二次弹窗， 在第二次弹窗点击不同意则退出应用; 若第二次弹窗点击查看详情则取消第二次弹窗并重新弹出第一次弹窗
     */
    fun checkAgreement(activity: Activity, agreedListener: () -> Unit) {
        if(isAgreed()) {
            agreedListener.invoke()
            return
        }

        val privacyTip = {
            val tip = SpannableString(activity.getString(R.string.ky_uikit_privacy_tip))
            val colorSpan = ForegroundColorSpan(activity.resources.getColor(R.color.TextPrimary))
            val clickSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (!activity.isDestroyed && ! activity.isFinishing) {
                        activity.startActivity(Intent(activity, PrivacyWebViewActivity::class.java))
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }
            tip.setSpan(colorSpan, 8, tip.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            tip.setSpan(clickSpan, 0, tip.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            tip
        }

        // Back presses and outside touches are disabled, so the dialog only closes through its two
        // buttons.
        showConfirmDialog(SimpleConfirmDialog.Builder(activity).apply {
            setVertical(true)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setTitle(activity.getString(R.string.ky_uikit_privacy_title))

            val content =  activity.resources.getString(R.string.ky_uikit_privacy_content)
            val ssb = SpannableStringBuilder(content)

            val schemaFlag1 = activity.resources.getString(R.string.ky_uikit_user_agreement)
            // Each linkText call turns the occurrence of a label string inside content into a
            // clickable span on ssb. Each handler opens the web page activity with a fixed "url"
            // extra, but only while the activity is neither destroyed nor finishing.
            TextLinker.linkText(content, schemaFlag1, ssb) {
                if (!activity.isDestroyed && ! activity.isFinishing) {
                    val intent = Intent(activity, PrivacyWebViewActivity::class.java)
                    intent.putExtra("url", "https://static.example/docs/user-agreement.html")
                    activity.startActivity(intent)
                }
            }

            val schemaFlag2 = activity.resources.getString(R.string.ky_uikit_user_privacy)
            TextLinker.linkText(content, schemaFlag2, ssb) {
                if (!activity.isDestroyed && ! activity.isFinishing) {
                    val intent = Intent(activity, PrivacyWebViewActivity::class.java)
                    intent.putExtra("url", "https://static.example/docs/user-privacy.html")
                    activity.startActivity(intent)
                }
            }

            val schemaFlag3 = activity.resources.getString(R.string.ky_uikit_kids_privacy)
            TextLinker.linkText(content, schemaFlag3, ssb) {
                if (!activity.isDestroyed && ! activity.isFinishing) {
                    val intent = Intent(activity, PrivacyWebViewActivity::class.java)
                    intent.putExtra("url", "https://static.example/docs/kids-privacy.html")
                    activity.startActivity(intent)
                }
            }
            setContent(ssb)

            setConfirmText(activity.getString(R.string.ky_uikit_privacy_btn_agree))
            setCancelText(activity.getString(R.string.ky_uikit_privacy_btn_disagree))
            setConfirmListener(object : ConfirmListener{
                override fun onConfirm(dialog: SimpleConfirmDialog) {
                    // Consent is persisted before the callback runs, so a callback that calls
                    // checkAgreement again takes the fast path.
                    saveAgreed(true)
                    agreedListener.invoke()
                }
            })
            setInterceptor(object : BottomSheetInterceptor{
                override fun intercept(dialog: BaseBottomSheetDialog): Boolean {
                    return true
                }
            })
            setCancelListener(object : CancelListener{
                override fun onCancel(dialog: SimpleConfirmDialog) {
                    // Declining does not finish the activity here; it hands off to the second
                    // dialog with the same activity and callback.
                    secondPrivacyDialog(activity, agreedListener)
                }

            })

        }.build())

    }

    /**
     * show() runs before styling. Bottom-sheet dialogs get the BOTTOM_SHEET mask position, and all
     * other dialogs get a null position.
     */
    fun showConfirmDialog(dialog: SimpleConfirmDialog) {
        dialog.show()
        if (dialog is BottomSheetDialog) {
            dialog.let {
                DialogStyler.applyStyle(it, EyeProtectionManager.MaskPosition.BOTTOM_SHEET)
            }
        } else {
            DialogStyler.applyStyle(dialog, null)
        }
    }

    private fun secondPrivacyDialog(activity: Activity, agreedListener: () -> Unit) {
        // The link handler captures this var while it is still null; it is assigned at build time
        // before show, so a click always sees the built dialog.
        var secondConfirmDialog: SimpleConfirmDialog? = null
        val builder = SimpleConfirmDialog.Builder(activity)
        builder.setVertical(false)
        builder.setCancelable(false)
        builder.setCanceledOnTouchOutside(false)
        builder.setTitle(activity.getString(R.string.ky_uikit_privacy_title_second))

        builder.setConfirmText(activity.getString(R.string.ky_uikit_privacy_btn_agree_second))
        builder.setCancelText(activity.getString(R.string.ky_uikit_privacy_btn_disagree_second))

        val content =  activity.resources.getString(R.string.ky_uikit_privacy_content_second)
        val ssb = SpannableStringBuilder(content)
        val schemaFlag = activity.resources.getString(R.string.ky_uikit_privacy_content_schema)

        // Clicking the inline label dismisses this dialog if it is showing and restarts the flow.
        // Because consent is still unsaved, that shows the first dialog again.
        TextLinker.linkText(content, schemaFlag, ssb) {
            secondConfirmDialog?.apply {
                if (isShowing) {
                    dismiss()
                }
            }
            checkAgreement(activity, agreedListener)
        }
        builder.setContent(ssb)

        builder.setConfirmListener(object : ConfirmListener{
            override fun onConfirm(dialog: SimpleConfirmDialog) {
                saveAgreed(true)
                agreedListener.invoke()
            }
        })
        builder.setInterceptor(object : BottomSheetInterceptor{
            override fun intercept(dialog: BaseBottomSheetDialog): Boolean {
                return true
            }

        })
        builder.setCancelListener(object : CancelListener{
            override fun onCancel(dialog: SimpleConfirmDialog) {
                // This is the only path that finishes the activity. The callback is never invoked
                // in this case.
                activity.finish()
            }

        })
        secondConfirmDialog = builder.build()

        showConfirmDialog(secondConfirmDialog)
    }
}
