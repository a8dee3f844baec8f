/*
 * Abstract fragment base combining AbsFragment's lifecycle tracking with tab selection callbacks
 * left for subclasses to implement.
 */
package com.bytedance.ies.uikit.base;

public abstract class AbsTabFragment extends AbsFragment implements TabSelectionListener {

}
