/*
 * Defines the base data holders that other messages embed: a response base with a status code,
 * status message, log id, an extra string map and a nested error record, plus an empty request
 * base and wrapper types that place these bases under tag 255. The holders have public mutable
 * fields and no logic, so callers fill and read them directly, while the RpcFieldTag ids and Gson
 * SerializedName keys decide how fields are named in transit. The two enums translate error types
 * and codes between constants and ints: findByValue goes from an int to a constant, and getValue
 * goes back.
 */
package com.dalrivo.q.speechsdk.comm_base.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 *   Base info define, header info, error info, common fields..
 */
public final class PB_Base {

    /**
     *   Response usage, base part of a response body
     */
    @RpcKeep
    public static final class BaseResp implements java.io.Serializable {

        /**
         * Fixed at 0 so Java deserialization keeps accepting stored instances after fields change;
         * without it the UID would be computed from the class shape, and most edits would stop old
         * data from being read.
         */
        private static final long serialVersionUID = 0L;

        // sys error
        @RpcFieldTag(id = 1)
        public BaseError error;
        // service-side LOG ID
        @RpcFieldTag(id = 2)
        public String logId;
        /**
         * Gson uses the key "StatusMessage" here; error and logId have no SerializedName, so their
         * JSON keys are the field names themselves.
         */
        @RpcFieldTag(id = 11)
        @SerializedName("StatusMessage")
        public String statusMessage;
        /**
         * This is a primitive, so a payload without StatusCode leaves it at 0, which cannot be
         * told apart from an explicit 0.
         */
        @RpcFieldTag(id = 12)
        @SerializedName("StatusCode")
        public int statusCode;
        /**
         * Null when the payload carries no Extra map, so check it before reading keys.
         */
        @RpcFieldTag(id = 13)
        @SerializedName("Extra")
        public Map<String, String> extra;
    }

    /**
     *   Request usage, this is a placeholder without fields
     */
    @RpcKeep
    public static final class BaseReq implements java.io.Serializable {

        /**
         * BaseReq has no instance fields, so Gson writes it as an empty object.
         */
        private static final long serialVersionUID = 0L;
    }

    /**
     *   Error info
     */
    @RpcKeep
    public static final class BaseError implements java.io.Serializable {

        private static final long serialVersionUID = 0L;

        // error code
        @RpcFieldTag(id = 1)
        public int code;
        // error type
        @RpcFieldTag(id = 2)
        public int type;
        // error title
        @RpcFieldTag(id = 3)
        public String title;
        // error message
        @RpcFieldTag(id = 4)
        public String eMessage;
        // nlp field info
        @RpcFieldTag(id = 5)
        public String nlp;
        // schema
        @RpcFieldTag(id = 6)
        public String schema;
        // button1 copy
        @RpcFieldTag(id = 7)
        @SerializedName("confirm_button")
        public String confirmButton;
        // button2 copy
        @RpcFieldTag(id = 8)
        @SerializedName("cancel_button")
        public String cancelButton;
        // error comment
        @RpcFieldTag(id = 10)
        @SerializedName("error_comment")
        public String errorComment;

    }

    /**
     *   Common request struct
     */
    @RpcKeep
    public static final class CommonReq implements java.io.Serializable {

        /**
         * CommonReq only wraps BaseReq; CommonResp and PB_CommResp.BoolResp use the same tag 255
         * for their BaseResp.
         */
        private static final long serialVersionUID = 0L;

        // Base req
        @RpcFieldTag(id = 255)
        @SerializedName("BaseReq")
        public BaseReq baseReq;
    }

    /**
     *   Common response struct
     */
    @RpcKeep
    public static final class CommonResp implements java.io.Serializable {

        private static final long serialVersionUID = 0L;

        // Base resp
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public BaseResp baseResp;
    }

