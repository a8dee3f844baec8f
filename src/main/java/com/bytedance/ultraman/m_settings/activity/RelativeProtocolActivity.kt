/*
 * Shows a settings screen with links to protocol documents and a personal-recommendation toggle.
 * onCreate inflates the layout, then reads the stored "is_personal_recommend_open" flag (default
 * true) into the toggle and makes each link row open its document through SmartRouter. It then
 * wires the title-bar back button and the toggle's click. Switching the toggle off asks for
 * confirmation first, while switching it on sends the request at once. A successful request stores
 * the new value and notifies PersonRecListenerHub. Every view lookup goes through findViewCached,
 * which keeps one shared map from view id to view.
 */
package com.bytedance.ultraman.m_settings.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.View
import com.bytedance.ies.dmt.ui.titlebar.TextTitleBar
import com.bytedance.router.SmartRouter
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.bytedance.ultraman.m_settings.R
import com.bytedance.ultraman.m_settings.dialog.DialogStyler
import com.bytedance.ultraman.m_settings.recommend.model.IPrivacySettingApi
import com.bytedance.ultraman.m_settings.recommend.model.PrivacySettingResponse
import com.bytedance.ultraman.m_settings.services.PersonRecListenerHub
import com.bytedance.ultraman.m_settings.support.EyeProtectionManager.MaskPosition
import com.bytedance.ultraman.uikits.ConfirmListener
import com.bytedance.ultraman.uikits.SimpleConfirmDialog
import com.bytedance.ultraman.uikits.base.KyBaseActivity
import com.bytedance.mivezo.uikits.widgets.KyCommonItemView
import com.bytedance.ultraman.utils.KevaRepos
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gyf.barlibrary.ImmersionBar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * 相关协议界面
 */
class RelativeProtocolActivity : KyBaseActivity() {

