/*
 * Marker type with no members; the bottom sheet dialog implements it.
 */
package com.ss.android.ugc.aweme.base.widget.bottomsheet

interface BottomSheetPanel
