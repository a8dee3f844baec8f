/*
 * Turns a risk info JSON string into a query by choosing a concrete Query2 delegate from its
 * subtype and forwarding type, action, visibility and parameters to it. The constructor also sets
 * the shared BdTuring config region when region holds a known value. The raw string is always
 * appended as verify_data after the delegate's parameters.
 */
package com.bytedance.bdturing.verify.query

import com.bytedance.bdturing.BdTuring
import com.bytedance.bdturing.BdTuringConfig
import com.bytedance.bdturing.Logger2
import com.bytedance.bdturing.util.QueryParams
import org.json.JSONObject

/**
 * 由 risk info json 生成的验证请求参数
 *
 * @param verifyData risk info json，按 subtype 选择具体请求，按 region 设置区域
 */
class RiskInfoQuery(uid:String?, verifyData: String?): Query2() {
    /**
     * This form leaves uid null, so the sms and qa delegates send no uid.
     */
    constructor(riskInfo: String): this(null, riskInfo)

    private val verifyData: String?
    private var delegate: Query2? = null
    init {
        this.verifyData = verifyData
        try {
            // If parsing throws, the exception is logged and delegate stays null, so getType
            // returns 0, getAction returns an empty string and only verify_data is appended.
            val json = JSONObject(verifyData)
            val region = json.optString("region")
            val subtype = json.optString("subtype")
            val verifyTicket = json.optString("verify_ticket")
            val channelMobile = json.optString("channel_mobile") // for sms up verify action
            val smsContent = json.optString("sms_content") // for sms up verify action
            val mobile = json.optString("mobile") // for mobile verify action
            // optString gives an empty string for a missing key, so a missing or unknown subtype
            // falls through to ChallengeQuery(); for example, subtype "qa" gives QaQuery(uid) of
            // type 3.
            delegate = when(subtype) {
                "sms" ->SmsQuery(null, false, uid)
                "qa" -> QaQuery(uid)
                "identify" -> VerifyQuery()
                "mobile_sms_verify" -> MobileSmsVerifyQuery(verifyTicket, mobile)
                "mobile_up_sms_verify" -> MobileUpSmsVerifyQuery(verifyTicket, channelMobile, smsContent)
                "email_verify" -> EmailVerifyQuery(verifyTicket)
                "pwd_verify" -> PasswordVerifyQuery(verifyTicket)
                else -> ChallengeQuery()
            }
            // A missing or unknown region leaves the config unchanged.
            when(region) {
                "boe" ->BdTuring.getInstance().config?.setRegion(BdTuringConfig.Region.REGION_BOE)
                "sg" ->BdTuring.getInstance().config?.setRegion(BdTuringConfig.Region.REGION_SINGAPOER)
                "cn" ->BdTuring.getInstance().config?.setRegion(BdTuringConfig.Region.REGION_CN)
                "va" ->BdTuring.getInstance().config?.setRegion(BdTuringConfig.Region.REGION_USA_EAST)
            }
        } catch (e: Exception) {
            Logger2.logException(e)
        }
    }

    override fun getType(): Int {
        return delegate?.getType() ?: 0
    }

    override fun getAction(): String? {
        return delegate?.getAction() ?: ""
    }

    /**
     * Visibility lives on the delegate: without one, reads give false and writes are dropped.
     */
    override var isVisible: Boolean
        get() = delegate?.isVisible ?: false
        set(value) {
            delegate?.isVisible = value
        }

    override fun appendParams(queryBuilder: StringBuilder) {
        delegate?.appendParams(queryBuilder)
        QueryParams.append(queryBuilder, "verify_data", verifyData)
    }
}
