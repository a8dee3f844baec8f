// Stand-in for the crash SDK's upload result (its upload side is not served by any registry): success
// with the server's answer, or an error code (the HTTP status, or 201 when the server could not be
// reached) and message.
package com.bytedance.crash.upload;

public final class UploadResult {
    private final boolean success;
    private final String response;
    private final int errorCode;
    private final String errorMessage;

    private UploadResult(boolean success, String response, int errorCode, String errorMessage) {
        this.success = success;
        this.response = response;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    static UploadResult ok(String response) {
        return new UploadResult(true, response, 0, null);
    }

    static UploadResult error(int code, String message) {
        return new UploadResult(false, null, code, message);
    }

    public boolean isSuccess() {
        return success;
    }

    public String getResponse() {
        return response;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
