// Stand-in for the push SDK's settings framework (maker's SDK, not served by any registry): makes
// the objects of object-valued settings.
package com.bytedance.push.settings;

public interface InstanceCreator {
    <T> T create(Class<T> cls);
}
