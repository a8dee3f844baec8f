package com.bytedance.ies.uikit.toast;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * A Handler on the main looper, so every display and dismiss step runs on the UI thread in message
 * order.
 */
public class ToastManager extends Handler {
    /**
     * Message ids for the handler
     */
    private static final int DISPLAY_MESSAGE = 0x123;
    private static final int NEXT_MESSAGE = 0x789;
    private static final int DISMISS_MESSAGE = 0x456;
    /**
     * Static instance scoped to the process
     */
    private static ToastManager instance;
    /**
     * Queue used to handle all the toast requests
     */
    private final Queue<CustomToast> queue = new ConcurrentLinkedQueue<CustomToast>();
    /**
     * If something is being displayed
     */
    private boolean displaying = false;
    /**
     * 队列中允许的最大数量
     */
    private int maxSize = 5;

    private ToastManager(Looper looper) {
        super(looper);
    }

    /**
     * Get an instance of {@link ToastManager}
     *
     * @return {@link ToastManager}
     */
    public static synchronized ToastManager getInstance() {
        if (instance != null) {
            return instance;
        }
        instance = new ToastManager(Looper.getMainLooper());
        return instance;
    }

    /**
     * Removes all of the toasts associated with the given context.
     *
     * @param context Context
     */
    public void dismissForContext(Context context) {
        //Safety measure to ensure no contexts are held up by a toast when we destroy it.
        removeMessages(NEXT_MESSAGE);
        //Code to remove said Context.
        final int size = queue.size();
        for (int i = 0; i < size; i++) {
            CustomToast toast = queue.poll();
            //Necessary null check if toast was removed.
            if (toast != null) {
                if (toast.getContext() == context) {
                    removeMessages(DISMISS_MESSAGE, toast);
                    toast.dismiss();
                } else {
                    queue.add(toast);
                }
            }
        }
        if (!queue.isEmpty()) {
            sendEmptyMessage(NEXT_MESSAGE);
        }
        //Ensures that we can continue displaying future toasts:
        displaying = false;
    }

    /**
     * Iterates through the queue and pauses any toasts associated with the given context.
     *
     * @param context Context
     */
    public void pauseForContext(Context context) {
        for (CustomToast toast : queue) {
            if (toast != null && toast.getContext() == context) {
                toast.pause();
            }
        }
    }

    /**
     * Iterates through the queue and resumes any toasts associated with the given context.
     *
     * @param context Context
     */
    public void resumeForContext(Context context) {
        for (CustomToast toast : queue) {
            if (toast != null && toast.getContext() == context) {
                toast.resume();
            }
        }
    }

    /**
     * Adds the toast to the queue and starts if idle.
     *
     * @param toast {@link CustomToast}
     */
    public void enqueue(CustomToast toast) {
        //如果新增任务已经存在于队列中，或者任务数量多余最大值，则直接返回
        if (queue.contains(toast) || queue.size() > maxSize) {
            return;
        }
        queue.offer(toast);
        if (!displaying) {
            sendEmptyMessage(NEXT_MESSAGE);
        }
    }

    /**
     * Removes the given toast from the queue, but does not dismiss it immediately.
     *
     * @param toast {@link CustomToast}
     */
    public void removeToast(CustomToast toast) {
        queue.remove(toast);
        // Loops until every copy of the toast is gone, not only the first.
        while (queue.contains(toast)) {
            queue.remove(toast);
        }
    }

    public void hideCurrent() {
        CustomToast currentToast = queue.peek();
        if (currentToast != null) {
            currentToast.removeFromWindow();
        }
    }

    /**
     * The head of the queue is the toast currently shown; it is removed only when it is dismissed,
     * not when it is displayed.
     */
    public void showNext() {
        if (queue.isEmpty()) {
            return;
        }
        CustomToast currentToast = queue.peek();
        //当前Toast不可用时，将其移除并尝试显示下一个
        if (currentToast != null && currentToast.isUnavailable()) {
            currentToast.removeFromWindow();
            queue.poll();
            showNext();
            return;
        }
        if (currentToast != null && !currentToast.isShowing()) {
            Message msg = Message.obtain();
            msg.what = DISPLAY_MESSAGE;
            msg.obj = currentToast;
            sendMessage(msg);
        }

    }

    @Override
    public void handleMessage(Message msg) {
        CustomToast toast = (CustomToast) msg.obj;
        switch (msg.what) {
            case DISPLAY_MESSAGE:
                displayToast(toast);
                break;
            case DISMISS_MESSAGE:
                dismissWithAnimation(toast);
                break;
            case NEXT_MESSAGE:
                // Falls through to default, which does nothing.
                showNext();
            default:
                break;
        }
    }

    public void dismissWithAnimation(final CustomToast toast) {
        // The animation runs only for a visible toast that is still queued; otherwise the toast is
        // removed at once and the queue moves on.
        if (toast.isShowing() && !toast.isUnavailable()) {
            //If toast has been removed we just skip the animation and show the next one immediately
            if (!queue.contains(toast)) {
                toast.removeFromWindow();
                displaying = false;
                removeMessages(DISMISS_MESSAGE);
                sendEmptyMessage(NEXT_MESSAGE);
            } else {
                AnimatorSet animator = toast.getOutAnimator();
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        toast.setAnimating(true);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        toast.setAnimating(false);
                        toast.removeFromWindow();
                        displaying = false;
                        removeMessages(DISMISS_MESSAGE);
                        sendEmptyMessage(NEXT_MESSAGE);
                    }
                });
                animator.start();
                // Polls right after start, assuming this toast is the head of the queue, which
                // holds when it came from displayToast.
                queue.poll();
            }
        } else {
            toast.removeFromWindow();
            displaying = false;
            queue.remove(toast);
            sendEmptyMessage(NEXT_MESSAGE);
        }
    }

    /**
     * Displays the toast in its view and then sends a delayed message to dismiss it.
     *
     * @param toast {@link CustomToast}
     */
    private void displayToast(CustomToast toast) {
        if (toast.isShowing()) {
            return;
        }
        toast.addToWindow();
        displaying = true;
        AnimatorSet animator = toast.getInAnimator();
        animator.start();
        Message msg = Message.obtain();
        msg.what = DISMISS_MESSAGE;
        msg.obj = toast;
        //Finally we create the delay to hide the message.
        sendMessageDelayed(msg, toast.getDuration());
    }

}
