/*
 * Shrinks an image from a content Uri and uploads it as JPEG to a URL. uploadImage splits the
 * address into a base URL and a path, then starts an ImageUploadTask whose run() decodes a
 * downsampled bitmap with decodeSampledBitmap, compresses it in memory and posts it through the
 * Retrofit service built for that base URL. The outcome reaches the caller only through the
 * Callback it passed in.
 */
package com.bytedance.ultraman.hybrid.xbridge.bridges2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.TextUtils
import com.bytedance.common.utility.concurrent.BackgroundTask
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.bytedance.retrofit2.mime.TypedByteArray
import com.bytedance.ultraman.ky.retrofit.RetrofitServiceFactory
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.URL
import java.util.HashMap

internal object ImageUploadHelper {
    /**
     * 默认最大宽度
     */
    private var maxWidth = 1000
    /**
     * 默认最大高度
     */
    private var maxHeight = 1000

    /**
     * 根据图片的uri缩小抽样
     *
     * @param reqWidth 最终图片的最大的宽度
     * @param reqHeight 最终图片的最大的高度
     */
    fun decodeSampledBitmap(context: Context, uri: Uri, reqWidth: Int, reqHeight: Int): Bitmap? {
        //通过内容解析者
        val resolver = context.contentResolver
        //将uri转换成文件描述(OpenFileDescriptor)
        resolver.openFileDescriptor(uri, "r")?.use {
            //得到文件描述
            //1.用来判断图片的宽高
            val opts = BitmapFactory.Options()
            // First pass reads only the image's width and height into opts, without decoding
            // pixels.
            opts.inJustDecodeBounds = true
            BitmapFactory.decodeFileDescriptor(it.fileDescriptor, null, opts)
            //原始宽高
            var width = opts.outWidth
            var height = opts.outHeight
            //记录缩小的值
            var inSampleSize = 1
            //循环推断
            while (width / 2 >= reqWidth || height / 2 >= reqHeight) {
                width /= 2
                height /= 2
                inSampleSize *= 2
            }
            val options = BitmapFactory.Options()
            //设置缩小多倍
            options.inSampleSize = inSampleSize
            //让bitmap的数据可以回收
            options.inPurgeable = true
            // RGB_565 stores 2 bytes per pixel instead of 4 and drops alpha.
            options.inPreferredConfig = Bitmap.Config.RGB_565
            return BitmapFactory.decodeFileDescriptor(it.fileDescriptor, null, options)
        }
        // Reached only when the resolver returns no descriptor.
        return null
    }


    /**
     * 上传图片
     */
    fun uploadImage(context: Context, uri: Uri, uploadAddress: String, fileKeyName: String, uploadCallback: Callback<String>) {
        var path = ""
        var baseUrl = ""
        try {
            val url = URL(uploadAddress)
            baseUrl = url.protocol + "://" + url.authority + "/"
            path = url.path + if (url.query == null) "" else "?" + url.query
        } catch (e: Exception) {
        }
        var _fileKeyName = if (TextUtils.isEmpty(fileKeyName)) "file" else fileKeyName
        ImageUploadTask(context,uri, _fileKeyName, baseUrl, path, uploadCallback).start()
    }

    class ImageUploadTask constructor(private val context: Context, private val uri: Uri, private val fileKeyName: String, private val baseUrl: String, private val path: String
        , val uploadCallback: Callback<String>
    ) : BackgroundTask() {

        override fun run() {
            //根据uri进行bitmap的加载 (缩小显示)
            val bitmap = decodeSampledBitmap(context, uri, maxWidth, maxHeight)
            // A null bitmap ends run() without calling uploadCallback, so the caller gets no
            // response.
            if (bitmap != null) {
                var bs: ByteArray? = null
                try {
                    //compress :img ---> byte[] jpeg
                    val bos = ByteArrayOutputStream()
                    //jpeg：有损压缩图片格式
                    bitmap?.compress(Bitmap.CompressFormat.JPEG, 80, bos)
                    bs = bos.toByteArray()
                    bos.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                // After an IOException during compression no upload is made and uploadCallback is
                // not called.
                if (bs == null) {
                    return
                }
                //上传
                val map: MutableMap<String, TypedByteArray> = HashMap()
                //bs -- > 包装成上传的文件数据
                map[fileKeyName] = TypedByteArray("image/*", bs, uri.path)
                val browser_api = RetrofitServiceFactory.createSsService(baseUrl, IBrowserApi::class.java)
                var call = browser_api.uploadPicture(path, true, null, map)
                // enqueue runs the call asynchronously; both outcomes are handed unchanged to the
                // caller's callback.
                call.enqueue(object : Callback<String> {
                    override fun onResponse(call: Call<String>, response: SsResponse<String>) {
                        uploadCallback?.onResponse(call, response)
                    }

                    override fun onFailure(call: Call<String>, t: Throwable) {
                        uploadCallback?.onFailure(call,t)
                    }
                })
            }

        }


    }
}
