// Stand-in for the APM SDK core's service factory type (maker's monitor SDK, not served).
package com.bytedance.apmcore.service;

public interface ServiceCreator<T> {
    T create();
}
