/*
 * A checked exception that carries an int error code alongside its message.
 */
package com.ss.android.ugc.aweme.bitrateselector.core;

public class BitrateException extends Exception {

    private final int errorCode;

    public BitrateException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
