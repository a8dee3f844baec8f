/*
 * Carries a server error code along with an optional message and answer. The setters return this
 * so they chain, as BaseResponse.createApiServerException does. getMessage always includes the
 * code.
 */
package com.bytedance.ultraman.basemodel.api.exception;

/**
 * A request the server answered with an error: the answer's status_code and status_msg (code -1
 * is used for "no network"). The answer object rides along.
 */
public class ApiServerException extends Exception {

    private final int errorCode;
    private String errorMessage;
    private Object response;

    public ApiServerException(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public ApiServerException setMessage(String message) {
        this.errorMessage = message;
        return this;
    }

    public Object getResponse() {
        return response;
    }

    public ApiServerException setResponse(Object response) {
        this.response = response;
        return this;
    }

    @Override
    public String getMessage() {
        // Code 8 with message "busy" gives "status_code 8: busy"; with no message it gives just
        // "status_code 8".
        return "status_code " + errorCode + (errorMessage == null ? "" : ": " + errorMessage);
    }
}
