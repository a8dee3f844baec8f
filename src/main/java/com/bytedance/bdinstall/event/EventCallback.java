/*
 * Generic single-method callback invoked with an event of its declared type.
 */
package com.bytedance.bdinstall.event;

/**
 * 被调用方传递过来的回调类，用于响应调用方传递的消息
 */
public interface EventCallback<EVENT> {
    void onCall(EVENT event);
}
