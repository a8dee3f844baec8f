/*
 * Maps JSON to Boolean values for Gson and back, accepting either JSON booleans or integers. read
 * and write only pass through to readBoolean and writeBoolean, so both entry points behave the
 * same. GsonHolder registers this adapter for both boolean types.
 */
package com.bytedance.geckox.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class BooleanTypeAdapter extends TypeAdapter<Boolean> {

    @Override
    public Boolean read(JsonReader reader) throws IOException {
        return readBoolean(reader);
    }

    @Override
    public void write(JsonWriter writer, Boolean boolean1) throws IOException {
        writeBoolean(writer, boolean1);
    }

    public void writeBoolean(JsonWriter jsonWriter, Boolean value) throws IOException {
        // A null Boolean becomes JSON null rather than false, so the tri-state survives a round
        // trip.
        if (value == null) {
            jsonWriter.nullValue();
        } else {
            jsonWriter.value(value.booleanValue());
        }
    }

    public Boolean readBoolean(JsonReader jsonReader) throws IOException {
        JsonToken peek = jsonReader.peek();
        switch (peek) {
            case BOOLEAN:
                return jsonReader.nextBoolean();
            case NUMBER:
                // Any integer other than zero is true, for example 2 or -1 gives true and 0 gives
                // false; a non-integer number such as 1.5 makes nextInt throw instead.
                return (jsonReader.nextInt() == 0 ? false : true);
            case NULL:
                // The null token must be consumed, or the reader would stay positioned on it.
                jsonReader.nextNull();
                return null;
            default:
                // Strings such as "true" land here and are rejected.
                throw new JsonSyntaxException("Expected BOOLEAN or NUMBER but was " + peek);
        }
    }
}
