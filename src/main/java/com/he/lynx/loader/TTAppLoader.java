/*
 * Holds an AppSource delegate and declares the native loader hooks. initialize ignores its context
 * and calls native setup with null and 0. The static natives resolve or reject a request by id
 * with a buffer, a byte range, a file path, or a reason.
 */
package com.he.lynx.loader;

import android.content.ContextWrapper;

import java.nio.ByteBuffer;

public final class TTAppLoader {

  public final AppSource delegate;

  public TTAppLoader(AppSource delegate) {
    this.delegate = delegate;
  }

  public void initialize(ContextWrapper contextWrapper) {
    setup(null, 0);
  }

  private static native void nativeCleanup();

  public native void setup(String subscribe, int isOptimise);

  private static native void nativeReject(long requestId, String reason);

  private static native void nativeResolve(long requestId, ByteBuffer bytes);

  private static native void nativeResolveBytes(long requestId,
    byte[] bytes, int offset, int length);

  private static native void nativeResolveFile(long requestId, String file);
}
