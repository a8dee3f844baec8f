/*
 * Describes the action attached to a scheme: none, a toast text, or an alert with a title, a
 * description and button titles and actions. It can also hold a further scheme, so schemes nest
 * through it.
 */
package com.ss.android.anywheredoor.model.struct;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Keep
public class QueryStruct implements Serializable {

    /**
     * Codes for actionType. They are plain mutable statics, not constants, so code that compares
     * against them reads their current value.
     */
    public static int ACTION_TYPE_NONE = 0;
    public static int ACTION_TYPE_ALERT = 1;
    public static int ACTION_TYPE_TOAST = 2;

    /**
     * If the reply has no action_type, this stays 0, which equals ACTION_TYPE_NONE.
     */
    @SerializedName("action_type")
    public int actionType;
    @SerializedName("toast_description")
    public String toastDescription;
    @SerializedName("alert_title")
    public String alertTitle;
    @SerializedName("alert_description")
    public String alertDescription;
    @SerializedName("alert_button_titles")
    public List<String> alertButtonTitles;
    @SerializedName("alert_button_actions")
    public List<SchemeStruct> alertButtonActions;
    @SerializedName("extral_scheme")
    public SchemeStruct extralScheme;
}
