/*
 * Marker type bounding a presenter's view, declaring no methods.
 */
package com.ss.android.ugc.aweme.common;

public interface IView {
}
