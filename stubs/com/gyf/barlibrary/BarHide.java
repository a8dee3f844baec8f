// Stand-in for the ImmersionBar library's BarHide (com.gyf.barlibrary, not served by a registry).
package com.gyf.barlibrary;

public enum BarHide {
    FLAG_HIDE_STATUS_BAR, FLAG_HIDE_NAVIGATION_BAR, FLAG_HIDE_BAR, FLAG_SHOW_BAR
}
