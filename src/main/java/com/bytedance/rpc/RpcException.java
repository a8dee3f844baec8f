/*
 * Carries an integer code, an HTTP-error flag and optional typed tags alongside the message and
 * cause, and is created only through Builder. from() turns any Throwable into a builder. An
 * existing RpcException is copied field by field. Anything else starts as CODE_UNKNOWN and goes to
 * every registered Converter in turn, and each converter may rewrite the builder. Converters sit
 * in a static copy-on-write list, so a converter added during a conversion affects only later
 * calls.
 */
package com.bytedance.rpc;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Error of an RPC call: transport failure, HTTP error status, failed (de)serialisation or an
 * interceptor's veto. Converters registered by transports turn their own errors into codes.
 */
public class RpcException extends RuntimeException {
    /** Code of errors that carry no HTTP status. */
    public static final int CODE_UNKNOWN = -1;
    public static final int CODE_CANCELED = -2;
    public static final int CODE_INTERCEPTED = -3;
    public static final int CODE_SERIALIZE = -4;

    /**
     * Shared by all instances. addConverter refuses a converter equal to one already present, and
     * from() iterates over a snapshot.
     */
    private static final List<Converter> sConverters = new CopyOnWriteArrayList<>();

    private final int mCode;
    private final boolean mHttpError;
    /**
     * Created on the first setTag and accessed only under the instance lock in both setTag and
     * getTag.
     */
    private java.util.Map<Class<?>, Object> mTags;

    private RpcException(Builder builder) {
        super(builder.mMessage, builder.mCause);
        mCode = builder.mCode;
        mHttpError = builder.mHttpError;
    }

    public int getCode() {
        return mCode;
    }

    /** Something attached to the error by type, e.g. the TransportResponse of an HTTP error. */
    public synchronized <T> void setTag(Class<T> key, T value) {
        // The map starts small, and a repeated key replaces the earlier value.
        if (mTags == null) {
            mTags = new java.util.HashMap<>(2);
        }
        mTags.put(key, value);
    }

    public synchronized Object getTag(Class<?> key) {
        // Returns null both before any tag is set and when the key is absent; the caller casts the
        // result to the key's type.
        return mTags == null ? null : mTags.get(key);
    }

    public boolean isHttpError() {
        return mHttpError;
    }

    @Override
    public String toString() {
        return "RpcException{code=" + mCode + ", http=" + mHttpError + ", message=" + getMessage() + "}";
    }

    public static void addConverter(Converter converter) {
        if (converter != null && !sConverters.contains(converter)) {
            sConverters.add(converter);
        }
    }

    /** A builder from any error; an RpcException is kept as it is. */
    public static Builder from(Throwable origin) {
        if (origin instanceof RpcException) {
            RpcException e = (RpcException) origin;
            // The copy keeps the code, message, cause and HTTP flag but not the tags, and
            // converters are skipped.
            return new Builder().setHttpProtocolError(e.mHttpError).setInfo(e.mCode, e.getMessage()).setCause(e.getCause());
        }
        // A null origin gives a null message and a null cause. Otherwise the message goes through
        // String.valueOf, so a missing message becomes the text null.
        Builder builder = new Builder().setInfo(CODE_UNKNOWN, origin == null ? null : String.valueOf(origin.getMessage())).setCause(origin);
        // Converters run in registration order, so a later converter can override the code an
        // earlier one set.
        for (Converter converter : sConverters) {
            converter.convert(origin, builder);
        }
        return builder;
    }

    public static Builder newBuilder(int code, String message) {
        return new Builder().setInfo(code, message);
    }

    public interface Converter {
        void convert(Throwable origin, Builder builder);
    }

    public static class Builder {
        /**
         * The code stays CODE_UNKNOWN when setInfo is never called.
         */
        int mCode = CODE_UNKNOWN;
        String mMessage;
        Throwable mCause;
        boolean mHttpError;

        public Builder setHttpProtocolError(boolean httpError) {
            mHttpError = httpError;
            return this;
        }

        public Builder setInfo(int code, String message) {
            mCode = code;
            mMessage = message;
            return this;
        }

        public Builder setCause(Throwable cause) {
            mCause = cause;
            return this;
        }

        public RpcException build() {
            return new RpcException(this);
        }
    }
}
