/*
 * Reads AB and settings values for classes that declare a key with @ConfigKey, @ABKey or
 * @SettingsKey and keep their default in a static @Group field. The class-based readers work out
 * the key, the fetch flag and, for int and boolean, the default by reflection. They then call the
 * key-based readers. When the registry reports mock enabled, the key-based readers read DataCenter
 * and record the value through AbMockRegistry.saveData. Otherwise they hand the call to
 * AbMockManager, which sends it back here only while that flag is on.
 */
package com.bytedance.ies.abmock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.ies.abmock.annotation.ABKey;
import com.bytedance.ies.abmock.annotation.ConfigKey;
import com.bytedance.ies.abmock.annotation.Group;
import com.bytedance.ies.abmock.annotation.SettingsOptOut;
import com.bytedance.ies.abmock.datacenter.DataCenter;
import com.bytedance.ies.abmock.settings.SettingsKey;

import java.lang.reflect.Field;

public class AbGroupReader {

    /**
     * Lazy singleton: the volatile field plus the second null check inside the lock stop two
     * threads from each building an instance.
     */
    private static volatile AbGroupReader instance;
    private AbGroupReader() {}
    public static AbGroupReader getInstance() {
        if (instance == null) {
            synchronized (AbGroupReader.class) {
                if (instance == null) {
                    instance = new AbGroupReader();
                }
            }
        }
        return instance;
    }
    private static final Float floatDefault = 0.74347335f;

    private static final Double doubleDefault = 0.7434733377752801;

    private static final Integer intDefault = 2690237;

    private static final Long longDefault = 992354881878L;

    private static final Boolean booleanDefault = false;

    public int getGroupInt(Class cls) {
        String key = getGroupKey(cls);
        int _default = getDefaultValue(cls);
        boolean forceRefresh = shouldFetchGroup(cls);
         return getIntByKey(key, _default, forceRefresh);
    }

    @Deprecated
    public int getIntByKey(String key, int _default, boolean shouldFetchGroup) {
        // for mock
        if (isDataCenterEnabled()) {
            // Mock path: DataCenter is asked with the fetch flag, and the result is recorded under
            // type "AB" before it is returned.
            int value = DataCenter.getInstance().getInt(key, _default, shouldFetchGroup);
            AbMockRegistry.getInstance().saveData(key, value, "AB");
            return value;
        }

        // Page is passed as 0, and the flag becomes AbMockManager's forceRefresh, which is what
        // turns its in-memory cache on.
        return AbMockManager.getInstance().getIntByKey(shouldFetchGroup, key, 0, _default);
    }

    public boolean getGroupBoolean(Class cls) {
        String key = getGroupKey(cls);
        boolean _default = getDefaultValue(cls);
        boolean forceRefresh = shouldFetchGroup(cls);
        return getBooleanByKey(key, _default, forceRefresh);
    }

    @Deprecated
    public boolean getBooleanByKey(String key, boolean _default, boolean shouldFetchGroup) {
        // for mock
        if (isDataCenterEnabled()) {
            boolean value = DataCenter.getInstance().getBoolean(key, _default, shouldFetchGroup);
            AbMockRegistry.getInstance().saveData(key, value, "AB");
            return value;
        }

        return AbMockManager.getInstance().getBoolean(shouldFetchGroup, key, 0, _default);
    }

    @Deprecated
    @Nullable
    public <T> T getGroupValue(Class cls) throws Throwable {
        String key = getGroupKey(cls);
        boolean forceRefresh = shouldFetchGroup(cls);
        Class valueType = getFieldType(cls);
        T value;
        // String arrays use their own DataCenter accessor; every other field type goes through the
        // typed lookup with the field's Class.
        if (valueType == String[].class) {
            value = (T) getStringArrayByKey(key, forceRefresh);
        } else {
            value = getValueByKey(key, forceRefresh, valueType);
        }
        return value;
    }

    @Deprecated
    @Nullable
    public <T> T getValueByKey(String key, boolean forceRefresh, Class valueType) throws Throwable {
        // Always passes false for shouldFetchGroup, so only forceRefresh reaches DataCenter from
        // this entry point.
        return (T) getValueByKeyAndClass(key, forceRefresh, false, valueType);
    }

    @Deprecated
    @Nullable
    public <T> T getValueByKeyAndClass(String key, boolean forceRefresh, boolean shouldFetchGroup, Class valueType) throws Throwable {
        if (isDataCenterEnabled()) {
            T value = (T) DataCenter.getInstance().getTypedValue(key, forceRefresh, shouldFetchGroup, valueType);
            AbMockRegistry.getInstance().saveData(key, value, "AB");
            return value;
        }
        return AbMockManager.getInstance().getTypedValue(forceRefresh, key, 0, valueType);
    }

    @Deprecated
    @Nullable
    public <T> T getStringArrayByKey(String key, boolean forceRefresh) throws Throwable {
        // for mock
        if (isDataCenterEnabled()) {
            T value = (T) DataCenter.getInstance().getStringArray(key, forceRefresh);
            AbMockRegistry.getInstance().saveData(key, value, "AB");
            return value;
        }

        return AbMockManager.getInstance().getStringArray(forceRefresh, key, 0);
    }

    private String getGroupKey(Class cls) {
        String ret = null;
        ConfigKey configKeyAnno = (ConfigKey) cls.getAnnotation(ConfigKey.class);
        if (configKeyAnno != null) {
            ret = configKeyAnno.value();
        } else {
            ABKey abKeyAnno = (ABKey) cls.getAnnotation(ABKey.class);
            if (abKeyAnno != null) {
                ret = abKeyAnno.value();
            } else {
                SettingsKey settingsKeyAnno = (SettingsKey)cls.getAnnotation(SettingsKey.class);
                if (settingsKeyAnno != null) {
                    ret = settingsKeyAnno.value();
                } else {
                    throw new RuntimeException("Can not find @ConfigKey or @ABKey or @SettingsKey in " + cls.getName());
                }
            }
        }
        return ret;
    }

    private boolean shouldFetchGroup(Class cls) {
        if (cls.getAnnotation(SettingsKey.class) != null) {
            return false;
        }
        return cls.getAnnotation(SettingsOptOut.class) == null;
    }

    /**
     * The field is read with a null receiver, so it must be static. Because the cast to T is
     * erased, a type mismatch shows up only where the caller unboxes the result.
     */
    private <T> T getDefaultValue(Class cls) {
        Field field = findGroupField(cls);
        T value;
        try {
            value = (T)field.get(null);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return value;
    }

    public static Class getFieldType(Class cls) {
        return findGroupField(cls).getType();
    }

    @NonNull
    public static Field findGroupField(Class cls) {
        Field[] declaredFields = cls.getDeclaredFields();
        Field field = null;
        for (Field f : declaredFields) {
            Group anno = f.getAnnotation(Group.class);
            if (anno != null) {
                field = f;
                if (anno.isDefault()) {
                    break;
                }
            }
        }
        if (field == null) {
            throw new RuntimeException("Can not find @Group in " + cls.getName());
        }
        field.setAccessible(true);
        return field;
    }

    /**
     * The registry caches this answer from isReady at its first call, so later changes in the
     * handler are not seen until a new handler is set.
     */
    private boolean isDataCenterEnabled() {
        return AbMockRegistry.getInstance().isMockEnabled();
    }
}
