/*
 * Binds one reflected field of a message class to its protobuf tag, label and adapters, built
 * either from Wire's WireField annotation or from RpcFieldTag. adapter() picks the field's wire
 * adapter: a map adapter for map fields, otherwise the single-value adapter from WireAdapter, made
 * packed or repeated by label. setValues writes decoded values into the message, merging into maps
 * and appending to lists so repeated occurrences accumulate. All adapters are resolved lazily and
 * cached per binding.
 */
package com.bytedance.rpc.wire;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

class SimpleFieldBinding<M> {
    /**
     * The label of the field (required, optional, repeated, packed, one-of).
     */
    public final RpcFieldTag.Tag label;
    /**
     * The name of the message field this binding is for.
     */
    public final String name;
    /**
     * The tag number from @WireField or @RpcFieldTag.
     */
    public final int tag;

    private final String keyAdapterString;
    private final String adapterString;
    public final boolean redacted;
    private final Field messageField;

    private ProtoAdapter<?> singleAdapter;
    private ProtoAdapter<?> keyAdapter;
    private ProtoAdapter<Object> adapter;

    SimpleFieldBinding(WireField wireField,
                       Field messageField) {
        // Unrecognised Wire labels fall back to OPTIONAL in transferTag.
        this.label = transferTag(wireField.label());
        this.name = messageField.getName();
        this.tag = wireField.tag();
        this.keyAdapterString = wireField.keyAdapter();
        this.adapterString = wireField.adapter();
        this.redacted = wireField.redacted();

        this.messageField = messageField;
        // Field access is opened here, so the get and set calls below are not expected to throw
        // IllegalAccessException.
        this.messageField.setAccessible(true);
    }

    SimpleFieldBinding(RpcFieldTag rpcFieldTag,
                       Field messageField) {
        this.label = rpcFieldTag.tag();
        this.name = messageField.getName();
        this.tag = rpcFieldTag.id();
        // RpcFieldTag names no adapter classes, so both keys are empty and adapters are later
        // found from the field type alone.
        this.keyAdapterString = "";
        this.adapterString = "";
        this.redacted = false;

        this.messageField = messageField;
        this.messageField.setAccessible(true);
    }


    private RpcFieldTag.Tag transferTag(WireField.Label tag) {
        if (WireField.Label.REQUIRED == tag) {
            return RpcFieldTag.Tag.REQUIRED;
        } else if (WireField.Label.OPTIONAL == tag) {
            return RpcFieldTag.Tag.OPTIONAL;
        } else if (WireField.Label.REPEATED == tag) {
            return RpcFieldTag.Tag.REPEATED;
        } else if (WireField.Label.PACKED == tag) {
            return RpcFieldTag.Tag.PACKED;
        } else if (WireField.Label.ONE_OF == tag) {
            return RpcFieldTag.Tag.ONE_OF;
        }
        return RpcFieldTag.Tag.OPTIONAL;
    }

    boolean isLabelRepeated() {
        return label == RpcFieldTag.Tag.REPEATED
                || label == RpcFieldTag.Tag.PACKED;
    }

    boolean isLabelPacked() {
        return label == RpcFieldTag.Tag.PACKED;
    }

    boolean isMap() {
        // A Wire key adapter marks a map even when the declared field type is not a Map.
        if (!keyAdapterString.isEmpty()) {
            return true;
        }
        return Map.class.isAssignableFrom(messageField.getType());
    }

    ProtoAdapter<?> singleAdapter(Type type) {
        // Caches the first result, so later calls return it whatever Type they pass; for map
        // fields adapter() fills this slot with the value adapter.
        if (singleAdapter != null) {
            return singleAdapter;
        }
        singleAdapter = WireAdapter.getAdapter(adapterString, type);
        return singleAdapter;
    }

    ProtoAdapter<?> keyAdapter(Type type) {
        if (keyAdapter != null) {
            return keyAdapter;
        }
        keyAdapter = WireAdapter.getAdapter(keyAdapterString, type);
        return keyAdapter;
    }

    ProtoAdapter<?> singleAdapter() {
        return singleAdapter(messageField.getGenericType());
    }

    ProtoAdapter<?> keyAdapter() {
        return keyAdapter(messageField.getGenericType());
    }

    ProtoAdapter<Object> adapter() {
        if (adapter != null) {
            return adapter;
        }
        // Both the map and the list branches cache in the adapter field, so the generic-type
        // lookup happens once per binding.
        if (isMap()) {
            ProtoAdapter<?> k, v;
            Type type = messageField.getGenericType();
            Type k_arg = null, v_arg = null;
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                if (args != null && args.length == 2) {
                    k_arg = args[0];
                    v_arg = args[1];
                }
            }
            // A raw Map field gives no key and value types, so no adapter can be resolved for it;
            // the message names the field's Type.
            if (k_arg == null || v_arg == null) {
                throw new RuntimeException("map field must have parameterized type " + ", for " + type);
            }
            k = keyAdapter(k_arg);
            v = singleAdapter(v_arg);
            ProtoAdapter<Object> map = (ProtoAdapter) ProtoAdapter.newMapAdapter(k, v);
            return this.adapter = map;
        } else {
            // For a List<Integer> field this resolves through WireAdapter to the element adapter
            // INT32, which asRepeated or asPacked then wraps for the list.
            ProtoAdapter<?> protoAdapter = singleAdapter();
            if (label == RpcFieldTag.Tag.PACKED) {
                protoAdapter = protoAdapter.asPacked();
            } else if (label == RpcFieldTag.Tag.REPEATED) {
                protoAdapter = protoAdapter.asRepeated();
            }
            this.adapter = (ProtoAdapter<Object>) protoAdapter;
            return (ProtoAdapter<Object>) protoAdapter;
        }
    }

    void setValues(M message, Object values) {
        if (isMap()) {
            Map map = (Map) getValue(message);
            if (map == null) {
                // A missing map is created and stored before merging, so a decoded entry map is
                // added to any entries already present.
                map = Internal.newMutableMap();
                setValue(message, map);
            }
            map.putAll((Map) values);
        } else if (isLabelRepeated()) {
            List list = (List) getValue(message);
            if (list == null) {
                list = Internal.newMutableList();
                setValue(message, list);
            }
            // Each call appends one decoded element, so several occurrences of the tag build up
            // the list in order.
            list.add(values);
        } else {
            setValue(message, values);
        }
    }

    void setValue(M message, Object value) {
        try {
            messageField.set(message, value);
        } catch (IllegalAccessException e) {
            // AssertionError treats access failure as impossible after setAccessible(true).
            throw new AssertionError(e);
        }
    }

    Object getValue(M message) {
        try {
            return messageField.get(message);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
}
