/*
 * Gson factory that wraps a type's normal adapter so its values travel as JSON text inside a JSON
 * string.
 */
package com.ss.android.ugc.aweme.utils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * For fields the server sends as a string that holds JSON ("{\"a\":1}"): reads the string and
 * parses its content as the field's type, and writes the field back as such a string. A value
 * that already arrives as JSON is read as it is; an empty string reads as null.
 */
public class StringJsonAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        final TypeAdapter<T> delegate = gson.getAdapter(type);
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                if (value == null) {
                    out.nullValue();
                } else {
                    // delegate.toJson gives the JSON text, which is written as a string value, so
                    // the object {"a":1} goes out as "{\"a\":1}".
                    out.value(delegate.toJson(value));
                }
            }

            @Override
            public T read(JsonReader in) throws IOException {
                JsonToken token = in.peek();
                if (token == JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }
                if (token == JsonToken.STRING) {
                    String text = in.nextString();
                    // The string's content is parsed by the delegate: "{\"a\":1}" gives the object
                    // {"a":1}, while "" gives null without parsing.
                    return text.isEmpty() ? null : delegate.fromJson(text);
                }
                // A value not wrapped in a string is read directly, so both forms are accepted.
                return delegate.read(in);
            }
        };
    }
}
