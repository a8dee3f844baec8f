/*
 * Resolves a Wire ProtoAdapter for a Java Type or for a "Class#field" key and caches the result.
 * getAdapter checks the key cache, then the scalar, class and collection caches for the normalised
 * type, and only then loads. Loading by key reads a public static field by reflection. Loading by
 * type maps scalars to Wire's built-in adapters, List and Map types to element or map adapters,
 * and other classes to an ADAPTER field, an enum or message adapter, or RuntimeGeneralAdapter. The
 * whole lookup runs under the class lock, so the shared caches are filled by one thread at a time.
 */
package com.bytedance.rpc.wire;

import com.bytedance.rpc.internal.LruMap;
import com.bytedance.rpc.internal.RpcUtils;
import com.bytedance.rpc.internal.TypeUtils;
import com.bytedance.rpc.log.Logger;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class WireAdapter {

    /**
     * Only read by isAllowModifyCollections here; nothing in this class writes it.
     */
    private static boolean sAllowModifyCollections = true;

    public static boolean isAllowModifyCollections() {
        return sAllowModifyCollections;
    }

    public static <M> ProtoAdapter<M> getAdapter(Class<M> messageType) {
        return (ProtoAdapter<M>) getAdapter(null, messageType);
    }

    /**
     * A usable key takes priority over the type; when both are given and the key loads nothing,
     * the type is tried next. With neither, the result is null and a warning is logged.
     */
    public synchronized static ProtoAdapter<?> getAdapter(String key, Type type) {
        ProtoAdapter<?> adapter = null;
        boolean hasKey = false;
        boolean hasType = false;

        if (RpcUtils.isVisibleUnNull(key)) {
            hasKey = true;
            adapter = sKeyAdapter.get(key);
            if (adapter != null) {
                return adapter;
            }
        }
        if (type != null) {
            // Normalising first means every cache below is read and written with the same
            // normalised Type.
            type = TypeUtils.normalizeType(type);
            hasType = true;
            // ignore Void type
            if (type == Void.class || type == Void.TYPE) {
                return null;
            }
            adapter = sBasicAdapter.get(type);
            if (adapter != null) {
                return adapter;
            }
            adapter = sTypeAdapter.get(type);
            if (adapter != null) {
                return adapter;
            }
            adapter = sCollectAdapter.get(type);
            if (adapter != null) {
                return adapter;
            }
        }

        if (hasType == false) {
            if (hasKey) {
                // With a key and no type, a failed key load stays null because there is no type to
                // fall back on.
                adapter = loadAdapterByKey(key);
            }

        } else {
            if (hasKey) {
                adapter = loadAdapterByKey(key);
                if (adapter == null) {
                    adapter = loadAdapterByType(type);
                }
            } else {
                adapter = loadAdapterByType(type);
            }
        }
        // Null results are not cached, so an unresolvable type or key is loaded again on every
        // call.
        if (adapter == null && Logger.isLoggableW()) {
            Logger.w(String.format("can't create adapter with type %s," + "adapter key=%s", type, key));
        }
        return adapter;
    }

    /**
     * Separate LruMap caches per kind keep scalar, class, collection and key adapters from
     * evicting one another.
     */
    private final static LruMap<Type, ProtoAdapter<?>> sBasicAdapter = new LruMap<>(16);
    private final static LruMap<Type, ProtoAdapter<?>> sTypeAdapter = new LruMap<>(32, 64);
    private final static LruMap<Type, ProtoAdapter<?>> sCollectAdapter = new LruMap<>(8, 16);
    private final static LruMap<String, ProtoAdapter<?>> sKeyAdapter = new LruMap<>(8, 32);

    private static ProtoAdapter<?> loadAdapterByKey(String key) {
        ProtoAdapter<?> adapter = null;
        try {
            // The key has the form "a.b.Msg#ADAPTER": text before '#' is the class name, text
            // after it a public static field. A key without '#' makes substring throw
            // StringIndexOutOfBoundsException, which is not caught here.
            int i = key.indexOf('#');
            String clazzName = key.substring(0, i);
            String fieldName = key.substring(i + 1);
            Class<?> clazz = Class.forName(clazzName);
            Field f = clazz.getField(fieldName);
            adapter = (ProtoAdapter<?>) f.get(null);
        } catch (IllegalAccessException e) {
            if (Logger.isLoggableW()) {
                Logger.w(String.format("count not find ProtoAdapter with %s", key));
            }
        } catch (NoSuchFieldException e) {
            if (Logger.isLoggableW()) {
                Logger.w(String.format("count not find ProtoAdapter with %s", key));
            }
        } catch (ClassNotFoundException e) {
            if (Logger.isLoggableW()) {
                Logger.w(String.format("count not find ProtoAdapter with %s", key));
            }
        }
        if (adapter != null) {
            sKeyAdapter.put(key, adapter);
        }
        return adapter;
    }

    private static ProtoAdapter<?> loadAdapterByType(Type type) {
        ProtoAdapter<?> adapter;
        // Scalars are checked before the raw class so Integer, Long, String and the like use
        // Wire's built-in adapters.
        adapter = mapTypeToAdapter(type);
        if (adapter != null) {
            sBasicAdapter.put(type, adapter);
            return adapter;
        }

        Class<?> raw = TypeUtils.getRawType(type);
        if (raw != null) {
            // Collection types are keyed by the full parameterised Type, so List<String> and
            // List<Long> get separate cache entries.
            if (TypeUtils.isCollectType(raw)) {
                adapter = mapCollectToAdapter(type);
                if (adapter != null) {
                    sCollectAdapter.put(type, adapter);
                }
            } else {
                adapter = mapClassToAdapter(raw);
                if (adapter != null) {
                    sTypeAdapter.put(type, adapter);
                }
            }
        }
        return adapter;
    }

    //== re-map to wire adapter ===//

    private static ProtoAdapter<?> mapTypeToAdapter(Type type) {
        if (type == String.class) {
            return ProtoAdapter.STRING;
        } else if (type == Integer.class || type == Integer.TYPE) {
            return ProtoAdapter.INT32;
        } else if (type == Boolean.class || type == Boolean.TYPE) {
            return ProtoAdapter.BOOL;
        } else if (type == Long.class || type == Long.TYPE) {
            // Long maps to UINT64, so negative longs encode as large unsigned varints, while
            // Integer uses signed INT32.
            return ProtoAdapter.UINT64;
        } else if (type == Float.class || type == Float.TYPE) {
            return ProtoAdapter.FLOAT;
        } else if (type == Double.class || type == Double.TYPE) {
            return ProtoAdapter.DOUBLE;
        } else if (type == byte[].class) {
            // A new ByteArrayProtoAdapter is built on each call here, but loadAdapterByType caches
            // it in sBasicAdapter.
            return new ByteArrayProtoAdapter();
        }
        else return null;
    }

    private static ProtoAdapter<?> mapClassToAdapter(Class<?> clazz) {
        try {
            // A public static ADAPTER field on the class wins over every fallback below.
            Field f = clazz.getField("ADAPTER");
            return (ProtoAdapter<?>) f.get(null);
        } catch (IllegalAccessException e) {
            if (Logger.isLoggableW()) {
                Logger.w(String.format("count not find ADAPTER in %s", clazz));
            }
        } catch (NoSuchFieldException e) {
            if (Logger.isLoggableW()) {
                Logger.w(String.format("count not find ADAPTER in %s", clazz));
            }
        }

        if (Enum.class.isAssignableFrom(clazz)) {
            // Wire enums use Wire's own enum adapter; other enums use the reflective
            // EnumProtoAdapter, which requires getValue and a findByValue or fromValue method.
            if (WireEnum.class.isAssignableFrom(clazz)) {
                return ProtoAdapter.newEnumAdapter((Class) clazz);
            } else {
                return new EnumProtoAdapter((Class) clazz);
            }
        } else if (Message.class.isAssignableFrom(clazz)) {
            return ProtoAdapter.newMessageAdapter((Class) clazz);
        }

        // Classes that are neither enums nor Wire messages fall through to RuntimeGeneralAdapter.
        return RuntimeGeneralAdapter.create(clazz);
    }

    private static ProtoAdapter<?> mapCollectToAdapter(Type type) {
        if (type instanceof ParameterizedType) {
            ParameterizedType pt = (ParameterizedType) type;
            Type[] args = pt.getActualTypeArguments();
            Class<?> raw = TypeUtils.getRawType(pt.getRawType());
            if (List.class.isAssignableFrom(raw)) {
                if (args.length > 0) {
                    ProtoAdapter<?>[] as = mapTypesToAdapters(args);
                    // A List yields the element adapter, not a repeated one; for List<Long> this
                    // is UINT64, and callers such as SimpleFieldBinding wrap it with asRepeated or
                    // asPacked.
                    return as[0];
                } else {
                    return null;
                }
            } else if (Map.class.isAssignableFrom(raw)) {
                if (args.length == 2) {
                    ProtoAdapter<?>[] as = mapTypesToAdapters(args);
                    // Either side failing to resolve gives no map adapter at all, rather than one
                    // with a null key or value adapter.
                    if (as[0] == null || as[1] == null) {
                        return null;
                    }
                    return ProtoAdapter.newMapAdapter(as[0], as[1]);
                }
            }
        }
        return null;
    }

    private static ProtoAdapter<?>[] mapTypesToAdapters(Type[] types) {
        int len = types == null ? 0 : types.length;
        ProtoAdapter<?>[] as = new ProtoAdapter[len];
        for (int i = 0; i < len; i++) {
            // Each argument goes through the full type loading, so element adapters are cached on
            // their own as well.
            as[i] = loadAdapterByType(types[i]);
        }
        return as;
    }

}
