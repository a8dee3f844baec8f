// Stand-in for the chain library's stage failure (com.bytedance.chain.exception.StageException):
// a failure a stage reports with a numeric tag saying what kind it is.
package com.bytedance.chain.exception;

public class StageException extends Exception {
    private final int tag;

    public StageException(int tag, String message) {
        super(message);
        this.tag = tag;
    }

    public StageException(int tag, String message, Throwable cause) {
        super(message, cause);
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }
}
