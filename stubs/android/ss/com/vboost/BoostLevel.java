// Stand-in for the CPU/GPU boost SDK (android.ss.com.vboost), a device service no registry serves.
package android.ss.com.vboost;

public enum BoostLevel {
    LEVEL_0, LEVEL_1, LEVEL_2, LEVEL_3, LEVEL_4, LEVEL_5, LEVEL_6, LEVEL_7, LEVEL_8, LEVEL_9;

    /** Out-of-range values are clamped. */
    public static BoostLevel fromValue(int value) {
        BoostLevel[] all = values();
        return all[Math.max(0, Math.min(all.length - 1, value))];
    }
}
