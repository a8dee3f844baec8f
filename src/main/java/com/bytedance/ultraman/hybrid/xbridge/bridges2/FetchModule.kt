package com.bytedance.ultraman.hybrid.xbridge.bridges2

import android.text.TextUtils
import android.webkit.URLUtil
import com.bytedance.common.utility.Logger
import com.bytedance.ies.bullet.kit.bridge.k
import com.bytedance.ultraman.ky.retrofit.RetrofitServiceFactory
import com.google.gson.Gson
import org.json.JSONObject
import java.net.URL

class FetchModule : k {
    private val accessLevel: k.a_2 = k.a_2.PRIVATE
    private val enabled = false
    private val methodName: String = "fetch"
    /**
     * Epoch milliseconds at which the most recent call began; sent back to the page as
     * recvJsCallTime.
     */
    var startTime: Long = 0
        private set
    /**
     * Value supplied by the page in params and sent back as recvJsFirstTime; it is 0 when the page
     * omits it.
     */
    var recvJsFirstTime: Long = 0
        private set

    override fun b(): k.a_2 = accessLevel
    override fun e(): String = methodName
    override fun c(): Boolean = enabled

    override fun a() {

    }

    override fun a(params: JSONObject, bridgeCallback: k.c_2) {
        Logger.i("jdoe", "calling $methodName, $params $bridgeCallback")
        startTime = System.currentTimeMillis()

        recvJsFirstTime = params.optLong("recvJsFirstTime", 0)

        // url, method, requestType, timeout and needCommonParams are read from this Gson result.
        // header, params and data are then taken straight from the JSONObject below, and each
        // becomes null when it is absent or not an object.
        var requestParams = Gson().fromJson(params.toString(), RequestObj::class.java)
        val header = params.optJSONObject("header")
        requestParams.header = if (header is JSONObject) header else null

        val queryParams = params.optJSONObject("params")
        requestParams.queryMapStr = if (queryParams is JSONObject) queryParams else null

        val data = params.optJSONObject("data")
        requestParams.data = if (data is JSONObject) data else null

        Logger.i("jdoe", "calling $methodName, $requestParams")

        params.putOpt("needCallback", false)
        val originalUrl = requestParams.url
        startTime = System.currentTimeMillis()
        val res = JSONObject()
        if (!URLUtil.isNetworkUrl(originalUrl)) {
            bridgeCallback.a(0, "url is error")
            return
        }
        val url = URL(originalUrl)
        var baseUrl = url.protocol + "://" + url.authority + "/"

        val urlReference = StringBuilder(url.path.toString()).apply {
            url.query?.let { append("?${it}") }
                ?: append("")
        }
        if (!URLUtil.isNetworkUrl(baseUrl)) {
            bridgeCallback.a(0, "url is error")
            return
        }
        val headerList =
            ArrayList<com.bytedance.retrofit2.client.Header>()
        val dataMap = HashMap<String, String>()
        val headerJson = requestParams.header ?: JSONObject()
        val headerKeys = headerJson.keys()
        // Read before the loop. An empty value selects the default JSON content type in the "json"
        // branch and is passed through unchanged in the "raw" branch.
        val contentType = headerJson.optString("Content-Type")
        // Every header value is sent as its string form via optString.
        while (headerKeys.hasNext()) {
            val key = headerKeys.next()
            headerList.add(
                com.bytedance.retrofit2.client.Header(
                    key,
                    headerJson.optString(key)
                )
            )
        }

        val queryParamsJson = requestParams.queryMapStr ?: JSONObject()
        val queryParamsIter = queryParamsJson.keys()
        // Each query param is appended as key=value using the value's string form, and "?" is used
        // only when urlReference has none yet. For example, path "/p" with a=1 and b=2 gives
        // "/p?a=1&b=2", while "/p?x=0" gives "/p?x=0&a=1&b=2".
        while (queryParamsIter.hasNext()) {
            val key = queryParamsIter.next()
            val value = queryParamsJson.opt(key)
            urlReference.append(
                if (urlReference.indexOf("?") < 0) {
                    "?$key=$value"
                } else {
                    "&${key}=$value"
                }
            )
        }

        val dataAPI: IBridgeDataNetApi =
            RetrofitServiceFactory.create(baseUrl, IBridgeDataNetApi::class.java)

        // A timeout of -1 means no per-request options are passed; any other value is assigned to
        // fields c, d and e alike.
        val requestOptions =
            if (requestParams.timeout != -1L) com.bytedance.ttnet.e.d_2().apply {
                c =
                    requestParams.timeout
                d =
                    requestParams.timeout
                e =
                    requestParams.timeout
            } else null


        // The method match ignores case; any other method, including a null one, takes the
        // fetchGet branch.
        val call = if ("post".equals(requestParams.method, true)) {
            // "json" sends data as UTF-8 bytes with a default content type when the header gave
            // none. "raw" sends the same bytes with the header's Content-Type as is. Any other
            // requestType posts data as form fields.
            when (requestParams.requestType) {
                "json" -> dataAPI.postData(
                    urlReference.toString(),
                    com.bytedance.retrofit2.mime.TypedByteArray(
                        if (TextUtils.isEmpty(contentType))
                            "application/json; charset=utf-8"
                        else contentType,
                        requestParams.data?.toString()?.toByteArray(Charsets.UTF_8)
                    ),
                    headerList,
                    requestParams.needCommonParams,
                    requestOptions
                )
                "raw" ->
                    dataAPI.postData(
                        urlReference.toString(),
                        com.bytedance.retrofit2.mime.TypedByteArray(
                            contentType,
                            requestParams.data?.toString()?.toByteArray(Charsets.UTF_8)
                        ),
                        headerList,
                        requestParams.needCommonParams,
                        requestOptions
                    )
                else -> {
                    // Form fields are flattened with optString, so nested values become their JSON
                    // text, and a missing data object yields an empty map.
                    val paramsIter =
                        (requestParams.data as? JSONObject ?: JSONObject()).keys()
                    while (paramsIter.hasNext()) {
                        val key = paramsIter.next()
                        val value = requestParams.data?.optString(key)
                        dataMap[key] = value.orEmpty()
                    }
                    dataAPI.fetchPost(
                        urlReference.toString(), requestParams.needCommonParams,
                        headerList, dataMap, requestOptions
                    )
                }
            }
        } else {
            // dataMap is filled only in the form-post branch, so this always passes an empty map
            // and query values travel only in the url.
            dataAPI.fetchGet(
                urlReference.toString(),
                requestParams.needCommonParams,
                headerList,
                dataMap,
                requestOptions
            )
        }
        if (call != null) {
            // res is created once per request and filled by whichever callback runs.
            call.enqueue(object : com.bytedance.retrofit2.Callback<String> {
                override fun onFailure(call: com.bytedance.retrofit2.Call<String>?, t: Throwable?) {
                    // Failure replies through the three-argument bridgeCallback.a with code 0;
                    // status is added only when the Throwable is an HttpResponseException.
                    res.put("code", 0)
                    if (t is com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException) {
                        res.put(
                            "status",
                            t.statusCode
                        )
                    }
                    Logger.i("jdoe", "fetch error : $res")
                    bridgeCallback.a(0, "network error", res)
                }

                // The body is placed under both "response" and "data", and the times are sent as
                // decimal strings. A call started at 1000 and answered at 1250 reports
                // recvJsCallTime "1000" and respJsTime "1250". A null response leaves out status
                // and sends empty bodies.
                override fun onResponse(call: com.bytedance.retrofit2.Call<String>?, response: com.bytedance.retrofit2.SsResponse<String>?) {
                    val curTs = System.currentTimeMillis()
                    res.put("code", 1)
                    var dataJson = JSONObject()
                    dataJson.put("code", 1)
                    dataJson.put("status", response?.code())
                    dataJson.put("recvJsCallTime", startTime.toString())
                    dataJson.put("respJsTime", curTs.toString())
                    dataJson.put("recvJsFirstTime", recvJsFirstTime.toString())
                    dataJson.put("response", response?.body() ?: "")
                    dataJson.put("data", response?.body() ?: "")
                    res.put("data", dataJson)
                    res.put("ret", "JSB_SUCCESS")
                    Logger.i("jdoe", "fetch success : $res")
                    bridgeCallback.a(res)
                }
            })
        } else {
            bridgeCallback.a(0, "url is error")
        }


    }
}
