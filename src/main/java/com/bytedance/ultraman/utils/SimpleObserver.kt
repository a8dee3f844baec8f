/*
 * RxJava Observer with all four callbacks empty, so subclasses override only what they need;
 * errors are dropped unless onError is overridden.
 */
package com.bytedance.ultraman.utils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class SimpleObserver<T> : Observer<T> {

    override fun onSubscribe(d: Disposable) {}

    override fun onError(e: Throwable) {}

    override fun onNext(value: T) {}

    override fun onComplete() {}

}
