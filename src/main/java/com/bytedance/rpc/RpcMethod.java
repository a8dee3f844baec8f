/*
 * Describes one RPC service interface method by reading its Java reflection data once and caching
 * what a request needs. The constructor finds the first parameter typed as RpcCallback, which
 * makes the call asynchronous. The other getters parse the method annotations lazily on first use
 * and cache the result. Those annotations give the operation string, POST or GET, the path,
 * whether common params are needed, the serializer and the business param keys. toRequest removes
 * the callback from the call arguments and wraps the rest, with the callback and its generic type,
 * in an RpcRequest.
 */
package com.bytedance.rpc;

import com.bytedance.rpc.annotation.RpcBizParams;
import com.bytedance.rpc.annotation.RpcOperation;
import com.bytedance.rpc.annotation.RpcOption;
import com.bytedance.rpc.annotation.RpcParams;
import com.bytedance.rpc.annotation.RpcSerializer;
import com.bytedance.rpc.callback.RpcCallback;
import com.bytedance.rpc.internal.RpcUtils;
import com.bytedance.rpc.serialize.SerializeType;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

class RpcMethod {

    private Method mMethod;
    private Class mServiceClass;
    private int mParameterLength;
    /**
     * Parameter types and annotations with the callback slot removed. They are built lazily, under
     * a lock on this, by getParameterTypes and getParameterAnnotations.
     */
    private Type[] mParameterTypes;
    private Type mCallbackType;
    private Annotation[][] mParameterAnnotations;
    /**
     * Non-null once built, possibly empty. Its being null is the signal every lazy getter uses to
     * trigger annotation parsing.
     */
    private Annotation[] mMethodAnnotation;
    /**
     * Set only by checkControlAnnotation, so it stays null until one of the lazy annotation
     * getters has run.
     */
    private String mBizParams[];

    // Used for http request
    private String mPath;             //operation path of request
    private String mOperationType;
    private boolean mPostRequest;    //http method Get or Post
    private boolean mParamsNeed;     //whether params is needed
    private SerializeType mSerializeType;
    /**
     * Index of the callback parameter, or -1 when the method has none and is therefore
     * synchronous.
     */
    private int mCallbackIndex = -1;

    RpcMethod(Class serviceClass, Method method) {
        mMethod = method;
        mServiceClass = serviceClass;
        Type[] parameterTypes = method.getGenericParameterTypes();
        // The full count, callback included, later used to check that a call supplied every
        // argument before the callback is removed.
        mParameterLength = parameterTypes == null ? 0 : parameterTypes.length;
        parserCallback(parameterTypes,mParameterLength);
    }

    /**
     * Falls back to "" when the operation string has no method/path part and parsing left mPath
     * unset.
     */
    public String getPath() {
        if (mMethodAnnotation == null) {
            getMethodAnnotations();
        }
        return mPath == null ? "" : mPath;
    }

    public String getOperationType(){
        if (mMethodAnnotation == null) {
            getMethodAnnotations();
        }
        return mOperationType == null ? "" : mOperationType;
    }


    public boolean isPostRequest() {
        if (mMethodAnnotation == null) {
            getMethodAnnotations();
        }
        return mPostRequest;
    }

    public boolean isParamsNeed() {
        if (mMethodAnnotation == null) {
            getMethodAnnotations();
        }
        return mParamsNeed;
    }

    public String[] getBizParams() {
        return mBizParams;
    }

    public SerializeType getSerializeType() {
        if (mMethodAnnotation == null) {
            getMethodAnnotations();
        }
        // Defaults to JSON, matching the default checkControlAnnotation uses when no RpcOption is
        // present.
        return mSerializeType == null ? SerializeType.JSON : mSerializeType;
    }

    public Method getMethod() {
        return mMethod;
    }

    public Class getServiceClass() {
        return mServiceClass;
    }

    public Type getReturnType() {
        return mMethod.getGenericReturnType();
    }

    public boolean isAsyncRequest() {
        return mCallbackIndex >= 0;
    }

