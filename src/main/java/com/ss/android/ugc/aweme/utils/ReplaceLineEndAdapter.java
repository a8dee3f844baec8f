/*
 * Gson adapter that turns escaped line-end sequences in a string into real line ends when reading.
 */
package com.ss.android.ugc.aweme.utils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * For text the server sends with its line ends written out ("\\n", "\\r\\n" as two characters):
 * reads them as real line ends. Written back unchanged.
 */
public class ReplaceLineEndAdapter extends TypeAdapter<String> {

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
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // The backslash-r backslash-n pair is replaced first; in the other order, its backslash-r
        // would survive in front of the new line. A lone backslash-r is left as it is.
        return in.nextString().replace("\\r\\n", "\n").replace("\\n", "\n");
    }
}