    /**
     *   Error type
     */
    @RpcKeep
    public enum BaseErrorType {
        /**
         * Gson writes and reads these constants as the strings "0" to "5" instead of their names.
         */
        @SerializedName("0")
        NONE(0),                  // non error or ignore error
        @SerializedName("1")
        TOAST(1),                 // toast hint
        @SerializedName("2")
        CONFIRM(2),               // alert confirm dialog
        @SerializedName("3")
        CONFIRM_WITHOUT_CANCEL(3),// alert confirm dialog, without cancel
        @SerializedName("4")
        COMMON(4),                // show error page
        @SerializedName("5")
        SYSTEM(5),                // system interrupt
        /**
         * It has no SerializedName and no case in findByValue, so the lookup never returns it;
         * getValue refuses it rather than expose -1.
         */
        UNRECOGNIZED(-1);

        /**
         * Plain int copies of each number, usable as case labels when switching on a raw int.
         */
        public static final int NONE_VALUE = 0;
        public static final int TOAST_VALUE = 1;
        public static final int CONFIRM_VALUE = 2;
        public static final int CONFIRM_WITHOUT_CANCEL_VALUE = 3;
        public static final int COMMON_VALUE = 4;
        public static final int SYSTEM_VALUE = 5;

        /**
         * Returns the stored number; for example, TOAST gives 1.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * This is the reverse of getValue: findByValue(2) gives CONFIRM, but any unlisted number,
         * -1 included, gives null, so callers must null-check.
         */
        public static BaseErrorType findByValue(int value) {
            switch(value) {
            case 0: return BaseErrorType.NONE;
            case 1: return BaseErrorType.TOAST;
            case 2: return BaseErrorType.CONFIRM;
            case 3: return BaseErrorType.CONFIRM_WITHOUT_CANCEL;
            case 4: return BaseErrorType.COMMON;
            case 5: return BaseErrorType.SYSTEM;
            default: return null;
            }
        }

        /**
         * Set once by the private constructor, so each constant keeps one fixed number.
         */
        private final int value;

        private BaseErrorType (int value) {
            this.value = value;
        }
    }

    /**
     *   Error code define
     */
    @RpcKeep
    public enum BaseErrorCode {
        /**
         * Same scheme as BaseErrorType: the Gson keys are the numeric strings, and the numbers
         * jump from 5 to 2000 with nothing in between.
         */
        @SerializedName("0")
        ErrOK(0),
        @SerializedName("1")
        ErrParamWrong(1),
        @SerializedName("2")
        ErrSessionExpired(2),
        @SerializedName("3")
        ErrNoPermission(3),
        @SerializedName("4")
        ErrDupOper(4),
        @SerializedName("5")
        ErrForceUpdate(5),

        @SerializedName("2000")
        ErrNeedBindGGK(2000),

        UNRECOGNIZED(-1);

        public static final int ErrOK_VALUE = 0;
        public static final int ErrParamWrong_VALUE = 1;
        public static final int ErrSessionExpired_VALUE = 2;
        public static final int ErrNoPermission_VALUE = 3;
        public static final int ErrDupOper_VALUE = 4;
        public static final int ErrForceUpdate_VALUE = 5;

        public static final int ErrNeedBindGGK_VALUE = 2000;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * findByValue(2000) gives ErrNeedBindGGK, while 6 or -1 gives null; when adding a code,
         * keep these cases in step with the constants and the _VALUE ints.
         */
        public static BaseErrorCode findByValue(int value) {
            switch(value) {
            case 0: return BaseErrorCode.ErrOK;
            case 1: return BaseErrorCode.ErrParamWrong;
            case 2: return BaseErrorCode.ErrSessionExpired;
            case 3: return BaseErrorCode.ErrNoPermission;
            case 4: return BaseErrorCode.ErrDupOper;
            case 5: return BaseErrorCode.ErrForceUpdate;
            case 2000: return BaseErrorCode.ErrNeedBindGGK;
            default: return null;
            }
        }

        private final int value;

        private BaseErrorCode (int value) {
            this.value = value;
        }
    }
}
