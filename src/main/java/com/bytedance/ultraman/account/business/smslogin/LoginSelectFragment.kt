/*
 * Builds a login-choice screen from fragment arguments: one main button plus a row of small icon
 * buttons, each tied to a LoginMethod found by key. initData binds the buttons and reads the
 * show-back flag, and onViewCreated sizes the status-bar spacer, sets up the back arrow and fills
 * the privacy text. showBackButton is read in initData and consumed by bindBackButton and
 * isBackEnabled, so it must be set before either runs. Each button click first checks the privacy
 * agreement, then navigates with this fragment's arguments plus the chosen method's next step id.
 */
package com.bytedance.ultraman.account.business.smslogin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.ultraman.account.AccountResources.ColorIds
import com.bytedance.ultraman.account.AccountResources.LayoutIds
import com.bytedance.ultraman.account.business.common.BaseAccountFlowFragment
import com.bytedance.ultraman.account.business.common.LoginMethod
import com.bytedance.ultraman.account.privacy.PrivacyTextProvider
import com.bytedance.ultraman.uikits.shape.ShapeButton
import com.bytedance.ultraman.utils.dp
import com.bytedance.ultraman.utils.getColor
import com.bytedance.ultraman.utils.getDrawable
import com.bytedance.ultraman.utils.setVisible
import com.bytedance.ultraman.utils.updateLayoutParams
import com.bytedance.ultraman.utils.updateMarginLayoutParams
import kotlinx.android.synthetic.main.ky_account_login_select_fragment.*

/**
 * 登录选择界面
 */
class LoginSelectFragment : BaseAccountFlowFragment() {

    // Holds true until readShowBackButton runs.
    private var showBackButton: Boolean = true

    override fun getPageName(): String {
        return ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(LayoutIds.ky_account_login_select_fragment, container, false)
    }

    @Suppress("MagicNumber")
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        bindMainLoginButton()
        bindOtherLoginButtons()
        readShowBackButton()
    }

    private fun readShowBackButton() {
        // Both the Bundle default and the elvis give true, so a missing bundle or key shows the
        // back arrow.
        showBackButton = arguments?.getBoolean(ARG_SHOW_BACK, true) ?: true
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // 状态栏高度占位
        loginSelectStatusBarSpace
                ?.updateLayoutParams { height = com.bytedance.ultraman.utils.ViewUtils.getStatusBarHeight() }
        bindBackButton()
        bindPrivacyView()
    }

    private fun bindBackButton() {
        loginSelectBackIv?.setVisible(showBackButton)
        loginSelectBackIv?.setOnClickListener {
            // Closes the hosting activity rather than stepping back inside it.
            activity?.finish()
        }
    }

    private fun bindMainLoginButton() {
        // 主登录方式左边的icon
        val mainLoginType = LoginMethod.fromKey(arguments?.getString(ARG_LOGIN_SELECT_MAIN))
        mainLoginType?.also { loginMethod ->
            val mainIconDrawable = getDrawable(loginMethod.icon)
                    ?.apply {
                        // setCompoundDrawables, unlike the WithIntrinsicBounds variant, draws with
                        // the drawable's current bounds, so a 26dp square is set first.
                        setBounds(0, 0, 26.dp, 26.dp)
                    }
            loginSelectMainLoginSb
                    ?.setCompoundDrawables(mainIconDrawable, null, null, null)
            // 主登录方式的用语
            loginSelectMainLoginSb
                    ?.setText(getString(loginMethod.des))
            // 处理跳转逻辑
            setLoginClickListener(loginSelectMainLoginSb, loginMethod)
        }
    }

    private fun setLoginClickListener(view: View, loginMethod: LoginMethod) {
        view.setOnClickListener {
            // 检测是否勾选了协议
            if (!loginSelectPrivacyView.checkPolicyAgreed()) return@setOnClickListener
            // 跳转操作
            val jumpArguments = arguments ?: Bundle()
            // When arguments exist, this writes into the fragment's own Bundle, so repeated clicks
            // overwrite the same key; for example, a next step id of 3 is stored as 3.
            jumpArguments.putInt("next_page_need_to_jump", loginMethod.nextStep.id)
            this@LoginSelectFragment.navigate(jumpArguments)
        }
    }

    /**
     * 其他登录按钮
     */
    private fun bindOtherLoginButtons() {
        // With no arguments or no list, no extra buttons are added; otherwise they are added in
        // list order.
        arguments?.also { bundle ->
            bundle.getStringArrayList(ARG_LOGIN_SELECT_OTHER)
                    ?.forEach { loginKey ->
                        addOtherLoginButton(loginKey)
                    }
        }
    }

    private fun addOtherLoginButton(loginKey: String) {
        // Returns without adding anything if the fragment has no context or the key maps to no
        // LoginMethod.
        val context = this.context ?: return
        val loginMethod = LoginMethod.fromKey(loginKey) ?: return

        val button = ShapeButton(context)
        // Adding the button first gives it the container's layout params, which both updates below
        // change; the WRAP_CONTENT sizes are then replaced by 47dp.
        loginSelectOtherLoginLl.addView(button, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // 样式
        button.updateLayoutParams { height = 47.dp; width = 47.dp }
        button.setStyle(strokeColor = getColor(ColorIds.black),
                strokeWidth = 0.5.dp, radius = 0, shape = 1)
        val icon = getDrawable(loginMethod.icon)
                ?.apply {
                    setBounds(0, 0, 26.dp, 26.dp)
                }
        button.setCompoundDrawables(icon, null, null, null)
        // 12.5dp on each side leaves 25dp between neighbouring buttons.
        button.updateMarginLayoutParams { leftMargin = 12.5f.dp; rightMargin = 12.5f.dp }
        // 设置点击事件以及其他要求
        setLoginClickListener(button, loginMethod)
    }


    override fun isBackEnabled(): Boolean {
        // Inverted: it returns false while the back arrow is shown and true when it is hidden.
        return !showBackButton
    }

    private fun bindPrivacyView() {
        loginSelectPrivacyView
                ?.setPrivacySpannable(PrivacyTextProvider.buildText())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // The main key holds one LoginMethod key, and the other key holds a string list of them.
    companion object {
        private const val ARG_LOGIN_SELECT_MAIN = "account_select_login_type_main"
        private const val ARG_LOGIN_SELECT_OTHER = "account_select_login_type_other"
        private const val ARG_SHOW_BACK = "show_back_button"
    }
}
