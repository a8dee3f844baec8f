/*
 * Shows a centered upgrade dialog that the user can't cancel, with a looping rocket animation,
 * what's-new lines, the version name, and cancel, ignore and install buttons. onCreate inflates
 * the layout and binds the views, and only then runs the enter animation, the rocket setup and
 * setupViews, which reads the UpdateConfigData singleton. Every button reports to that data object
 * and then calls playExitAnimation, which dismisses the dialog, and dismissal stops the rocket
 * animation. setProgress shows the dialog before it touches the data object, because the first
 * show is what runs onCreate.
 */
package com.ss.android.update;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.common.utility.DimensionUtils;
import com.bytedance.common.utility.collection.WeakHandler;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.ultraman.m_settings.dialog.DialogStyler;
import com.bytedance.ultraman.m_settings.support.EyeProtectionManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;

/**
 * Alpha版本的升级弹窗
 */
public class UpdateDialog extends Dialog implements WeakHandler.IHandler, UpdateDialogView {
    protected Context context;
    protected ImageView cancelButton;
    protected TextView titleText;
    protected TextView versionText;
    protected LinearLayout contentRoot;
    protected LottieAnimationView rocketAnimation;
    protected TextView installButton;
    protected TextView ignoreButton;
    private IUpdateConfig updateConfig;
    protected Handler handler;
    /**
     * Set once the first full play of the rocket animation ends, so the loop range is narrowed
     * only one time.
     */
    protected boolean animationLoopStarted;
    private UpdateConfigData updateInfo;

    private View rootView;

