/*
 * Ties one data model to one view. setModel registers the presenter as the model's listener, and
 * request starts work only when a model is set and idle. Subclasses react through
 * onRequestAccepted, onSuccess and onError, which do nothing here. release drops the view and
 * detaches from the model.
 */
package com.ss.android.ugc.aweme.common;

public class BasePresenter<T extends BaseDataModel, K extends IView> implements INotifyListener {

    protected T model;
    protected K view;

    public BasePresenter() {
    }

    public void setView(K view) {
        this.view = view;
    }

    public T getModel() {
        return model;
    }

    /**
     * @param model
     */
    public void setModel(T model) {
        // Setting a new model does not remove this listener from the previous model, so call
        // unbind first.
        this.model = model;
        if (this.model != null) {
            this.model.addListener(this);
        }
    }

    /**
     * 取消同model的关联
     */
    public void unbind() {
        if (model != null) {
            model.removeListener(this);
            model = null;
        }
    }

    /**
     * like onDestroy()
     */
    public void release() {
        view = null;
        unbind();
    }


    /**
     * send request
     *
     * @param params params
     * @return whether the request was accepted
     */
    public boolean request(Object... params) {
        if (model == null || isRequesting()) {
            return false;
        }
        if (model.sendRequest(params)) {
            // This runs after sendRequest, so subclasses can read state the model set during it,
            // such as its mode.
            onRequestAccepted();
            return true;
        }
        return false;
    }

    protected void onRequestAccepted() {

    }

    public boolean isRequesting() {
        return model != null && model.isRequesting();
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(Exception e) {

    }
}