    /**
     * Map from view id to looked-up view, created on the first findViewCached call and filled only
     * by that method.
     */
    private var viewCache29: HashMap<Int, View?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any findViewCached call, because lookups made before the layout is
        // inflated would find nothing.
        setContentView(R.layout.activity_relative_protocol)
        // Reads the stored toggle state before setupRecommendClick is wired, so the first click
        // reads the stored value rather than the layout default.
        setupProtocolLinks()
        handleSchemaFinish()
    }

    private fun handleSchemaFinish() {
        setupTitleBar()
        setupRecommendClick()
    }

    @SuppressLint("CheckResult")
    private fun updatePersonalRecommend() {
        // checked is the state before the click. If it was true, the view flips to false,
        // postSetting(10, false) is sent, and RecommendResultConsumer(true) then stores and
        // broadcasts false.
        val checked = (findViewCached(R.id.personalRecommend) as KyCommonItemView).isChecked()
        (findViewCached(R.id.personalRecommend) as KyCommonItemView).setChecked(!checked)

        // The toggle is applied to the view before the request, so the UI flips immediately; on
        // error nothing is stored or notified and the view is flipped back.
        IPrivacySettingApi.postSetting(10, !checked)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                RecommendResultConsumer(checked),
                Consumer<Throwable> {
                    (findViewCached(R.id.personalRecommend) as KyCommonItemView).setChecked(checked)
                }
            )

    }

    /**
     * Receives the old state and stores and notifies its inverse, which is the new state. The
     * response body itself is not read.
     */
    private class RecommendResultConsumer(private val enabled: Boolean) : Consumer<PrivacySettingResponse> {
        override fun accept(response: PrivacySettingResponse) {
            KevaRepos.settingRepo.storeBoolean("is_personal_recommend_open", !enabled)
            // Storing comes before notifying, so listeners that read the repository see the new
            // value.
            PersonRecListenerHub.notifyPersonRecChanged(!enabled)
        }
    }

    private fun setupRecommendClick() {
        (findViewCached(R.id.personalRecommend) as KyCommonItemView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val checked = (findViewCached(R.id.personalRecommend) as KyCommonItemView).isChecked()
                // Only switching from on to off shows the dialog. updatePersonalRecommend runs
                // only from onConfirm, so cancelling leaves the view and the stored value
                // unchanged.
                if (checked) {
                    val builder = SimpleConfirmDialog.Builder(this@RelativeProtocolActivity)
                    builder.apply {
                        setTitle(getString(R.string.close_personal_title))
                        setConfirmText(getString(R.string.confirm))
                        setCancelText(getString(R.string.cancel))
                        setConfirmListener(object : ConfirmListener {
                            override fun onConfirm(simpleConfirmDialog: SimpleConfirmDialog) {
                                updatePersonalRecommend()
                            }
                        })
                    }



                    builder.build().showStyled()
                } else {
                    updatePersonalRecommend()
                }
            }
        })
    }

    // Shows the dialog, then applies the dialog style (bottom-sheet variant for bottom sheets).
    private fun SimpleConfirmDialog.showStyled() {
        // The receiver is held as a Dialog so the type check below can test for the
        // BottomSheetDialog subtype.
        val dialog: Dialog = this
        show()
        if (dialog is BottomSheetDialog) {
            DialogStyler.applyStyle(dialog, MaskPosition.BOTTOM_SHEET)
        } else {
            // Any dialog that is not a bottom sheet is styled with a null mask position.
            DialogStyler.applyStyle(dialog, null)
        }
    }

    /**
     * The default is true, so a flag that was never stored shows the toggle as on.
     */
    private fun setupProtocolLinks() {
        (findViewCached(R.id.personalRecommend) as KyCommonItemView).setChecked(
            KevaRepos.settingRepo.getBoolean(
                "is_personal_recommend_open",
                true
            )
        )
        (findViewCached(R.id.userProtocol) as KyCommonItemView).setOnClickListener(object : View.OnClickListener {
            // Each link row builds a route to a fixed document address, with this activity as the
            // context, and opens it.
            override fun onClick(v: View) {
                SmartRouter.buildRoute(this@RelativeProtocolActivity, "https://cdn6.example/docs/user-protocol.html").open()
            }
        })

        (findViewCached(R.id.privacyPolicy) as KyCommonItemView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                SmartRouter.buildRoute(this@RelativeProtocolActivity, "https://cdn6.example/docs/privacy-policy.html").open()
            }
        })

        (findViewCached(R.id.infoProtection) as KyCommonItemView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                SmartRouter.buildRoute(this@RelativeProtocolActivity, "https://cdn3.example/docs/info-protection.html").open()
            }
        })

        (findViewCached(R.id.sdkInstructions) as KyCommonItemView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                SmartRouter.buildRoute(this@RelativeProtocolActivity, "https://cdn3.example/docs/sdk-instructions.html").open()
            }
        })

        (findViewCached(R.id.permissionDescription) as KyCommonItemView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                SmartRouter.buildRoute(this@RelativeProtocolActivity, "https://cdn1.example/docs/permission-description.html").open()
            }
        })

        (findViewCached(R.id.guideInfringementComplaint) as KyCommonItemView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                SmartRouter.buildRoute(this@RelativeProtocolActivity, "https://cdn3.example/docs/infringement-complaint.html").open()
            }
        })
    }

    private fun setupTitleBar() {
        val titleBar = findViewCached(R.id.titleBar) as TextTitleBar
        // Replaces the back button's icon and makes a tap finish this activity.
        titleBar.backBtn.apply {
            setImageResource(R.drawable.ky_uikits_ic_back_black)
            setOnClickListener {
                finish()
            }
        }
    }

    override fun applyImmersiveBar() {
        // Makes the status bar's text and icons dark.
        ImmersionBar.with(this).statusBarDarkFont(true).init()
    }

    /**
     * On a cache miss the method falls back to findViewById and stores the result. A null result
     * is also stored, but because get then returns null, later calls look the view up again.
     */
    private fun findViewCached(viewId: Int): View? {
        if (viewCache29 == null) {
            viewCache29 = HashMap()
        }
        var view = viewCache29?.get(viewId)
        if (view == null) {
            view = findViewById(viewId)
            viewCache29?.put(viewId, view)
        }

        return view
    }

    override fun onStop() {
        super.onStop()
        // While the enter transition crash optimizer is active, flush pending pre-draw callbacks.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            // Only on API level 21 and above does it dispatch the pre-draw callbacks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Any Throwable from the dispatch is caught and ignored, so onStop always
                // completes.
                try {
                    window.decorView.viewTreeObserver.dispatchOnPreDraw()
                } catch (e: Throwable) {
                }
            }
        }
    }

}
