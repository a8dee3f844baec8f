/*
 * Resolves AB values by key or by @ABKey class through a fixed chain. First comes a mock from the
 * registry's handler, or from its fallback handler for client experiments, then an in-memory
 * cache. After that comes either a static no-argument ClientExpManager method named after the key
 * or the data center, with a static @Group field as default. The cache is read and written only
 * when forceRefresh is true, and a mock always beats it. When the registry reports mock enabled,
 * the public readers defer to AbGroupReader.
 */
package com.bytedance.ies.abmock;

import android.util.Log;

import androidx.annotation.Nullable;

import com.bytedance.ies.abmock.annotation.ABKey;
import com.bytedance.ies.abmock.annotation.Group;
import com.bytedance.ies.abmock.annotation.SettingsOptOut;
import com.bytedance.ies.abmock.datacenter.DataCenter;
import com.bytedance.ies.abmock.datacenter.DataCenterReader;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AbMockManager {
    private static volatile AbMockManager instance;
    /**
     * ConcurrentHashMap rejects null values, which is why cacheValue skips nulls. Entries are
     * never removed in this class, so a cached value stays for the singleton's life unless a mock
     * overrides it.
     */
    private Map<String, Object> cache = new ConcurrentHashMap<>();

    private DataCenterReader dataCenter = DataCenter.getInstance();

    private AbMockManager() {
    }

    public static AbMockManager getInstance() {
        if (instance == null) {
            synchronized (AbMockManager.class) {
                if (instance == null) {
                    instance = new AbMockManager();
                }
            }
        }

        return instance;
    }

    /**
     * With includeRegistry true, only the fallback handler is asked, and only when the handler,
     * its provider and both enabled flags are set. With false, the primary provider is asked when
     * it is enabled and isAbEnabled holds. A null return means nothing was found.
     */
    private Object resolveMockValue(boolean forceRefresh, String key, boolean includeRegistry) {
        if (includeRegistry) {
            MockHandler handler = AbMockRegistry.getInstance().getFallbackHandler();
            if (handler != null
                    && handler.getMockProvider() != null
                    && handler.getMockProvider().isEnabled()
                    && handler.isEnabled()) {
                Object mocked = handler.getMockProvider().getMockValue(key);
                if (mocked != null) return mocked;
            }
        } else {
            if (AbMockRegistry.getInstance().getDataCenterProvider() != null
                    && AbMockRegistry.getInstance().getDataCenterProvider().isEnabled()
                    && AbMockRegistry.getInstance().isAbEnabled()) {
                Object mocked = AbMockRegistry.getInstance().getDataCenterProvider().getMockValue(key);
                if (mocked != null) {
                    Log.d("AbMockManager", key + " use mock data!!");
                    return mocked;
                }
            }
        }
        // The cache is checked after the mock, so a mock set later still wins over an earlier
        // cached read.
        if (forceRefresh) {
            Object cached = cache.get(key);
            if (cached != null) return cached;
        }
        return null;
    }

    private Object resolveValue(boolean forceRefresh, String key) {
        return resolveMockValue(forceRefresh, key, false);
    }

    private void cacheValue(String key, boolean forceRefresh, Object value) {
        if (forceRefresh && value != null) cache.put(key, value);
    }

    @Deprecated
    public boolean getBoolean(boolean forceRefresh, String key, int page, boolean _default) {
        // dataCenter for mock
        if (isDataCenterEnabled()) {
            return AbGroupReader.getInstance().getBooleanByKey(key, _default, forceRefresh);
        }

        try {
            Object value = resolveValue(forceRefresh, key);

            if (value != null) {
                saveToDataCenter(key, value, "AB");
                // A mock or cached value of another type throws ClassCastException, and the catch
                // turns that into _default.
                return (boolean) value;
            }

            // The data center falls back to _default, and the result is cached on forceRefresh and
            // recorded even when it equals the default.
            Boolean result = dataCenter.getValue(key, _default);

            // use cache
            cacheValue(key, forceRefresh, result);
            saveToDataCenter(key, result, "AB");
            return result;
        } catch (Throwable e) {
            e.printStackTrace();
            return _default;
        }
    }

    public int getInt(Class cls) {
        if (isAnnotationEnabled(cls)) {
            String key = getKey(cls);
            boolean isMockMode = lacksSettingsMarker(cls);
            try {
                return (int) getValueByKey(key, isMockMode);
            } catch (Throwable e) {
                return 0;
            }
        }

        // dataCenter for mock
        if (isDataCenterEnabled()) {
            return AbGroupReader.getInstance().getGroupInt(cls);
        }

        // For plain @ABKey classes, a missing key, a missing default or a non-int value all end in
        // 0.
        try {
            Object value = getAnnotatedValue(cls);

            return (int) value;
        } catch (Throwable e) {
            return 0;
        }
    }

    @Deprecated
    public int getIntByKey(boolean forceRefresh, String key, int page, int _default) {

        // dataCenter for mock
        if (isDataCenterEnabled()) {
            return AbGroupReader.getInstance().getIntByKey(key, _default, forceRefresh);
        }

        try {
            Object value = resolveValue(forceRefresh, key);

            if (value != null) {
                saveToDataCenter(key, value, "AB");
                return (int) value;
            }

            Integer result = dataCenter.getValue(key, _default);

            // use cache
            cacheValue(key, forceRefresh, result);
            saveToDataCenter(key, result, "AB");
            return result;
        } catch (Throwable e) {
            e.printStackTrace();
            return _default;
        }
    }

    @Deprecated
    public <T> T getAnnotatedValue(Class cls) throws Throwable {

        // dataCenter for mock
        if (isDataCenterEnabled()) {
            return AbGroupReader.getInstance().getGroupValue(cls);
        }

        Object value;

        String key = getKey(cls);
        if (key == null) {
            throw new Throwable();
        }

        value = resolveByClass(cls, key, lacksSettingsMarker(cls));
        if (value != null) {
            saveToDataCenter(key, value, "AB");
            return (T) value;
        }

        if (DataCenter.getInstance().isBlocked(key, true)) {
            return null;
        }

        Field[] declaredFields = cls.getDeclaredFields();

        if (declaredFields != null) {
            for (Field field : declaredFields) {

                Group anno = field.getAnnotation(Group.class);
                if (anno != null) {
                    if (anno.isDefault()) {
                        try {
                            field.setAccessible(true);
                            // The default is recorded before it is returned, so the registry also
                            // sees fallback values.
                            saveToDataCenter(key, field.get(null), "AB");
                            return (T) field.get(null);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        throw new Throwable();
    }

    @Deprecated
    public<T> T getTypedValue(boolean forceRefresh, String key, int page, Class cls) throws Throwable {

        if (isDataCenterEnabled()) {
            return AbGroupReader.getInstance().getValueByKey(key, forceRefresh, cls);
        }

        Object value = null;

        value = resolveValue(forceRefresh, key);
        if (value != null) {
            saveToDataCenter(key, value, "AB");
            return (T) value;
        }

        // No default applies here: a null data center result is returned and recorded but not
        // cached, and exceptions reach the caller.
        T ret = (T) dataCenter.getValue(key, cls);
        cacheValue(key, forceRefresh, ret);
        saveToDataCenter(key, ret, "AB");
        return ret;
    }

    @Deprecated
    public <T> T getStringArray(boolean forceRefresh, String key, int page) throws Throwable {

        // dataCenter for mock
        if (isDataCenterEnabled()) {
            return AbGroupReader.getInstance().getStringArrayByKey(key, forceRefresh);
        }

        Object value = null;
        value = resolveValue(forceRefresh, key);
        if (value != null) {
            saveToDataCenter(key, value, "AB");
            return (T) value;
        }

        String[] list = dataCenter.getStringArray(key);
        cacheValue(key, forceRefresh, list);
        saveToDataCenter(key, list, "AB");
        return (T) list;
    }


    @Nullable
    private String getKey(Class cls) {
        ABKey abkey = (ABKey) cls.getAnnotation(ABKey.class);
        if (abkey != null) {
            return abkey.value();
        }

        return null;
    }

    private boolean isAnnotationEnabled(Class cls) {
        ABKey abkey = (ABKey) cls.getAnnotation(ABKey.class);
        if (abkey != null) {
            return abkey.clientExp();
        }

        return false;
    }

    private boolean lacksSettingsMarker(Class cls) {
        return cls.getAnnotation(SettingsOptOut.class) == null;
    }

    @Deprecated
    @Nullable
    public Object resolveByClass(Class cls, String key, boolean forceRefresh) {
        String typeName = cls.getName();

        Object ret = resolveValue(forceRefresh, key);
        if (ret != null) return ret;

        if (isAnnotationEnabled(cls)) {
            ret = invokeClientExpMethod(key);

            if (ret != null) {
                cacheValue(key, forceRefresh, ret);
            }

            return ret;
        }

        if (MockModeGate.isMockModeOff()) {

            ret = readAnnotatedField(cls, key);

            cacheValue(key, forceRefresh, ret);

        } else {
            ret = parseGsonValue(cls, typeName, key, forceRefresh);
        }

        return ret;
    }

    @Deprecated
    @Nullable
    public<T> T getValueByKey(String key, boolean forceRefresh) {
        Object ret = resolveMockValue(forceRefresh, key, true);
        if (ret != null) return (T) ret;

        ret = invokeClientExpMethod(key);

        if (ret != null) {
            cacheValue(key, forceRefresh, ret);
        }

        return (T) ret;
    }

    /**
     * Loads the class by name on every call and invokes its declared no-argument method with a
     * null receiver, so that method must be static. Any failure is logged and yields null, which
     * callers cannot tell apart from a method that returns null.
     */
    private Object invokeClientExpMethod(String methodName) {
        try {
            Class clazz = Class.forName("com.bytedance.ies.abmock.ClientExpManager");
            Method method = clazz.getDeclaredMethod(methodName);
            return method.invoke(null);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    private Object readAnnotatedField(Class cls, String key) {
        Field[] declaredFields = cls.getDeclaredFields();
        Field field = null;
        // prefer the @Group field marked as default, otherwise take the last annotated one
        for (Field f : declaredFields) {
            Group anno = f.getAnnotation(Group.class);
            if (anno != null) {
                field = f;
                if (anno.isDefault()) {
                    break;
                }
            }
        }
        if (field == null) return null;

        field.setAccessible(true);

        try {
            // Class.getName gives bare names such as "int" for primitives, and
            // "[Ljava.lang.String;" for String[]. Primitive and String fields pass their static
            // value as the default. String[] and other types, boxed ones included, are read
            // without a default.
            switch (field.getType().getName()) {
                case "int":
                    return dataCenter.getValue(key, (int) field.get(null));
                case "boolean":
                    return dataCenter.getValue(key, (boolean) field.get(null));
                case "long":
                    return dataCenter.getValue(key, (long) field.get(null));
                case "double":
                    return dataCenter.getValue(key, (double) field.get(null));
                case "float":
                    return dataCenter.getValue(key, (float) field.get(null));
                case "java.lang.String":
                    return dataCenter.getValue(key, (String) field.get(null));
                case "[Ljava.lang.String;":
                    return dataCenter.getStringArray(key);
                default:
                    return dataCenter.getValue(key, field.getType());
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    private <T> T parseGsonValue(Class cls, String typeName, String key, boolean forceRefresh) {
        try {
            JsonElement json = dataCenter.getJson(key);

            Field[] fields = cls.getDeclaredFields();
            Field field = null;
            for (Field f : fields) {
                Group anno = f.getAnnotation(Group.class);
                if (anno != null) {
                    field = f;
                    break;
                }
            }

            Gson gson = GsonProvider2.getGson();
            T ret = (T) gson.fromJson(json, field.getType());
            cacheValue(key, forceRefresh, ret);
            return ret;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    private void saveToDataCenter(String key, Object value, String type) {
        AbMockRegistry.getInstance().saveData(key, value, type);
    }

    private boolean isDataCenterEnabled() {
        return AbMockRegistry.getInstance().isMockEnabled();
    }
}
