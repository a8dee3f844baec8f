/*
 * Base of the server answer models. Gson fills status_code, status_msg and extra, and a caller
 * turns a failed answer into an exception with createApiServerException. The snake_case fields and
 * the camelCase accessors reach the same values.
 */
package com.bytedance.ultraman.basemodel;

import com.bytedance.ultraman.basemodel.api.exception.ApiServerException;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Common head of every server answer: status_code 0 means success, anything else is an error
 * whose text is status_msg.
 */
public class BaseResponse implements Serializable {

    @SerializedName("status_code")
    public int status_code;

    @SerializedName("status_msg")
    public String status_msg;

    @SerializedName("extra")
    public Extra extra;

    public static class Extra implements Serializable {
        @SerializedName("now")
        public long now;
        @SerializedName("logid")
        public String logid;
    }

    public boolean isSuccess() {
        // Only exactly 0 is success; a missing status_code keeps Java's default 0, so an answer
        // without one passes.
        return status_code == 0;
    }

    /**
     * The error this answer stands for, or null when it is a success.
     */
    public ApiServerException createApiServerException() {
        if (isSuccess()) {
            return null;
        }
        // The exception keeps this answer, so a handler can get back the whole object through
        // getResponse, extra included.
        return new ApiServerException(status_code).setMessage(status_msg).setResponse(this);
    }

    public int getStatusCode() {
        return status_code;
    }

    public void setStatusCode(int statusCode) {
        this.status_code = statusCode;
    }

    public String getStatusMsg() {
        return status_msg;
    }

    public void setStatusMsg(String statusMsg) {
        this.status_msg = statusMsg;
    }
}
