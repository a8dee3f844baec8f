/*
 * Shows a full-screen dialog that either cancels an ad preview already in effect or applies a new
 * one, depending on the status carried by the response passed in. All work happens in init: it
 * inflates the layout, fills or wires the fields for one branch, then sets the content view. In
 * the active branch, confirm posts a cancel request for the shown id. Otherwise, tapping the code
 * field offers ids parsed from the clipboard, and confirm posts an apply request with a duration
 * in seconds. Outcomes are reported by toast, and a successful request dismisses the dialog.
 */
package com.ss.android.anywheredoor.ui.dialog

import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.anywheredoor.R
import com.ss.android.anywheredoor.model.response.AdPreviewStatusResponse
import com.ss.android.anywheredoor.model.response.BaseResponse
import com.ss.android.anywheredoor.core.AnyDoorServiceImpl
import com.ss.android.anywheredoor.net.manager.AdPreviewRequestManager
import com.ss.android.anywheredoor.net.model.AnyDoorNetResponse
import com.ss.android.anywheredoor.net.service.Call
import com.ss.android.anywheredoor.net.service.Callback
import com.ss.android.anywheredoor.ui.adapter.HintDataAdapter
import com.ss.android.anywheredoor.utils.AnyDoorUtils
import java.text.SimpleDateFormat
import java.util.Date

