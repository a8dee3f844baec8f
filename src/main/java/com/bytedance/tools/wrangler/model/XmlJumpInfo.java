package com.bytedance.tools.wrangler.model;

/** Where a node's layout came from: the layout file name and the line of its tag. */
public class XmlJumpInfo {
    public String layoutName;
    public int line;
}
