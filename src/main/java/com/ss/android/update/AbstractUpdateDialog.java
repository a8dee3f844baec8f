/*
 * Base for an update prompt dialog that lays itself out from update_dialog_layout and shows
 * download progress. A ProgressPollThread polls the downloader every 1.5 seconds on its own thread
 * and posts progress messages through handler. handleMsg, running on the handler's side, turns
 * each message into a percentage on the progress views. When the download stops on its own, the
 * thread posts a poll-ended message that makes the subclass redraw through renderContent. onCreate
 * must run before any message is handled, since it creates handler and looks up every view that
 * showProgress touches.
 */
package com.ss.android.update;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.common.utility.collection.WeakHandler;

public abstract class AbstractUpdateDialog extends Dialog implements WeakHandler.IHandler {

    protected String popTag = "upgrade_pop";

    protected TextView hintText;
    protected TextView titleText;
    protected TextView descriptionText;
    protected TextView updateBtnText;
    protected View updateBtnLayout;
    protected View updateBg;
    protected View updateProgressView;
    protected TextView updateProgressText;
    protected TextView updatingText;
    protected TextView laterBtn;
    protected TextView downloadedHint;
    protected View bindAppView;
    protected boolean downloadStarted;
    /**
     * Message codes read by handleMsg; a progress message carries the current amount in arg1 and
     * the total in arg2.
     */
    protected static final int MSG_UPDATE_PROGRESS = 1;
    protected static final int MSG_POLL_ENDED = 2;
    /**
     * Queried by ProgressPollThread for whether a download is running and how far it has got.
     */
    protected UpdateConfigData downloader;
    protected Handler handler;

    AbstractUpdateDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.update_dialog_layout);
        getWindow().setBackgroundDrawableResource(R.drawable.transparent);
        // Sizes the window to its layout and centres it on screen.
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);

        // Created here, so the poll thread must not be started before onCreate has run.
        handler = new WeakHandler(this);
        titleText = findViewById(R.id.title_text);
        downloadedHint = findViewById(R.id.downloaded_hint);
        descriptionText = findViewById(R.id.description);
        updateBtnLayout = findViewById(R.id.update_btn_layout);
        updateBg = findViewById(R.id.update_bg);
        updateProgressView = findViewById(R.id.update_progress);
        updateBtnText = findViewById(R.id.update_btn_text);
        updateProgressText = findViewById(R.id.update_progress_text);
        updatingText = findViewById(R.id.updating_text);
        laterBtn = findViewById(R.id.later_btn);
        laterBtn.setPaintFlags(updatingText.getPaintFlags() | TextPaint.UNDERLINE_TEXT_FLAG);
        bindAppView = findViewById(R.id.bind_app_view);
        hintText = findViewById(R.id.hint_text);
    }



    @Override
    public void handleMsg(final Message msg) {

        switch (msg.what) {
            case MSG_UPDATE_PROGRESS:
                showProgress(msg.arg1, msg.arg2);
                break;
            case MSG_POLL_ENDED:
                onPollEnded();
                break;
        }
    }

    private void showProgress(int current, int total) {
        updateBtnText.setVisibility(View.GONE);
        updateBg.setVisibility(View.GONE);
        updateProgressView.setVisibility(View.VISIBLE);
        updatingText.setVisibility(View.VISIBLE);
        updateProgressText.setVisibility(View.VISIBLE);
        int percent = 0;
        // 总量未知时显示 5%
        if (current > 0) {
            percent = 5;
        }

        // A known total replaces the 5% guess: 30 of 200 gives 30/200*100 = 15.0, truncated to
        // 15%. A finished 200 of 200 would give 100 but is capped, so the text tops out at 99%. 0
        // of 0 stays at 0%.
        if (total > 0) {
            percent = (int) ((float) current / total * 100f);
            if (percent > 99) {
                percent = 99;
            }
        }

        updateProgressText.setText(percent + "%");
    }


    /**
     * Reached only through MSG_POLL_ENDED, after polling stops without the stopped flag, so the
     * subclass can redraw for the finished state.
     */
    private void onPollEnded() {
        renderContent();
    }


    abstract void renderContent();


    class ProgressPollThread extends Thread {

        /**
         * Reused on every poll: getProgress fills it, and its first and second values become arg1
         * and arg2.
         */
        DimensionPair progress = new DimensionPair();
        volatile boolean stopped = false;

        @Override
        public void run() {

            // Sleeps before the first check, so the first update appears about 1.5 seconds after
            // start. An interrupted sleep is swallowed and the loop simply checks again.
            while (true) {
                try {
                    Thread.sleep(1500L);
                } catch (Exception e) {
                    //ignored
                }

                // The loop ends as soon as the downloader reports it is no longer downloading,
                // whatever the reason.
                if (!downloader.isDownloading()) {
                    break;
                }

                downloader.getProgress(progress);
                Message msg = handler.obtainMessage(MSG_UPDATE_PROGRESS);
                msg.arg1 = progress.firstValue;
                msg.arg2 = progress.secondValue;
                // stopped is checked under this thread's monitor immediately before sending, so
                // once it is true no further progress message is queued.
                synchronized (this) {
                    if (stopped) {
                        break;
                    }
                    handler.sendMessage(msg);
                }

            }

            // A poll ended through the flag finishes silently; otherwise the dialog is told to
            // redraw.
            if (!stopped) {
                handler.sendEmptyMessage(MSG_POLL_ENDED);
            }
        }
    }


}