    public Type[] getParameterTypes() {
        if (mParameterTypes == null) {
            synchronized (this) {
                if (mParameterTypes == null) {
                    Type[] parameterTypes = mMethod.getGenericParameterTypes();
                    if (mCallbackIndex < 0) {
                        // With no callback, the reflected array is used directly.
                        mParameterTypes = parameterTypes == null ? new Type[0] : parameterTypes;
                    } else {
                        // Drops the callback slot; for example (String, RpcCallback<User>, int)
                        // with index 1 becomes (String, int).
                        mParameterTypes = new Type[parameterTypes.length - 1];
                        copyExcludeIndex(parameterTypes, mParameterTypes, mCallbackIndex);
                    }
                }
            }
        }
        return mParameterTypes;
    }

    public Annotation[][] getParameterAnnotations() {
        if (mParameterAnnotations == null) {
            synchronized (this) {
                if (mParameterAnnotations == null) {
                    Annotation[][] parameterAnnotations = mMethod.getParameterAnnotations();
                    // The slot is removed only when the reflected array is at least as long as the
                    // constructor's parameter count; otherwise the array is kept whole.
                    if (mCallbackIndex >= 0 && parameterAnnotations != null && parameterAnnotations.length >= mParameterLength) {
                        mParameterAnnotations = new Annotation[parameterAnnotations.length - 1][];
                        copyExcludeIndex(parameterAnnotations, mParameterAnnotations, mCallbackIndex);
                    } else {
                        mParameterAnnotations = parameterAnnotations == null ? new Annotation[0][] : parameterAnnotations;
                    }
                }
            }
        }
        return mParameterAnnotations;
    }

    public Annotation[] getMethodAnnotations() {
        if (mMethodAnnotation == null) {
            synchronized (this) {
                if (mMethodAnnotation == null) {  //双重检查
                    // Runs before the annotations are cached. If it throws for a missing
                    // RpcOperation, mMethodAnnotation stays null, so the next call parses again
                    // and throws again.
                    checkControlAnnotation(mMethod);
                    Annotation[] annotations = mMethod.getAnnotations();
                    if (annotations != null && annotations.length > 0) {
                        List<Annotation> list = filterMethodAnnotation(annotations);
                        if (list.size() > 0) {
                            mMethodAnnotation = list.toArray(new Annotation[list.size()]);
                        }
                    }
                    // An empty array rather than null records that parsing is done even when only
                    // RPC annotations were present.
                    if (mMethodAnnotation == null) {
                        mMethodAnnotation = new Annotation[0];
                    }
                }
            }
        }
        return mMethodAnnotation;
    }

    // filter out the rpc annotations
    private List<Annotation> filterMethodAnnotation(Annotation[] annotations) {
        // Removes the four RPC control annotations already turned into fields, leaving any other
        // annotations, RpcSerializer included, for callers.
        List<Annotation> list = new ArrayList<>(annotations.length);
        for (Annotation annotation : annotations) {
            Class c = annotation.annotationType();
            if (c == RpcOperation.class
                    || c == RpcOption.class
                    || c == RpcParams.class
                    || c == RpcBizParams.class) {
                continue;
            }
            list.add(annotation);
        }
        return list;
    }

