/*
 * Plain mutable width and height pair, both 0 until assigned.
 */
package com.ss.android.ugc.playerkit.model;

/**
 * 分辨率
 *
 */

public class Resolution2 {
    public int width;
    public int height;
}
