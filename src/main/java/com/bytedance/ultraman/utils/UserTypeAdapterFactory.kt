/*
 * Gson factory for User and its subclasses that wraps Gson's normal adapter so JSON null maps to a
 * null User both ways.
 */
package com.bytedance.ultraman.utils

import com.bytedance.ultraman.basemodel.User
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class UserTypeAdapterFactory : TypeAdapterFactory {

    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Returning null lets Gson try the next factory for non-User types.
        if (!User::class.java.isAssignableFrom(type.rawType)) return null
        // getDelegateAdapter skips this factory, so the wrapper does not find itself again.
        val delegate = gson.getDelegateAdapter(this, type) as TypeAdapter<User>
        return object : TypeAdapter<User>() {
            override fun write(out: JsonWriter, value: User?) {
                if (value == null) out.nullValue()
                else delegate.write(out, value)
            }

            // A null token must be consumed with nextNull() before returning null, or the reader
            // would stay on it.
            override fun read(`in`: JsonReader): User? {
                if (`in`.peek() === JsonToken.NULL) {
                    `in`.nextNull()
                    return null
                } else {
                    return delegate.read(`in`) as? User
                }
            }
        } as TypeAdapter<T>
    }

}
