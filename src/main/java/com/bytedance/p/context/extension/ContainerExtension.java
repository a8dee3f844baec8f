package com.bytedance.p.context.extension;

import com.bytedance.framework.Container;

/**
 * Marker type; adds nothing to Container.
 */
public interface ContainerExtension extends Container{
}
