/*
 * Names each kind of crash report with the lowercase string that BaseCollector writes as the
 * report's crash_type; getName returns that string, not the constant's Java name.
 */
package com.bytedance.crash;

/** The kinds of report the crash SDK collects; the name is the report's crash_type. */
public enum CrashType {
    JAVA("java"),
    NATIVE("native"),
    ANR("anr"),
    LAUNCH("launch"),
    CUSTOM_JAVA("custom_java"),
    DART("dart"),
    ENSURE("ensure");

    private final String name;

    CrashType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
