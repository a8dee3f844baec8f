// Stand-in for the CPU/GPU boost SDK (android.ss.com.vboost), a device service no registry serves.
package android.ss.com.vboost;

public enum ClusterType {
    SILVER(0), GOLD(1), SUPER(2);

    private final int value;

    ClusterType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ClusterType fromValue(int value) {
        for (ClusterType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return SILVER;
    }
}
