/*
 * BDInstall treats every level other than L0 as the full set of params.
 */
package com.bytedance.bdinstall;

/** How many common params a request carries: L0 the ids only, L1 also the app and device fields. */
public enum Level {
    L0, L1
}
