package com.bytedance.ultraman.m_settings.activity

import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.UiThread
import com.bytedance.ies.dmt.ui.common.views.a_2
import com.bytedance.ies.dmt.ui.titlebar.TextTitleBar
import com.bytedance.ies.ugc.aha.util.display.b_2
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.bytedance.mivezo.account.api.AccountProxyService
import com.bytedance.mivezo.account.api.UserChangeListener
import com.bytedance.ultraman.basemodel.User
import com.bytedance.ultraman.m_settings.R
import com.bytedance.ultraman.m_settings.dialog.DialogStyler
import com.bytedance.ultraman.m_settings.support.EyeProtectionManager
import com.bytedance.ultraman.uikits.SimpleConfirmDialog
import com.bytedance.ultraman.uikits.base.KyBaseActivity
import com.bytedance.ultraman.utils.DensityUtils
import com.bytedance.ultraman.utils.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gyf.barlibrary.ImmersionBar

class AccountManagerActivity : KyBaseActivity() {

    companion object


    private val userListener = object : UserChangeListener {
        @UiThread
        override fun onUserChanged(user: User) {
            super.onUserChanged(user)
        }

        @UiThread
        override fun onUserSwitched(oldUser: User?, newUser: User) {
            super.onUserSwitched(oldUser, newUser)
        }

        override fun onUserLogout(user: User) {
            super.onUserLogout(user)
            finish()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A logged-out user cannot manage an account; finish only schedules closing, so the layout
        // below is still built.
        if (!AccountProxyService.userService().isLogin()) {
            finish()
        }

        setContentView(R.layout.ky_setting_account_manager_activity)
        // Registered here and removed in onDestroy so the listener never outlives the activity; a
        // logout closes the screen.
        AccountProxyService.userService().addUserChangeListener(userListener)
        handleSchemaFinish()


    }

    override fun onDestroy() {
        super.onDestroy()
        AccountProxyService.userService().removeUserChangeListener(userListener)
    }

    override fun onStop() {
        super.onStop()
        // Force a pre-draw pass while the transition crash optimizer is active
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                try {
                    window.decorView.viewTreeObserver.dispatchOnPreDraw()
                } catch (e: Throwable) {
                }
            }
        }
    }

    /**
     * Views are appended to the root LinearLayout in call order, so this order is the on-screen
     * top-to-bottom order.
     */
    private fun handleSchemaFinish() {
        addStatusBarSpace()
        addTitleBar()
        addPhoneItem()
        addDivider()
        addLogoutItem()
    }

    private fun addStatusBarSpace() {
        // 添加沉浸式占位
        addToRoot(View(this), LinearLayout.LayoutParams.MATCH_PARENT, b_2.a.a())
    }

    private fun addTitleBar() {
        val titleBar = TextTitleBar(this)
        titleBar.backBtn?.run {
            setImageResource(R.drawable.ky_uikits_ic_back_black)
            setOnClickListener { finish() }
        }

        titleBar.setUseBackIcon(true)

        titleBar.titleView?.run {
            text = getString(R.string.settings_account_manage)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f)
        }
        addToRoot(
            titleBar, LinearLayout.LayoutParams.MATCH_PARENT, ViewUtils
                .getDimension(R.dimen.ky_uikits_title_bar_height)
        )
    }

    /**
     * The row has a no-op click listener, so it shows press feedback but does nothing.
     */
    private fun addPhoneItem() {
        createItem {
            it.setLeftText(getString(R.string.phone_number))
            it.setOnClickListener(EmptyClickListener)

            addToRoot(it, LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(60))

            val phone = AccountProxyService.userService().getCurUserMobile()
            // The right text is styled only when a mobile number exists; otherwise the row keeps
            // only its left label.
            if (!TextUtils.isEmpty(phone)) {
                it.b(phone, 0)
                it.tvwRight?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                it.tvwRight?.setTextColor(ViewUtils.getColor(R.color.TextTertiary))
                it.tvwRight?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
        }
    }

    private fun addDivider() {
        View(this).run {
            this.setBackgroundColor(ViewUtils.getColor(R.color.NewLinePrimary))
            addToRoot(this, LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(10))
        }
    }

    private fun addLogoutItem() {
        createItem {
            it.setLeftText(getString(R.string.ky_setting_account_manager_logout))
            it.setOnClickListener {
                showLogoutDialog()
            }
            addToRoot(it, LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(60))
        }
    }

    private fun showLogoutDialog() {
        val confirmDialogBuilder = SimpleConfirmDialog.Builder(this)
        confirmDialogBuilder.setTitle(getString(R.string.ky_setting_account_manager_logout_title))
            .setCloseCallback((DismissCallback)).apply {
                setDefaultContent(getString(R.string.ky_setting_account_manager_logout_subtitle))
                setCancelText(getString(R.string.ky_setting_account_manager_logout_cancel))
                setConfirmText(getString(R.string.ky_setting_account_manager_logout_confirm))
                    .setConfirmTextColor(ViewUtils.getColor(R.color.Negative))
                // The confirm background is a translucent color: alpha 0x1A is about 10% opacity.
                setConfirmBackgroundColor(Color.parseColor("#1AFE3824"))
                setConfirmListener(LogoutConfirmListener())
            }
        showConfirmDialog(confirmDialogBuilder.build())
    }

    /**
     * Builds a row with the shared arrow icon and bold 16dp left text, then lets the caller fill
     * it in.
     */
    private fun createItem(block: (a_2) -> Unit): a_2 {
        val item = a_2(this).apply {
            setRightIconRes(R.drawable.ky_uikits_ic_arrow_right_black)
            tvwLeft?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            tvwLeft?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
        block(item)
        return item
    }

    private fun addToRoot(view: View, width: Int, height: Int) {
        // If the root view is missing from the layout, the view is silently not added.
        this@AccountManagerActivity.findViewById<LinearLayout>(R.id.accountManagerRootView)
            ?.addView(view, width, height)
    }

    override fun applyImmersiveBar() {
        with(ImmersionBar.with(this)) {
            statusBarDarkFont(true)
            init()
        }
    }

    private fun showConfirmDialog(dialog: SimpleConfirmDialog) {
        // The style is applied after show, so the dialog's window already exists when it is
        // styled.
        dialog.show()
        if (dialog is BottomSheetDialog) {
            DialogStyler.applyStyle(dialog, EyeProtectionManager.MaskPosition.BOTTOM_SHEET)
        } else {
            DialogStyler.applyStyle(dialog, null)
        }
    }
}
