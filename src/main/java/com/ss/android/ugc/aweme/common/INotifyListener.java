/*
 * Callbacks a model fires for each delivered result or exception.
 */
package com.ss.android.ugc.aweme.common;

public interface INotifyListener {

    void onSuccess();

    void onError(Exception e);
}
