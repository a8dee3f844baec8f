// Stand-in for the maker's native library loader (com.bytedance.nativelib, no registry serves it):
// loads a library through the system loader.
package com.bytedance.nativelib;

public class NativeLoader {
    public static void load(String libName) {
        System.loadLibrary(libName);
    }
}
