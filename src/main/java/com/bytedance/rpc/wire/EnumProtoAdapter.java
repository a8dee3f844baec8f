/*
 * Adapts a plain Java enum to a protobuf varint field by reflection, for enums that are not Wire
 * enums. The constructor looks up an instance getValue() and a static int lookup method once.
 * Encoding turns a constant into its int through getValue and writes it as UINT32. Decoding reads
 * a UINT32 and maps it back through the lookup method.
 */
package com.bytedance.rpc.wire;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class EnumProtoAdapter<E extends Enum> extends ProtoAdapter<E> {

    private Class<E> messageType;

    private Method getValueMethod;

    private Method findByValueMethod;

    protected EnumProtoAdapter(Class<E> messageType) {
        super(FieldEncoding.VARINT, messageType);
        this.messageType = messageType;
        try {
            getValueMethod = messageType.getMethod("getValue");
            try {
                // findByValue(int) is tried first and fromValue(int) second; a missing getValue()
                // or both lookups missing turns into IllegalArgumentException, so construction
                // fails for such enums.
                findByValueMethod = messageType.getMethod("findByValue", int.class);
            } catch (NoSuchMethodException ex) {
                findByValueMethod = messageType.getMethod("fromValue", int.class);
            }
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public final int encodedSize(E value) {
        return UINT32.encodedSize(getValue(value));
    }

    @Override
    public final void encode(ProtoWriter writer, E value) throws IOException {
        UINT32.encode(writer, getValue(value));
    }

    @Override
    public final E decode(ProtoReader reader) throws IOException {
        int value = UINT32.decode(reader);
        E enumValue = fromValue(value);
        // A null lookup result means the number matches no constant, for example reading 7 when
        // only 0 and 1 are defined; this throws rather than returning null.
        if (enumValue == null) {
            throw new EnumConstantNotFoundException(value, messageType);
        }
        return enumValue;
    }

    private E fromValue(int value) {
        try {
            // invoke(null, ...) relies on the lookup method being static; exceptions thrown inside
            // it arrive wrapped and are rethrown as IllegalStateException.
            return (E) findByValueMethod.invoke(null, value);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new IllegalStateException(e);
        }
    }

    private int getValue(E value) {
        try {
            return (int) getValueMethod.invoke(value);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public E redact(E value) {
        return value;
    }

    @Override
    public int hashCode() {
        return messageType.hashCode();
    }
}
