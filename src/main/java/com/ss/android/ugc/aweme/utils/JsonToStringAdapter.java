/*
 * Gson adapter that reads any JSON value into a String field and writes the String back as a JSON
 * string.
 */
package com.ss.android.ugc.aweme.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * For a String field the server may send as JSON (a list or an object): a string is read as it
 * is, any other value is kept as its JSON text. Written back as a plain string.
 */
public class JsonToStringAdapter extends TypeAdapter<String> {

    @Override
    public void write(JsonWriter out, String value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value);
        }
    }

    @Override
    public String read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        // The null is consumed so the reader moves past it.
        if (token == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        if (token == JsonToken.STRING) {
            return in.nextString();
        }
        // Any non-string token is parsed whole, which consumes the value, and is re-serialized:
        // [1, 2] becomes "[1,2]" and the number 5 becomes "5".
        JsonElement element = JsonParser.parseReader(in);
        return element.toString();
    }
}
