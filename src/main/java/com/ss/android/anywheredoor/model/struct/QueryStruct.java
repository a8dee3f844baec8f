package com.ss.android.anywheredoor.model.struct;

import androidx.annotation.Keep;

import com.google.gson.a.c_2;

import java.io.Serializable;
import java.util.List;

@Keep
public class QueryStruct implements Serializable {

    public static int ACTION_TYPE_NONE = 0;
    public static int ACTION_TYPE_ALERT = 1;
    public static int ACTION_TYPE_TOAST = 2;

    @c_2(a = "action_type")
    public int actionType;
    @c_2(a = "toast_description")
    public String toastDescription;
    @c_2(a = "alert_title")
    public String alertTitle;
    @c_2(a = "alert_description")
    public String alertDescription;
    @c_2(a = "alert_button_titles")
    public List<String> alertButtonTitles;
    @c_2(a = "alert_button_actions")
    public List<SchemeStruct> alertButtonActions;
    @c_2(a = "extral_scheme")
    public SchemeStruct extralScheme;
}