    /**
     * parse control annotations
     */
    private void checkControlAnnotation(Method method) {
        RpcOperation operation = method.getAnnotation(RpcOperation.class);
        RpcSerializer serializerAnnotation = method.getAnnotation(RpcSerializer.class);
        RpcParams paramsAnnotation = method.getAnnotation(RpcParams.class);
        RpcOption opA = method.getAnnotation(RpcOption.class);
        RpcBizParams biz = method.getAnnotation(RpcBizParams.class);

        // Without RpcOption, common params default to needed, serialization to JSON and business
        // params to an empty array.
        boolean opaParamsNeed = opA == null ? true : opA.commonParams();
        SerializeType opaSerializeType = opA == null ? SerializeType.JSON : opA.serialize();
        String[] opBizParams = opA == null ? RpcUtils.EMPTY_STR_ARR : opA.bizParams();
        // Dedicated annotations override the matching RpcOption attribute: RpcBizParams over
        // bizParams, RpcParams over commonParams, RpcSerializer over serialize.
        mBizParams = (biz == null ? opBizParams : biz.value());
        mParamsNeed = paramsAnnotation != null ? paramsAnnotation.value() : opaParamsNeed;
        mSerializeType = serializerAnnotation != null ? serializerAnnotation.value() : opaSerializeType;

        mOperationType = operation == null ? "" : operation.value();
        if (RpcUtils.isInvisible(mOperationType)) {
            throw new RuntimeException(String.format("%s#%s should use annotation with RpcOperation",
                    mServiceClass.getSimpleName(),
                    method.getName()
            ));
        }
        // Takes the word after '$' up to the next space as the HTTP method and the rest as the
        // path: "$POST /v1/user" gives start 1, end 5, "POST" and "/v1/user". With no '$', start
        // is 0, so "GET /a" gives GET and "/a".
        int start = mOperationType.indexOf('$') + 1;
        int end = mOperationType.indexOf(' ', start);
        // With no space after the method word, end is -1, so mPostRequest stays false and mPath
        // stays null.
        if (start < 0 || end <= start) {
            return;
        }
        mPostRequest = "POST".equalsIgnoreCase(mOperationType.substring(start, end).trim());
        mPath = mOperationType.substring(end + 1).trim();
    }

    /**
     * Copies source into target without the element at index; target must be exactly one shorter
     * than source.
     */
    private void copyExcludeIndex(Object[] source, Object target[], int index) {
        int length = target.length;
        if (length > 0) {
            // Index 0 shifts everything down by one; index equal to target length means the last
            // element is dropped, so a plain prefix copy is enough.
            if (index == 0 || index == length) {
                if (index > 0) {
                    System.arraycopy(source, 0, target, 0, length);
                } else {
                    System.arraycopy(source, 1, target, 0, length);
                }
                return;
            }
            // Middle case, e.g. source length 4 and index 1: source[0] goes to target[0], then
            // source[2..3] go to target[1..2].
            System.arraycopy(source, 0, target, 0, index);
            System.arraycopy(source, index + 1, target, index, length - index);
        }
    }

    /**
     * Stops at the first parameter that is RpcCallback or a subtype, whether written raw or
     * generic such as RpcCallback<User>. The full type is kept so RpcRequest can read the result
     * type argument.
     */
    private void parserCallback(Type[] parameterTypes, int length) {
        if (length > 0) {
            for (int i = 0; i < length; i++) {
                Type type = parameterTypes[i];
                if (type instanceof Class) {
                    if (RpcCallback.class.isAssignableFrom((Class) parameterTypes[i])) {
                        mCallbackIndex = i;
                        mCallbackType = type;
                        break;
                    }
                } else if (type instanceof ParameterizedType) {
                    //mCallbackIndex = -1表示该方法不需要等待结果，没有回调接口
                    Type rawType = ((ParameterizedType) type).getRawType();
                    if (rawType instanceof Class && RpcCallback.class.isAssignableFrom((Class) rawType)) {
                        mCallbackIndex = i;
                        mCallbackType = type;
                        break;
                    }
                }
            }
        }
    }

    public RpcRequest toRequest(RpcInvokeContext invokeContext, Object[] args) {
        RpcCallback callback = null;
        // The callback is pulled out only when the caller passed at least the declared number of
        // arguments; otherwise args go through unchanged and callback stays null.
        if (mCallbackIndex >= 0 && args != null && args.length >= mParameterLength) {
            callback = (RpcCallback) args[mCallbackIndex];
            Object[] newArgs = new Object[args.length - 1];
            copyExcludeIndex(args, newArgs, mCallbackIndex);
            args = newArgs;
        }
        // A null args array becomes an empty array, so RpcRequest never sees null arguments from
        // this path.
        return new RpcRequest(invokeContext, this, args == null ? RpcUtils.EMPTY_OBJ_ARR : args, callback, mCallbackType);
    }

}
