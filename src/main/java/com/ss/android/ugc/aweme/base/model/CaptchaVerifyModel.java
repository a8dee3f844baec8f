/*
 * A Gson mapping of a captcha verification payload whose SerializedName keys must match the JSON;
 * errorCode stays 0 when its key is absent, and Serializable lets the object travel in a Bundle or
 * Intent.
 */
package com.ss.android.ugc.aweme.base.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CaptchaVerifyModel implements Serializable {
	@SerializedName("captcha")
	public String captcha;
	@SerializedName("desc_url")
	public String descUrl;
	@SerializedName("description")
	public String description;
	@SerializedName("error_code")
	public int errorCode;
	@SerializedName("verify_center_decision_conf")
	public String verifyCenterDecisionConf;

}
