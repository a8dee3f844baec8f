package com.bytedance.bdinstall.storage;

/** The install SDK's persistent storage. */
public interface Storage extends ValueStore {
}