    public UpdateDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.alpha_install_dialog_new_layout);

        Window window = getWindow();
        if (window != null) {
            // The transparent background lets the layout draw its own shape, and the window sizes
            // to its content.
            window.setBackgroundDrawableResource(R.drawable.transparent);
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.update_dialog_animation);
        }
        // The back key and outside taps do nothing, so only the three buttons close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        handler = new WeakHandler(this);

        rootView = findViewById(R.id.update_root);
        cancelButton = findViewById(R.id.update_check_cancel_btn);
        titleText = findViewById(R.id.update_title_txt);
        versionText = findViewById(R.id.update_version_txt);
        contentRoot = findViewById(R.id.update_content_root);
        rocketAnimation = findViewById(R.id.update_rocket_lottie);
        installButton = findViewById(R.id.but_install_now);
        ignoreButton = findViewById(R.id.but_ignore);
        // These run after the findViewById calls because they use rootView, rocketAnimation and
        // the text and button views.
        playEnterAnimation();
        setupRocketAnimation();
        setupViews();
    }

    protected void setupViews() {
        updateConfig = ServiceManager.getService(IUpdateConfig.class);
        updateInfo = UpdateConfigData.getInstance();
        // Without config data the dialog still shows, but no description rows are added, the
        // version is not set and no button listeners are attached.
        if (updateInfo == null) {
            return;
        }

        // parse WhatsNew to UI description.
        final String[] descriptions;
        // The text comes first from the config's what's-new, then from the UpdateSettings default,
        // then from the bundled string. Each non-empty line becomes one row, so "Fix A\n\nFix B"
        // gives two rows.
        if (!TextUtils.isEmpty(updateInfo.getWhatsNew())) {
            descriptions = updateInfo.getWhatsNew().split("\n");
        } else if (!TextUtils.isEmpty(UpdateSettings.getInstance().getDefaultWhatsNew())) {
            descriptions = UpdateSettings.getInstance().getDefaultWhatsNew().split("\n");
        } else {
            // 默认更新描述
            descriptions = context.getResources().getString(R.string.label_update_open_desc).split("\n");
        }

        for (String desc : descriptions) {
            if (!TextUtils.isEmpty(desc)) {
                UpdateDescriptionView descView = new UpdateDescriptionView(context);
                descView.setDescription(desc);
                contentRoot.addView(descView);
            }
        }

        // set version.
        String version = updateInfo.getVersionName();
        if (!TextUtils.isEmpty(version)) {
            versionText.setText(version);
            DimensionUtils.setVisibility(versionText, View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the version's space in the layout.
            DimensionUtils.setVisibility(versionText, View.INVISIBLE);
        }

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only cancel and a successful install mark the update handled; ignore just
                // reports the click.
                updateInfo.onCancelClicked();
                UpdateSettings.getInstance().markHandled();
                playExitAnimation();
            }
        });

        ignoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateInfo.onIgnoreClicked();
                playExitAnimation();
            }
        });

        installButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateInfo.onInstallClicked();
                // The file is read before onInstallPrepared. When it is null, no install starts,
                // but the dialog still closes.
                File file = updateInfo.getDownloadedFile();
                updateInfo.onInstallPrepared();
                if (null != file) {
                    updateInfo.onInstallStarted();
                    try {
                        // On success, event 9 is logged and the update is marked handled. Any
                        // exception is logged as error 10, and the dialog closes anyway.
                        Intent intent = FileUris.getInstallIntent(getContext(), file);
                        getContext().startActivity(intent);
                        EventLogger.logEvent(9);
                        UpdateSettings.getInstance().markHandled();
                    } catch (Exception e) {
                        e.printStackTrace();
                        EventLogger.logError(10, e.getMessage());
                    }
                }
                playExitAnimation();
            }
        });
    }


    protected void setupRocketAnimation() {
        // Loads upgrade.json from the app assets and repeats it without end.
        rocketAnimation.setAnimation("upgrade.json");
        rocketAnimation.playAnimation();
        // 循环播放动画
        rocketAnimation.setRepeatCount(ValueAnimator.INFINITE);

        // 动画监听
        rocketAnimation.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                // 当动画执行到结束时，开始循环动画

                if (!animationLoopStarted && animation != null && animation.getAnimatedFraction() == 1f) {
                    rocketAnimation.setMinProgress(0.33f);
                    rocketAnimation.setMaxProgress(1f);
                    rocketAnimation.setRepeatCount(ValueAnimator.INFINITE);

                    animationLoopStarted = true;
                }
            }
        });

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Stops the endless repeat so the animation does not keep running after the dialog
                // is gone.
                rocketAnimation.cancelAnimation();
            }
        });
    }


    @Override
    public void handleMsg(Message msg) {

    }

    /**
     * Styling is applied after show: the bottom-sheet mask position for a BottomSheetDialog, and
     * null otherwise.
     */
    public static void show(UpdateDialog dialog) {
        dialog.show();
        if ((Dialog) dialog instanceof BottomSheetDialog) {
            DialogStyler.applyStyle(dialog, EyeProtectionManager.MaskPosition.BOTTOM_SHEET);
        } else {
            DialogStyler.applyStyle(dialog, null);
        }
    }

    @Override
    public void setProgress(int progress) {
        // Showing first runs onCreate on the first call, and setupViews there is where updateInfo
        // gets assigned.
        show(this);
        updateInfo.setProgress(progress);
    }

    @Override
    public boolean isDialogShowing() {
        return isShowing();
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }


    protected void playEnterAnimation() {
        // Returns early when the layout has no rocket view.
        if (rocketAnimation == null) {
            return;
        }
        // Scale grows from 0 to 1 over 450 ms on the elastic curve with period 1.46, so it
        // overshoots and settles. Alpha fades in linearly within the first 100 ms.
        ElasticInterpolator elasticInterpolator = new ElasticInterpolator(1.46f);

        final ObjectAnimator anim1x = ObjectAnimator.ofFloat(rootView, "scaleX", 0F, 1F);
        final ObjectAnimator anim1y = ObjectAnimator.ofFloat(rootView, "scaleY", 0F, 1F);
        anim1x.setInterpolator(elasticInterpolator);
        anim1y.setInterpolator(elasticInterpolator);
        anim1x.setDuration(450);
        anim1y.setDuration(450);

        ObjectAnimator anim2 = ObjectAnimator.ofFloat(rootView, "alpha", 0F, 1F);
        anim2.setInterpolator(new LinearInterpolator());
        anim2.setDuration(100);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(anim1x, anim1y, anim2);
        animatorSet.start();
    }

    protected void playExitAnimation() {
        // Without the rocket view there is no exit animation, and the dialog is dismissed directly
        // if it is showing.
        if (rocketAnimation == null) {
            if (isShowing()) {
                dismiss();
            }
            return;
        }
        // Shrinks to half size while fading to transparent.
        final ObjectAnimator anim1x = ObjectAnimator.ofFloat(rootView, "scaleX", 1F, 0.5F);
        final ObjectAnimator anim1y = ObjectAnimator.ofFloat(rootView, "scaleY", 1F, 0.5F);

        ObjectAnimator anim2 = ObjectAnimator.ofFloat(rootView, "alpha", 1F, 0F);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(anim1x, anim1y, anim2);

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Dismissal happens as the animation starts, not when it ends, so the window
                // leaves with the window animation style set in onCreate.
                if (isShowing()) {
                    dismiss();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // The set's 150 ms duration applies to all three child animators.
        animatorSet.setDuration(150);
        // 先加速后减速插值器
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        // 退场动画
        animatorSet.start();

    }
}
