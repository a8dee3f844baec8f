/*
 * Holds the settings of one boost request and defines how pending requests of one type sort
 * against each other. Each instance takes a number from a shared counter when it is built.
 * compareTo first orders by the rule getOrder picks for the request's type and falls back to that
 * number, so two distinct requests never compare equal.
 */
package android.ss.com.vboost.request;

import android.ss.com.vboost.BoostEvent;
import android.ss.com.vboost.BoostLevel;
import android.ss.com.vboost.BoostType;
import android.ss.com.vboost.ClusterType;
import android.ss.com.vboost.PresetScenes;

import java.util.concurrent.atomic.AtomicLong;

/**
 * One boost as RequestManager2 queues and dispatches it. Pending requests of a type sit in a
 * TreeSet in their queue order: frequency raises put the higher level first, frequency caps the
 * lower level first, everything else first come first served; equal keys keep arrival order.
 */
public class BoostRequest implements Comparable<BoostRequest> {

    /**
     * Shared by every instance and safe to bump from any thread; the first request built gets 1.
     */
    private static final AtomicLong SEQUENCE = new AtomicLong();

    final BoostType type;
    BoostEvent event;
    ExecutionMode mode = ExecutionMode.ASYNC;
    BoostLevel level = BoostLevel.LEVEL_0;
    int timeout;
    int tid;
    int priority;
    boolean restore;
    boolean reusable;
    ClusterType cluster = ClusterType.SILVER;
    PresetScenes scene;
    RequestExtras extras;

    /**
     * Creation rank, unique per instance; it breaks ties in compareTo and, for PRESET_SCENE, is
     * the whole ordering.
     */
    private final long sequence = SEQUENCE.incrementAndGet();
    private ProviderPolicy policy = ProviderPolicy.USE_OURS;
    private TimeoutTask timeoutTask;
    private long startTime;

    BoostRequest(BoostType type) {
        this.type = type;
    }

    public BoostType getType() {
        return type;
    }

    public int getTimeout() {
        return timeout;
    }

    ProviderPolicy getPolicy() {
        return policy;
    }

    void setPolicy(ProviderPolicy policy) {
        this.policy = policy;
    }

    TimeoutTask getTimeoutTask() {
        return timeoutTask;
    }

    void setTimeoutTask(TimeoutTask task) {
        this.timeoutTask = task;
    }

    void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Frequency maxima sort by level from high to low, frequency minima from low to high,
     * PRESET_SCENE newest first, and all other types oldest first.
     */
    QueueOrder getOrder() {
        switch (type) {
            case CPU_FREQ_MAX:
            case GPU_FREQ_MAX:
            case BUS_FREQ_MAX:
            case UFS_FREQ_MAX:
                return QueueOrder.LAGER;
            case CPU_FREQ_MIN:
            case GPU_FREQ_MIN:
            case BUS_FREQ_MIN:
            case UFS_FREQ_MIN:
                return QueueOrder.SMALL;
            case PRESET_SCENE:
                return QueueOrder.LIFO;
            default:
                return QueueOrder.FIFO;
        }
    }

    @Override
    public int compareTo(BoostRequest other) {
        int byOrder;
        switch (getOrder()) {
            case LAGER:
                // Example: against a request whose level ordinal is 1, a request with level
                // ordinal 3 gets Integer.compare(1, 3) = -1 and sorts first.
                byOrder = Integer.compare(other.level.ordinal(), level.ordinal());
                break;
            case SMALL:
                byOrder = Integer.compare(level.ordinal(), other.level.ordinal());
                break;
            case LIFO:
                byOrder = Long.compare(other.sequence, sequence);
                break;
            default:
                byOrder = 0;
                break;
        }
        // A zero here would make a TreeSet treat the newer request as a duplicate and drop it; the
        // sequence tie-break keeps both.
        return byOrder != 0 ? byOrder : Long.compare(sequence, other.sequence);
    }
}
