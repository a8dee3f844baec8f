package com.bytedance.webx;

/** Intercepts a container's calls; the active arrays are kept per thread by ContainerScopes. */
public interface Interceptor {
}
