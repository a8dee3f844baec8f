/*
 * Declares the picture upload as a retrofit2-style service; each call gives a Call<String> that
 * the caller runs to get the response body as text.
 */
package com.bytedance.ultraman.hybrid.xbridge.bridges2

import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.b.Multipart
import com.bytedance.retrofit2.b.PartMap
import com.bytedance.retrofit2.b.a_2
import com.bytedance.retrofit2.b.af
import com.bytedance.retrofit2.b.l
import com.bytedance.retrofit2.b.t
import com.bytedance.retrofit2.client.Header
import com.bytedance.retrofit2.mime.TypedOutput

/** Uploads picked images: a multipart POST of the file parts to the page's upload url. */
interface IBrowserApi {
    /**
     * Each files entry becomes one part, named by its key.
     */
    @t
    @Multipart
    fun uploadPicture(
        @af url: String,
        @a_2 needCommonParams: Boolean,
        @l headers: List<Header>?,
        @PartMap files: Map<String, TypedOutput>
    ): Call<String>
}
