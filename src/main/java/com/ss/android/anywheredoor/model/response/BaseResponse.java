/*
 * Common status part that the other reply types here extend. Gson fills the private code and
 * message from the reply's status keys, and subclasses add their payload fields next to them.
 */
package com.ss.android.anywheredoor.model.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class BaseResponse implements Serializable {

    @SerializedName("status_code")
    private int code;
    @SerializedName("status_msg")
    private String msg;

    /**
     * A reply with no status_code also counts as successful, because the int field then keeps its
     * default of 0.
     */
    public boolean isSuccessful() {
        return code == 0;
    }

    @Override
    public String toString() {
        return "BaseResponse{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
