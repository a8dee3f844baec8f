/*
 * Turns a reflected service-interface method into request metadata: path and request kind from its
 * GET or POST annotation, optional headers, the response body type and parameter annotations.
 * Builder reads the generic return type and parameter annotations when created, and build() reads
 * the method annotations before handing itself to the ServiceMethod constructor, which copies the
 * values.
 */
package com.ss.android.anywheredoor.net.model

import com.ss.android.anywheredoor.net.annotaion.GET
import com.ss.android.anywheredoor.net.annotaion.Headers
import com.ss.android.anywheredoor.net.annotaion.POST

import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ServiceMethod {

    internal val get: String?
    internal val post: String?
    internal val path: String?
    internal val requestType: String?
    internal var headers: String?
    internal val typeArgument: Type
    internal val parameterAnnotations: Array<Array<Annotation>>

    /**
     * Reads the paths and headers that only build() sets, so a ServiceMethod made from an unbuilt
     * Builder has null paths.
     */
    constructor(builder: Builder) {
        this.get = builder.getPath
        this.post = builder.postPath
        this.path = builder.finalPath
        this.requestType = builder.requestType
        this.headers = builder.headers
        this.typeArgument = builder.typeArgument
        this.parameterAnnotations = builder.parameterAnnotations
    }

    class Builder(private val method: Method) {
        var getPath: String? = null
        var postPath: String? = null
        var finalPath: String? = null

        var requestType: String? = null
        var headers: String? = null

        val typeArgument: Type
        val parameterAnnotations: Array<Array<Annotation>>

        init {
            // The return type must be parameterized, e.g. a return type of X<NodeStruct> gives
            // NodeStruct; a plain return type throws ClassCastException as soon as the Builder is
            // created.
            typeArgument = (method.genericReturnType as ParameterizedType).actualTypeArguments[0]
            parameterAnnotations = method.parameterAnnotations
        }

        fun build(): ServiceMethod {

            getPath = method.getAnnotation(GET::class.java)?.value
            postPath = method.getAnnotation(POST::class.java)?.value

            // A method with neither annotation is rejected with IllegalAccessError.
            if (getPath == null && postPath == null) {
                throw IllegalAccessError("AnyWhereDoor: Please declare the type of network request !!!")
            }

            // If both annotations are present, GET wins: finalPath takes GET's value and
            // requestType becomes "get".
            finalPath = getPath ?: postPath
            requestType = if (getPath != null) "get" else "post"

            val annotation = method.getAnnotation(Headers::class.java)
            headers = annotation?.value
            return ServiceMethod(this)
        }
    }
}
