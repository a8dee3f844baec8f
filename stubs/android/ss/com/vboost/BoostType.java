// Stand-in for the CPU/GPU boost SDK (android.ss.com.vboost), a device service no registry serves.
package android.ss.com.vboost;

public enum BoostType {
    CPU_FREQ_MAX(1), GPU_FREQ_MAX(2), BUS_FREQ_MAX(3), CPU_FREQ_MIN(4), GPU_FREQ_MIN(5),
    BUS_FREQ_MIN(6), UFS_FREQ_MAX(7), UFS_FREQ_MIN(8), CPU_AFFINITY(9), TASK_PRIORITY(10),
    PRESET_SCENE(11), THUMB_FETCH(12),
    /** Range bounds of the values above; fromValue never returns them. */
    TYPE_MIN(1), TYPE_MAX(12);

    private final int value;

    BoostType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static BoostType fromValue(int value) {
        for (BoostType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
