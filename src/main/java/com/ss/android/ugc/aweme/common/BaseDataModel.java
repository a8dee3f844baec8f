/*
 * Holds the result of one asynchronous request and passes success or error to registered
 * listeners. A subclass validates arguments in checkParams, and sendRequest then marks the model
 * as requesting. Results come back either as a Message to handleMsg or through deliverData and
 * deliverError. Each of these paths first clears the requesting flag, then stores the data unless
 * isSilent is true, and notifies the listeners in the order they were added. Exceptions go to
 * onError, and any other payload is stored as T.
 */
package com.ss.android.ugc.aweme.common;

import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.collection.WeakHandler;

import java.util.LinkedList;
import java.util.List;

public abstract class BaseDataModel<T> implements WeakHandler.IHandler {

    /**
     * Set by sendRequest and cleared by clearRequesting at the start of every delivery path.
     */
    protected boolean requesting = false;

    protected T data;
    protected WeakHandler handler;
    /**
     * Created on the first addListener call, so it stays null until then; every notify loop checks
     * for null first.
     */
    protected List<INotifyListener> listeners;

    public BaseDataModel() {
        super();
        // The handler runs on the main looper and has this model as its IHandler.
        handler = new WeakHandler(Looper.getMainLooper(), this);
    }

    /**
     * 添加监听者，监听者将会收到成功/失败的回调
     *
     * @param listener listener
     */
    public void addListener(INotifyListener listener) {
        // Duplicates are allowed: a listener added twice is notified twice, and one removeListener
        // call takes out only its first entry.
        if (listener == null) throw new NullPointerException("INotifyListener could not be null");
        if (listeners == null) {
            listeners = new LinkedList<>();
        }
        listeners.add(listener);
    }

    public void removeListener(INotifyListener listener) {
        if (listener == null) return;

        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    public boolean isRequesting() {
        return requesting;
    }

    /**
     * can be overridden
     *
     * @param data data
     */
    protected void setData(T data) {
        this.data = data;
    }

    protected boolean isSilent() {
        return false;
    }

    /**
     * careful：
     * 在调用之前，应该充分地保证，params 的长度和内容必须值正确
     * <p>
     * sub-class should check immediately
     *
     * @param params params
     */
    protected boolean sendRequest(Object... params) {

        // When the check fails, requesting keeps its previous value.
        if (checkParams(params)) {

            requesting = true;
            return true;

        } else {

            Logger.e(getClass().getSimpleName(), "sendRequest: params invalid(参数数组长度不符)");
            return false;
        }
    }

    @Override
    public void handleMsg(Message msg) {
        // The flag is cleared before listeners run, so a callback can start a new request that
        // BasePresenter.request will accept.
        clearRequesting(msg);
        if (msg.obj instanceof Exception) {
            Log.e("Snow", "exception: ");
            ((Exception) msg.obj).printStackTrace();
            if (listeners != null) {
                for (INotifyListener listener : listeners) {
                    listener.onError((Exception) msg.obj);
                }
            }
        } else if (!isSilent()) {
            // The cast is unchecked, so msg.obj is stored as it is.
            setData((T) msg.obj);
            if (listeners != null) {
                for (INotifyListener listener : listeners) {
                    listener.onSuccess();
                }
            }
        }
    }

    /**
     * sub-class can call this method while process response
     *
     * @param response response
     */
    public void deliverData(T response) {
        // Null is passed because no Message exists on this path.
        clearRequesting(null);
        if (!isSilent()) {
            setData(response);
            if (listeners != null) {
                for (INotifyListener listener : listeners) {
                    listener.onSuccess();
                }
            }
        }
    }

    /**
     * @param error 错误
     */
    public void deliverError(Throwable error) {
        clearRequesting(null);
        // A Throwable that is not an Exception still clears the flag but reaches no listener.
        if (error instanceof Exception) {
            Log.e("Snow", "exception: ");
            ((Exception) error).printStackTrace();
            if (listeners != null) {
                for (INotifyListener listener : listeners) {
                    listener.onError((Exception) error);
                }
            }
        }
    }

    /**
     * The message is ignored here; overrides receive null from the deliver paths.
     */
    protected void clearRequesting(Message msg) {
        requesting = false;
    }

    protected abstract boolean checkParams(Object... params);

    public T getData() {
        return data;
    }
}