//广告id预览页
class AdPreviewDialog(
    context: Context, themeId: Int,
    response: AdPreviewStatusResponse,/*广告状态*/
    uid:String/*用户id*/
) : Dialog(context, themeId) {
    /**
     * Every listener is attached to views of the inflated contentView before setContentView at the
     * end, so the order of wiring and attaching does not matter.
     */
    init {
        val contentView = View.inflate(context, R.layout.dialog_ad_preview, null)
        val tvConfirm = contentView.findViewById<TextView>(R.id.tv_ad_preview_confirm)
        val tvCancel = contentView.findViewById<TextView>(R.id.tv_ad_preview_cancel)
        val etAdCode = contentView.findViewById<EditText>(R.id.et_ad_code)
        val etTime = contentView.findViewById<EditText>(R.id.et_ad_time)
        val tvTitle = contentView.findViewById<TextView>(R.id.tv_ad_preview_title)
        val tvDescription = contentView.findViewById<TextView>(R.id.tv_ad_preview_description)
        val adStatus = response.status
        Log.d("AnyDoorService", context.getString(R.string.anydoor_obtain_ad_status) + adStatus)
        // Only a status of exactly 1 takes this branch; any other value, such as 0, falls through
        // to the apply flow.
        if(adStatus==1){//已开启
            val aid= response.aid
            val cid=response.cid
            val endTime=response.endTime
            tvTitle.setText(context.getString(R.string.anydoor_cancel_ad_preview)+"?")
            tvDescription.visibility=View.GONE
            etAdCode.isEnabled=false
            etTime.isEnabled=false
            // A cid of "0" makes the field show aid instead. The confirm handler reads this hint
            // back as the id to cancel, so the id shown is the id sent.
            etAdCode.hint= if(cid == "0") aid else cid
            // endTime is treated as seconds since the epoch and scaled to the milliseconds Date
            // expects. For example, 1000 becomes 1,000,000 ms. The text is formatted in the
            // device's default time zone.
            etTime.hint=context.getString(R.string.anydoor_deadline)+": "+SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(endTime*1000))
            tvConfirm.setOnClickListener {
                // The field is disabled and holds no typed text, so the id comes from the hint set
                // above.
                val aid=etAdCode.hint.toString()
                AdPreviewRequestManager.postCancelAdPreview(uid/*用户id*/,aid,object: Callback<BaseResponse> {
                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                        t.printStackTrace()
                        Log.d("AnyDoorService","AdPreviewRequestManager postCancelAdPreview:${Unit}")
                        t.printStackTrace()
                        AnyDoorUtils.showToast(context.getString(R.string.anydoor_close_ad_preview_failed)+context.getString(R.string.anydoor_ad_preview_id)+": "+aid/*广告id*/)
                    }
                    override fun onResponse(
                        call: Call<BaseResponse>,
                        response: AnyDoorNetResponse<BaseResponse>
                    ) {
                        // This branch checks the code on the network response wrapper. On failure
                        // the dialog stays open and the server message is appended to the toast.
                        if(response.code==0){
                            AnyDoorUtils.showToast(context.getString(R.string.anydoor_close_ad_preview_succeed)+context.getString(R.string.anydoor_ad_preview_id)+": "+aid/*广告id*/)
                            this@AdPreviewDialog.dismiss()
                        }else{
                            AnyDoorUtils.showToast(context.getString(R.string.anydoor_close_ad_preview_failed)+context.getString(R.string.anydoor_ad_preview_id)+": "+aid/*广告id*/+", statusMsg:"+response.message)
                        }
                    }
                })
            }
        }else{
            // The clipboard is read only when the user taps the code field, and it is read again
            // on every tap. Nothing is read when the dialog opens.
            etAdCode.setOnClickListener {
                //读剪贴板上的广告id
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                //判断系统剪贴板内是否有数据
                if(clipboard.hasPrimaryClip()){
                    // Any Throwable raised while reading the clip or parsing it is logged here,
                    // and the hint list stays as it was.
                    try{
                        //如果剪贴板内有剪贴的数据则读取
                        val clipData = clipboard.primaryClip
                        if(clipData!=null){
                            if(clipData.itemCount>0){
                                val item=clipData.getItemAt(0)
                                //广告id字符串
                                val str = AnyDoorUtils.parseContent(item.text.toString())
                                // The list is shown only when parsing yields something. With an
                                // empty result the tap has no visible effect.
                                if(str.isNotEmpty()){
                                    val rvHint = contentView.findViewById<RecyclerView>(R.id.rv_hint_content)
                                    rvHint.visibility= View.VISIBLE
                                    val adapt = HintDataAdapter(str)
                                    // Choosing a suggestion replaces the whole field text rather
                                    // than appending to what was typed, then hides the list.
                                    adapt.onItemClickListener = {_,content->
                                        etAdCode.text.clear()
                                        etAdCode.text.append(content)
                                        rvHint.visibility=View.GONE
                                    }
                                    rvHint.layoutManager = LinearLayoutManager(context)
                                    rvHint.adapter = adapt
                                    // These hide-on-tap listeners are installed only after a
                                    // successful parse. They replace any earlier listeners on the
                                    // same views each time the code field is tapped.
                                    contentView.setOnClickListener {
                                        //点击屏幕其它区域，隐藏Hint
                                        rvHint.visibility=View.GONE
                                    }
                                    // This looks up the same RecyclerView as rvHint, so tapping
                                    // the time field hides the same list.
                                    etTime.setOnClickListener {
                                        //点击输入框，隐藏Hint
                                        contentView.findViewById<RecyclerView>(R.id.rv_hint_content).visibility=View.GONE
                                    }
                                }
                            }
                        }
                    }catch (e:Throwable){
                        Log.e("AnyDoorService", context.getString(R.string.anydoor_read_pasteboard_failed))
                        e.printStackTrace()
                    }
                }
            }
            tvConfirm.setOnClickListener {
                val adId = etAdCode.text.toString()
                // An empty code field sends no request and falls through to the prompt toast
                // below.
                if(etAdCode.text.length>0){
                    val aid=adId.toString()
                    // The default of 3600 seconds, one hour, is used when the time field is empty
                    // or "0".
                    var time:Long=3600
                    val timeStr = etTime.text.toString()
                    // "0" is excluded here so that an entry of zero hours keeps the one-hour
                    // default instead of sending 0 seconds.
                    if(!timeStr.isNullOrEmpty()&&!timeStr.equals("0")) {
                        // The field is taken as hours and sent as seconds, e.g. "2" becomes 7200;
                        // an entry that is not a whole number in Long range keeps the default.
                        time = timeStr.toLongOrNull()?.let { it*3600 } ?: time
                    }
                    // The id is sent as typed or as picked from the hint list. Trimming and
                    // validation, if any, are left to the request manager and the server.
                    AdPreviewRequestManager.postApplyAdPreview(uid/*用户id*/,aid/*广告id*/,time/*预览时间*/, object: Callback<BaseResponse> {
                            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                                t.printStackTrace()
                                Log.d("AnyDoorService","AdPreviewRequestManager postApplyAdPreview:${Unit}")
                                t.printStackTrace()
                                AnyDoorUtils.showToast(context.getString(R.string.anydoor_open_ad_preview_failed)+context.getString(R.string.anydoor_ad_preview_id)+": "+aid/*广告id*/)
                            }

                            override fun onResponse(
                                call: Call<BaseResponse>,
                                response: AnyDoorNetResponse<BaseResponse>
                            ) {
                                if(response.body?.code?:400==0){
                                    Log.d("AnyDoorService",context.getString(R.string.anydoor_open_ad_preview_already)+context.getString(R.string.anydoor_ad_preview_id)+": "+aid/*广告id*/)
                                    AnyDoorUtils.showToast(context.getString(R.string.anydoor_open_ad_preview_already)+context.getString(R.string.anydoor_ad_preview_id)+": "+aid/*广告id*/)
                                    //获取输入法管理器
                                    val im =  context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                    // The keyboard is hidden for both fields before dismissing,
                                    // using their window tokens while the window still exists.
                                    im.hideSoftInputFromWindow(etAdCode.windowToken, 0)
                                    im.hideSoftInputFromWindow(etTime.windowToken, 0)
                                    this@AdPreviewDialog.dismiss()
                                    // This runs only after a successful apply, following the
                                    // dismiss, with false as its flag.
                                    AnyDoorServiceImpl.switchEnable(context,false)
                                }else{
                                    // A failed apply keeps the dialog open so the user can edit
                                    // the id or time and confirm again.
                                    Log.d("AnyDoorService",context.getString(R.string.anydoor_open_ad_preview_failed)+context.getString(R.string.anydoor_ad_preview_id)+": "+aid/*广告id*/)
                                    AnyDoorUtils.showToast(context.getString(R.string.anydoor_open_ad_preview_failed)+context.getString(R.string.anydoor_ad_preview_id)+": "+aid/*广告id*/+", statusMsg:"+response.body?.msg)
                                }
                            }
                        })
                }else{
                    AnyDoorUtils.showToast(context.getString(R.string.anydoor_input_ad_preview_id))
                }
            }
        }
        setContentView(contentView)
        // After the content is set, the window is stretched to match the parent in both
        // directions.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The cancel button is wired in both branches. It hides the keyboard for both fields and
        // dismisses without sending any request.
        tvCancel.setOnClickListener {
            val im =  context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(etAdCode.windowToken, 0)
            im.hideSoftInputFromWindow(etTime.windowToken, 0)
            dismiss()
        }
    }
}
