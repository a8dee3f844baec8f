// Stand-in for the maker's common.utility ToastHost (not served by a registry): a screen that can
// show and dismiss its own toasts.
package com.bytedance.common.utility;

public interface ToastHost {
    void showToast(int type, String text);

    void showToast(int type, String text, int duration, int location);

    void dismissToast();
}
