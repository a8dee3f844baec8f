package com.ss.android.anywheredoor_api;

public final class R {

    private R() {
    }
}
