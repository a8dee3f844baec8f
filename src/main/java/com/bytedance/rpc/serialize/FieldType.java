package com.bytedance.rpc.serialize;

/** Where a model field (or a whole model) goes in a request: header, query, or body. */
public enum FieldType {
    HEADER,
    QUERY,
    BODY
}
