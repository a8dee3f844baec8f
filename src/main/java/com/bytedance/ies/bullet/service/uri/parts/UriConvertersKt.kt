/*
 * Registers, on the shared parameter types, how each one reads itself from a Uri and writes itself
 * into a Uri.Builder. Scalar, string, list and nested-Uri values live in the query under their
 * key, and each parser turns the text from getQueryParameterSafely into the typed value, with null
 * passing through. The authority, path and segment types map to the Uri's own structure through
 * the getter and setter objects, which ignore the key. Each builder returns the Uri.Builder so
 * writes can be chained.
 */
package com.bytedance.ies.bullet.service.uri.parts

import android.net.Uri
import com.bytedance.ies.bullet.service.schema.getQueryParameterSafely
import com.bytedance.ies.bullet.service.schema.param.ParamTypes

fun registerConverters() {
    // boolean
    ParamTypes.booleanType.run {
        // Only the exact text 1 reads as true; any other present value, including true or 0, reads
        // as false.
        registerParser(Uri::class.java) { raw, key ->
            raw.getQueryParameterSafely(key)?.let { it == "1" }
        }
        // Writes 1 or 0, so the value round-trips through the parser above.
        registerBuilder(Uri.Builder::class.java) { raw, key, value ->
            raw.appendQueryParameter(key, if (value) "1" else "0")
        }
    }
    // int
    ParamTypes.intType.run {
        // toIntOrNull yields null for text that is not a decimal int or is out of range, e.g. abc
        // or 3000000000.
        registerParser(Uri::class.java) { raw, key ->
            raw.getQueryParameterSafely(key)?.toIntOrNull()
        }
        registerBuilder(Uri.Builder::class.java) { raw, key, value ->
            raw.appendQueryParameter(key, value.toString())
        }
    }
    // long
    ParamTypes.longType.run {
        registerParser(Uri::class.java) { raw, key ->
            raw.getQueryParameterSafely(key)?.toLongOrNull()
        }
        registerBuilder(Uri.Builder::class.java) { raw, key, value ->
            raw.appendQueryParameter(key, value.toString())
        }
    }
    // float
    ParamTypes.floatType.run {
        // toFloatOrNull accepts forms such as 1.5 or 1e3 and gives null for anything else.
        registerParser(Uri::class.java) { raw, key ->
            raw.getQueryParameterSafely(key)?.toFloatOrNull()
        }
        registerBuilder(Uri.Builder::class.java) { raw, key, value ->
            raw.appendQueryParameter(key, value.toString())
        }
    }
    // double
    ParamTypes.doubleType.run {
        registerParser(Uri::class.java) { raw, key ->
            raw.getQueryParameterSafely(key)?.toDoubleOrNull()
        }
        registerBuilder(Uri.Builder::class.java) { raw, key, value ->
            raw.appendQueryParameter(key, value.toString())
        }
    }
    // String
    ParamTypes.stringType.run {
        registerParser(Uri::class.java) { raw, key ->
            raw.getQueryParameterSafely(key)
        }
        // The value may be null; then nothing is appended and the builder comes back unchanged, so
        // no key appears in the query.
        registerBuilder(Uri.Builder::class.java) { raw, key, value ->
            value?.let { raw.appendQueryParameter(key, value) }
            raw
        }
    }
    // List<String>
    ParamTypes.stringListType.run {
        // Splits on every comma: a,b gives [a, b], and an empty value gives a list holding one
        // empty string.
        registerParser(Uri::class.java) { raw, key ->
            raw.getQueryParameterSafely(key)
                ?.split(",")
        }
        // Joins with commas to match the parser; an empty list writes an empty value, which parses
        // back as one empty string.
        registerBuilder(Uri.Builder::class.java) { raw, key, value ->
            raw.appendQueryParameter(key, value.joinToString(","))
        }
    }
    // Uri
    UriCodecs.uriType.run {
        // The nested Uri is stored as query text and rebuilt with Uri.parse.
        registerParser(Uri::class.java) { raw, key ->
            raw.getQueryParameterSafely(key)?.let { Uri.parse(it) }
        }
        // appendQueryParameter encodes the Uri's text, so its own ? and & do not split the outer
        // query.
        registerBuilder(Uri.Builder::class.java) { raw, key, value ->
            raw.appendQueryParameter(key, value.toString())
        }
    }
    // Authority
    UriCodecs.authorityType.run {
        // The authority comes from the Uri itself, not the query.
        registerParser(Uri::class.java, AuthorityGetter::get)
        registerBuilder(Uri.Builder::class.java, AuthoritySetter::set)
    }
    // Path
    UriCodecs.pathType.run {
        registerParser(Uri::class.java, PathGetter::get)
        registerBuilder(Uri.Builder::class.java, PathSetter::set)
    }
    // Segments
    UriCodecs.pathSegmentsType.run {
        // Parsing returns all segments, but building appends them after any path already on the
        // builder.
        registerParser(Uri::class.java, PathSegmentsGetter::get)
        registerBuilder(Uri.Builder::class.java, PathSegmentsSetter::set)
    }
    // FirstSegment
    UriCodecs.firstSegmentType.run {
        registerParser(Uri::class.java, FirstPathSegmentGetter::get)
        // The first segment is written by LastPathSegmentSetter, which puts the value in front of
        // the existing path: builder path /a/b with value x becomes x/a/b, so the getter then
        // finds x first.
        registerBuilder(Uri.Builder::class.java, LastPathSegmentSetter::set)
    }
    // LastSegment
    UriCodecs.lastSegmentType.run {
        registerParser(Uri::class.java, LastPathSegmentGetter::get)
        // The last segment is written by appending one segment, so LastPathSegmentGetter then
        // finds it at the end.
        registerBuilder(Uri.Builder::class.java, PathSegmentAppender::set)
    }
}
