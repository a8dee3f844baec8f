/*
 * Holds one node of a view tree as a data bag that Gson reads and writes under the "m"-prefixed
 * keys, filled through setters. Children hang off the children list, while attachTo records the
 * upward link and derives a dotted zIndex from the parent's zIndex at that moment. A parent must
 * therefore be attached before its children, or they inherit a stale prefix. Equality and hashing
 * look only at memAddr, and transient fields stay out of both Gson and Java serialization.
 */
package com.bytedance.tools.wrangler.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class ViewNode implements Serializable {
  /**
   * Transient so that serializing a tree walks only downward through children; a serialized link
   * back up would loop between each node and its parent.
   */
  private transient ViewNode parent;

  /**
   * Elements are arbitrary objects, which Gson writes according to their runtime types.
   */
  @SerializedName("mExtraInfos")
  private List<Object> extraInfos;

  /**
   * Null until setChildren is called; nothing here creates an empty list, so code walking the tree
   * must check for null.
   */
  @SerializedName("mChildren")
  private List<ViewNode> children;

  @SerializedName("mTopOffset")
  private int topOffset;

  @SerializedName("mLeftOffset")
  private int leftOffset;

  @SerializedName("mLeft")
  private int left;

  @SerializedName("mRight")
  private int right;

  @SerializedName("mTop")
  private int top;

  @SerializedName("mBottom")
  private int bottom;

  @SerializedName("mScrollX")
  private int scrollX;

  @SerializedName("mScrollY")
  private int scrollY;

  @SerializedName("mScaleX")
  private float scaleX;

  @SerializedName("mScaleY")
  private float scaleY;

  @SerializedName("mTranslationX")
  private float translationX;

  @SerializedName("mTranslationY")
  private float translationY;

  @SerializedName("mDrawTop")
  private int drawTop;

  @SerializedName("mDrawBottom")
  private int drawBottom;

  @SerializedName("mDrawLeft")
  private int drawLeft;

  @SerializedName("mDrawRight")
  private int drawRight;

  @SerializedName("mPaddingTop")
  private int paddingTop;

  @SerializedName("mPaddingBottom")
  private int paddingBottom;

  @SerializedName("mPaddingLeft")
  private int paddingLeft;

  @SerializedName("mPaddingRight")
  private int paddingRight;

  @SerializedName("mMarginTop")
  private int marginTop;

  @SerializedName("mMarginBottom")
  private int marginBottom;

  @SerializedName("mMarginLeft")
  private int marginLeft;

  @SerializedName("mMarginRight")
  private int marginRight;

  @SerializedName("mLayoutWidth")
  private int layoutWidth;

  @SerializedName("mLayoutHeight")
  private int layoutHeight;

  @SerializedName("mIsClickable")
  private boolean clickable;

  @SerializedName("mIsLongClickable")
  private boolean longClickable;

  @SerializedName("mIsFocusable")
  private boolean focusable;

  @SerializedName("mIsPressed")
  private boolean pressed;

  @SerializedName("mIsSelected")
  private boolean selected;

  @SerializedName("mIsFocused")
  private boolean focused;

  @SerializedName("mIsEnabled")
  private boolean enabled;

  @SerializedName("mCanProviderData")
  private boolean canProviderData;

  @SerializedName("mVisibility")
  private char visibility;

  @SerializedName("mIdStr")
  private String idStr;

  @SerializedName("mId")
  private int viewId;

  @SerializedName("mAlpha")
  private float alpha;

  @SerializedName("mMemAddr")
  private String memAddr;

  @SerializedName("mClassName")
  private String className;

  @SerializedName("mClickTag")
  private String clickTag;

  @SerializedName("mTouchTag")
  private String touchTag;

  @SerializedName("mFindViewByIdTag")
  private String findViewByIdTag;

  @SerializedName("mXmlTag")
  private String xmlTag;

  @SerializedName("mDrawableTag")
  private String drawableTag;

  @SerializedName("mScaleType")
  private int scaleType;

  @SerializedName("mViewHolderTag")
  private String viewHolderTag;

  @SerializedName("mAdapterTag")
  private String adapterTag;

  @SerializedName("mBackgroundColor")
  private String backgroundColor;

  @SerializedName("mText")
  private String text;

  @SerializedName("mTextColor")
  private String textColor;

  @SerializedName("mTextSize")
  private float textSize;

  @SerializedName("mSpacingAdd")
  private float spacingAdd;

  @SerializedName("mLineHeight")
  private int lineHeight;

  @SerializedName("mTextAlignment")
  private int textAlignment;

  /**
   * Defaults to 0; the value 3 makes every child attached to this node get the index segment 000
   * in attachTo.
   */
  @SerializedName("mType")
  private int type = 0;

  /**
   * Roots keep this value; each attachTo with a non-null parent replaces it with the parent's
   * zIndex plus a three-digit segment.
   */
  @SerializedName("mZIndex")
  private String zIndex = "001"; // 节点索引

  /**
   * Null by default, and with Gson's default settings null fields are left out of the JSON
   * entirely.
   */
  @SerializedName("mXmlJumpInfo")
  private XmlJumpInfo xmlJumpInfo = null;

  @SerializedName("mImagePath")
  private String imagePath = null;

  public List<Object> getExtraInfos() {
    return extraInfos;
  }

  /**
   * Stores the caller's list itself, not a copy, so later changes by the caller show up in this
   * node.
   */
  public void setExtraInfos(List<Object> extraInfos) {
    this.extraInfos = extraInfos;
  }

  public void setType(int type) {
    this.type = type;
  }

  public void setScaleType(int scaleType) {
    this.scaleType = scaleType;
  }

  public List<ViewNode> getChildren() {
    return children;
  }

  /**
   * Stores the list as given; attachTo is not called on the new children here, so their parent,
   * index and zIndex must be set separately.
   */
  public void setChildren(List<ViewNode> children) {
    this.children = children;
  }

  public void setLeft(int left) {
    this.left = left;
  }

  public void setRight(int right) {
    this.right = right;
  }

  public void setTop(int top) {
    this.top = top;
  }

  public void setBottom(int bottom) {
    this.bottom = bottom;
  }

  public void setScrollX(int scrollX) {
    this.scrollX = scrollX;
  }

  public void setScaleX(float scaleX) {
    this.scaleX = scaleX;
  }

  public void setScaleY(float scaleY) {
    this.scaleY = scaleY;
  }

  public void setScrollY(int scrollY) {
    this.scrollY = scrollY;
  }

  public void setTranslationX(float translationX) {
    this.translationX = translationX;
  }

  public void setTranslationY(float translationY) {
    this.translationY = translationY;
  }

  public void setDrawableTag(String drawableTag) {
    this.drawableTag = drawableTag;
  }

  public void setPaddingTop(int paddingTop) {
    this.paddingTop = paddingTop;
  }

  public void setPaddingBottom(int paddingBottom) {
    this.paddingBottom = paddingBottom;
  }

  public void setPaddingLeft(int paddingLeft) {
    this.paddingLeft = paddingLeft;
  }

  public void setPaddingRight(int paddingRight) {
    this.paddingRight = paddingRight;
  }

  public void setMarginTop(int marginTop) {
    this.marginTop = marginTop;
  }

  public void setMarginBottom(int marginBottom) {
    this.marginBottom = marginBottom;
  }

  public void setMarginLeft(int marginLeft) {
    this.marginLeft = marginLeft;
  }

  public void setMarginRight(int marginRight) {
    this.marginRight = marginRight;
  }

  public void setLayoutWidth(int layoutWidth) {
    this.layoutWidth = layoutWidth;
  }

  public void setLayoutHeight(int layoutHeight) {
    this.layoutHeight = layoutHeight;
  }

  public void setLongClickable(boolean longClickable) {
    this.longClickable = longClickable;
  }

  public void setPressed(boolean pressed) {
    this.pressed = pressed;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public void setFocusable(boolean focusable) {
    this.focusable = focusable;
  }

  public void setFocused(boolean focused) {
    this.focused = focused;
  }

  public void setClickable(boolean clickable) {
    this.clickable = clickable;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public void setVisibility(char visibility) {
    this.visibility = visibility;
  }

  public void setIdStr(String idStr) {
    this.idStr = idStr;
  }

  public void setAlpha(float alpha) {
    this.alpha = alpha;
  }

  public void setMemAddr(String memAddr) {
    this.memAddr = memAddr;
  }

  public void setClassName(String className) {
    this.className = className;
  }

  public void setClickTag(String clickTag) {
    this.clickTag = clickTag;
  }

  public void setTouchTag(String touchTag) {
    this.touchTag = touchTag;
  }

  public void setFindViewByIdTag(String findViewByIdTag) {
    this.findViewByIdTag = findViewByIdTag;
  }

  public void setXmlTag(String xmlTag) {
    this.xmlTag = xmlTag;
  }

  public void setViewHolderTag(String viewHolderTag) {
    this.viewHolderTag = viewHolderTag;
  }

  public void setAdapterTag(String adapterTag) {
    this.adapterTag = adapterTag;
  }

  public void setBackgroundColor(String backgroundColor) {
    this.backgroundColor = backgroundColor;
  }

  public void setText(String text) {
    this.text = text;
  }

  public void setTextColor(String textColor) {
    this.textColor = textColor;
  }

  public void setLineHeight(int lineHeight) {
    this.lineHeight = lineHeight;
  }

  public void setSpacingAdd(float spacingAdd) {
    this.spacingAdd = spacingAdd;
  }

  public void setTextAlignment(int textAlignment) {
    this.textAlignment = textAlignment;
  }

  public void setTextSize(float textSize) {
    this.textSize = textSize;
  }

  /**
   * Read by children inside attachTo, so its value at that moment fixes the prefix of their
   * zIndex.
   */
  public String getZIndex() {
    return this.zIndex;
  }

  public void setCanProviderData(boolean canProviderData) {
    this.canProviderData = canProviderData;
  }

  /**
   * Writes viewId, which serializes as mId, not the memAddr that equals and hashCode use.
   */
  public void setId(int viewId) {
    this.viewId = viewId;
  }

  /**
   * Two nodes are equal exactly when their memAddr values match under ObjectUtils.equals, whatever
   * their geometry, text or flags, so a Set or Map keyed by ViewNode treats nodes with the same
   * memAddr as one entry.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if ((other == null) || (getClass() != other.getClass())) {
      return false;
    }

    ViewNode obj = (ViewNode) other;
    return ObjectUtils.equals(this.memAddr, obj.memAddr);
  }

  /**
   * Hashes only memAddr, matching equals; changing memAddr while the node sits in a hash-based
   * collection leaves it filed under the old hash.
   */
  @Override
  public int hashCode() {
    return ObjectUtils.hash(new Object[]{this.memAddr});
  }

  /**
   * Only type 3 counts as invalid; every other value, including the default 0, is valid.
   */
  private boolean hasValidType() {
    return (type != 3);
  }

  private transient Set<String> uniqueKeys = null;

  /**
   * Stays -1 until attachTo stores the position the caller passes.
   */
  private transient int index = -1;
  private transient List<XmlJumpInfo> childListA = Collections.emptyList();
  private transient List<XmlJumpInfo> childListB = Collections.emptyList();
  private transient List<XmlJumpInfo> childListC = Collections.emptyList();

  // Builds the dotted z-index from the parent's; parents of type 3 always give index 0
  public void attachTo(ViewNode parent, int index) {
    this.parent = parent;
    this.index = index;

    // A null parent still stores parent and index above, but the zIndex is left unchanged,
    // normally at the default 001.
    if (this.parent == null) {
      return;
    }

    // Example: a type-3 parent with zIndex 001 gives its children at indices 0, 1 and 2 the same
    // zIndex 001.000, so zIndex is not unique among such siblings.
    if (!this.parent.hasValidType()) {
      this.zIndex = this.parent.getZIndex() + "." + String.format("%03d", 0);
      return;
    }
    // Example: parent 001.002 and index 5 give 001.002.005; %03d only pads to a minimum of three
    // characters, so index 1234 yields the segment 1234 and index -1 yields -01.
    this.zIndex = this.parent.getZIndex() + "." + String.format("%03d", index);
  }
}
