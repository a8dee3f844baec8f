// Stand-in for the push SDK's notification listener (maker's SDK, not served by any registry):
// the message listener and the notification builder in one.
package com.bytedance.push.c;

public interface t extends i, d_2 {
}
