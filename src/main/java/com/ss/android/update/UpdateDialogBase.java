/*
 * Abstract base for the update prompt dialog. It inflates the shared layout and keeps references
 * to its views for subclasses, which render the content and implement showDialog. refreshContent
 * and updateProgress switch the update button's slot between the button and a progress bar.
 * DownloadProgressThread polls updateInfo off the main thread and posts each reading to the main
 * looper, where views may be touched; when the download stops, it restores the button.
 */
package com.ss.android.update;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The frame of the update SDK's prompt (UpdateDialog2): the title, one row a line of the
 * description, the extra line, the opt-in checkbox, the install-permission row, the update and
 * later buttons, and the progress of a forced download, shown in the update button's place.
 */
abstract class UpdateDialogBase extends Dialog {

    protected final Context context;
    protected final boolean fromSettings;
    protected UpdateConfigData updateInfo;
    protected TextView titleView;
    protected LinearLayout contentContainer;
    protected TextView extraInfoView;
    protected View checkboxView;
    protected TextView checkboxText;
    protected View permissionView;
    protected TextView permissionHintView;
    protected TextView updateButton;
    protected TextView laterButton;
    protected ProgressBar progressBar;
    protected boolean downloadClicked;

    /**
     * Bound to the main looper so the progress thread can hand its view updates to the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    UpdateDialogBase(Context context, boolean fromSettings) {
        super(context);
        this.context = context;
        this.fromSettings = fromSettings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.update_dialog_base_layout);
        Window window = getWindow();
        if (window != null) {
            // Replaces the default window background so that only the layout's own drawing is
            // visible.
            window.setBackgroundDrawableResource(R.drawable.transparent);
        }
        setCanceledOnTouchOutside(false);
        // These views stay null until onCreate runs, so refreshContent and updateProgress must not
        // be called before the dialog is created.
        titleView = findViewById(R.id.update_base_title);
        contentContainer = findViewById(R.id.update_base_content);
        extraInfoView = findViewById(R.id.update_base_extra);
        checkboxView = findViewById(R.id.update_base_checkbox);
        checkboxText = findViewById(R.id.update_base_checkbox_text);
        permissionView = findViewById(R.id.update_base_permission);
        permissionHintView = findViewById(R.id.update_base_permission_hint);
        updateButton = findViewById(R.id.update_base_update_btn);
        laterButton = findViewById(R.id.update_base_later_btn);
        progressBar = findViewById(R.id.update_base_progress);
    }

    /** Clears what the last render added, before the subclass fills the views again. */
    void refreshContent() {
        contentContainer.removeAllViews();
        progressBar.setVisibility(View.GONE);
        updateButton.setVisibility(View.VISIBLE);
    }

    /** Shows how far the download is (current of total bytes) in the update button's place. */
    void updateProgress(int current, int total) {
        updateButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setMax(100);
        // Multiplies in long so byte counts above about 21 MB do not overflow. For example,
        // 5,000,000 of 20,000,000 gives 25; current above total caps at 100, and an unknown total
        // shows 0.
        progressBar.setProgress(total > 0 ? (int) Math.min(100L, current * 100L / total) : 0);
    }

    public void dismissDialog() {
        // The check makes a second call, or a call before show, do nothing.
        if (isShowing()) {
            dismiss();
        }
    }

    public abstract void showDialog();

    /** Shows the running download's progress every 500 ms; renders the dialog again at its end. */
    class DownloadProgressThread extends Thread {
        @Override
        public void run() {
            DimensionPair progress = new DimensionPair();
            // Reads isDownloading on each pass, so the loop ends once the helper clears its flag
            // after success, failure or cancel; a null updateInfo ends it at once.
            while (updateInfo != null && updateInfo.isDownloading()) {
                try {
                    Thread.sleep(500L);
                } catch (InterruptedException e) {
                    // An interrupt ends the thread without the final refresh below.
                    return;
                }
                updateInfo.getProgress(progress);
                final int current = progress.firstValue;
                final int total = progress.secondValue;
                mainHandler.post(() -> {
                    // The dialog may have been dismissed before this posted update runs.
                    if (isShowing()) {
                        updateProgress(current, total);
                    }
                });
            }
            mainHandler.post(() -> {
                if (isShowing()) {
                    refreshContent();
                }
            });
        }
    }
}
