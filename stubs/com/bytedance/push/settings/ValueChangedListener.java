// Stand-in for the push SDK's settings framework (maker's SDK, not served by any registry): hears
// a change of one setting.
package com.bytedance.push.settings;

public interface ValueChangedListener {
    void onChanged();
}
