/*
 * Marks a Container type as an extension; it adds no members.
 */
package com.bytedance.p.context.extension;

import com.bytedance.webx.Container;

public interface ContainerExtension extends Container{
}
