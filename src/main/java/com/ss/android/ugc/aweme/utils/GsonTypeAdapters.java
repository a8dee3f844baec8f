/*
 * Supplies a GsonBuilder whose boolean and int handling accepts mixed JSON encodings. Two
 * stateless anonymous TypeAdapters peek the token type and convert numbers, booleans and strings
 * across. They pass JSON null through as null and write back either null or the plain value.
 * buildGson registers each adapter for both the boxed and the primitive type, so fields of either
 * kind use it.
 */
package com.ss.android.ugc.aweme.utils;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

public class GsonTypeAdapters {
    private static final TypeAdapter<Boolean> booleanAdapter = new TypeAdapter() {
        @Override
        public Object read(JsonReader reader) throws IOException {
            return readBoolean(reader);
        }

        @Override
        public void write(JsonWriter writer, Object value) throws IOException {
            writeBoolean(writer, (Boolean) value);
        }

        public void writeBoolean(JsonWriter writer, Boolean bool) throws IOException {
            if (bool == null) {
                writer.nullValue();
            } else {
                writer.value(bool);
            }
        }

        // Numbers become true when non-zero, so 2 gives true and 0 gives false. Strings go through
        // Boolean.parseBoolean, so "TRUE" gives true and "1" gives false.
        public Boolean readBoolean(JsonReader reader) throws IOException {
            JsonToken token = reader.peek();
            switch (token) {
                case NUMBER:
                    try {
                        return Boolean.valueOf(reader.nextInt() != 0);
                    } catch (NumberFormatException exception) {
                        throw new JsonSyntaxException(exception);
                    }
                case BOOLEAN:
                    return Boolean.valueOf(reader.nextBoolean());
                case STRING:
                    return Boolean.valueOf(Boolean.parseBoolean(reader.nextString()));
                case NULL:
                    reader.nextNull();
                    return null;
                default:
                    // Objects, arrays, names and the end of the document all end up here.
                    throw new IllegalStateException("Expected BOOLEAN or NUMBER but was " + token);
            }
        }
    };
    private static final TypeAdapter<Integer> integerAdapter = new TypeAdapter() {
        @Override
        public Object read(JsonReader reader) throws IOException {
            return readInteger(reader);
        }

        @Override
        public void write(JsonWriter writer, Object value) throws IOException {
            writeInteger(writer, (Integer) value);
        }

        public void writeInteger(JsonWriter writer, Integer num) throws IOException {
            if (num == null) {
                writer.nullValue();
            } else {
                writer.value(num);
            }
        }

        // Booleans become 1 or 0. Strings become 1 only when Boolean.parseBoolean accepts them, so
        // "true" gives 1 while "5" gives 0, because numeric strings are not parsed as numbers
        // here.
        public Integer readInteger(JsonReader reader) throws IOException {
            JsonToken token = reader.peek();
            switch (token) {
                case NUMBER:
                    try {
                        return Integer.valueOf(reader.nextInt());
                    } catch (NumberFormatException exception) {
                        throw new JsonSyntaxException(exception);
                    }
                case BOOLEAN:
                    return Integer.valueOf(reader.nextBoolean() ? 1 : 0);
                case STRING:
                    return Integer.valueOf(Boolean.parseBoolean(reader.nextString()) ? 1 : 0);
                case NULL:
                    reader.nextNull();
                    return null;
                default:
                    throw new IllegalStateException("Expected BOOLEAN or NUMBER but was " + token);
            }
        }
    };

    /**
     * Returns the builder rather than a Gson, so callers can add settings before create(). Both
     * the boxed and the primitive class are registered because Gson looks up adapters by exact
     * type.
     */
    public static GsonBuilder buildGson() {
        return new GsonBuilder().registerTypeAdapter((Type) Boolean.class, (Object) booleanAdapter).registerTypeAdapter((Type) Boolean.TYPE, (Object) booleanAdapter).registerTypeAdapter((Type) Integer.class, (Object) integerAdapter).registerTypeAdapter((Type) Integer.TYPE, (Object) integerAdapter);
    }
}
