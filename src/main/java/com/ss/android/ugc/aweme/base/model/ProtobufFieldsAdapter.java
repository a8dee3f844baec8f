/*
 * The constructor turns the flat table into four parallel arrays indexed by field position, and
 * encodedSize, encode and decode all walk those arrays. encodedSize and encode must visit the same
 * fields in the same table order. They do, because a length-delimited message is written after a
 * size prefix taken from encodedSize. decode builds an empty model and sets its fields by
 * reflection as the records arrive.
 */
package com.ss.android.ugc.aweme.base.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Wire adapter for a plain gson model (not a Wire message): a table of (tag, field name, value
 * adapter) maps the model's fields to a length-delimited message. A null field writes nothing;
 * a repeated field writes one record per element and decode appends one element per record;
 * unknown tags are skipped. The model needs a no-argument constructor.
 */
public final class ProtobufFieldsAdapter<T> extends ProtoAdapter<T> {

    private final Class<T> type;
    private final int[] tags;
    private final Field[] fields;
    private final ProtoAdapter<Object>[] adapters;
    private final boolean[] repeated;

    /**
     * @param table triples of tag (Integer), field name (String) and value adapter; a list field
     *              is named with a leading "*" and given its element's adapter.
     */
    @SuppressWarnings("unchecked")
    public ProtobufFieldsAdapter(Class<T> type, Object... table) {
        super(FieldEncoding.LENGTH_DELIMITED, type);
        this.type = type;
        // Counts whole triples only, so entries after the last full triple are ignored. Example:
        // (1, "uri", ProtoAdapter.STRING, 2, "*urlList", ProtoAdapter.STRING) gives n = 2, tags
        // [1, 2], repeated [false, true], and the fields uri and urlList.
        int n = table.length / 3;
        tags = new int[n];
        fields = new Field[n];
        adapters = new ProtoAdapter[n];
        repeated = new boolean[n];
        for (int i = 0; i < n; i++) {
            // A wrong type in any slot fails here with a ClassCastException, when the adapter is
            // built, not when a message is first used.
            tags[i] = (Integer) table[3 * i];
            String name = (String) table[3 * i + 1];
            repeated[i] = name.startsWith("*");
            // The star is only a marker and is stripped before the lookup.
            fields[i] = findField(type, repeated[i] ? name.substring(1) : name);
            adapters[i] = (ProtoAdapter<Object>) table[3 * i + 2];
        }
    }

    private static Field findField(Class<?> type, String name) {
        // Walks up from the class itself, so a field declared in a subclass wins over a field of
        // the same name in a superclass.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                // Lets private fields be read and set later by get, set and decode.
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException(type.getName() + " has no field " + name);
    }

    private Object get(int i, T value) {
        try {
            // A primitive field comes back boxed, so it is never null and is always passed on to
            // its adapter.
            return fields[i].get(value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public int encodedSize(T value) {
        int size = 0;
        for (int i = 0; i < tags.length; i++) {
            Object v = get(i, value);
            if (repeated[i]) {
                // A null list writes nothing; an empty list adds no records.
                if (v != null) {
                    size += adapters[i].asRepeated().encodedSizeWithTag(tags[i], (List<Object>) v);
                }
            } else {
                size += adapters[i].encodedSizeWithTag(tags[i], v);
            }
        }
        return size;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void encode(ProtoWriter writer, T value) throws IOException {
        for (int i = 0; i < tags.length; i++) {
            Object v = get(i, value);
            if (repeated[i]) {
                if (v != null) {
                    adapters[i].asRepeated().encodeWithTag(writer, tags[i], (List<Object>) v);
                }
            } else {
                adapters[i].encodeWithTag(writer, tags[i], v);
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public T decode(ProtoReader reader) throws IOException {
        T value;
        try {
            // The no-argument constructor may be private; a class without one fails here with
            // IllegalStateException before anything is read.
            java.lang.reflect.Constructor<T> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            value = c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(type.getName() + " can't be built", e);
        }
        // beginMessage reads the message's length, and nextTag returns -1 at its end, so the loop
        // reads only this message's records.
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            // Linear search; if a tag is listed twice, only the first entry is filled on decode,
            // though both entries are written on encode.
            int i = indexOf(tag);
            if (i < 0) {
                reader.skip();
                continue;
            }
            // One call reads one record, so the elements of a list arrive here one at a time.
            Object decoded = adapters[i].decode(reader);
            try {
                if (repeated[i]) {
                    List<Object> list = (List<Object>) fields[i].get(value);
                    // A list already in the field, e.g. one the constructor set up, is appended
                    // to, not replaced.
                    if (list == null) {
                        list = new ArrayList<>();
                        fields[i].set(value, list);
                    }
                    list.add(decoded);
                } else {
                    // For a non-repeated field, the last record with its tag wins.
                    fields[i].set(value, decoded);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        reader.endMessage(token);
        return value;
    }

    private int indexOf(int tag) {
        for (int i = 0; i < tags.length; i++) {
            if (tags[i] == tag) {
                return i;
            }
        }
        return -1;
    }

    // Nothing in these models is redacted.
    @Override
    public T redact(T value) {
        return value;
    }
}
