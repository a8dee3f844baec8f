// Stand-in for the chain library's chain (com.bytedance.chain.Chain): runs its stages in order,
// each on the previous one's output, keeping every stage's last input and output for listeners
// and later stages. A branch stage fans its items out: each item takes its track and then the rest
// of the chain. proceed() answers the final outputs, one per item that got through.
package com.bytedance.chain;

import com.bytedance.chain.listener.StageListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class Chain<T> {
    private static final AtomicLong TASK_IDS = new AtomicLong();

    private final List<StageSpec> specs;
    private final ExtraParams extra;
    private final long taskId = TASK_IDS.incrementAndGet();
    private final Map<Class<?>, Object> inputs = new HashMap<>();
    private final Map<Class<?>, Object> outputs = new HashMap<>();
    private List<Object> results;

    Chain(List<StageSpec> specs, ExtraParams extra) {
        this.specs = new ArrayList<>(specs);
        this.extra = extra != null ? extra : new ExtraParams();
    }

    public long getTaskId() {
        return taskId;
    }

    public Object getExtra(String key) {
        return extra.get(key);
    }

    /** The run's extra parameters; stages may add to them. */
    public ExtraParams getExtras() {
        return extra;
    }

    /** The last input the stage of [type] was given (null before it ran). */
    @SuppressWarnings("unchecked")
    public <I> I getInput(Class<?> type) {
        synchronized (inputs) {
            return (I) inputs.get(type);
        }
    }

    /** The last output of the stage of [type]; for a branch stage, the item it is routing. */
    @SuppressWarnings("unchecked")
    public <O> O getOutput(Class<?> type) {
        synchronized (outputs) {
            return (O) outputs.get(type);
        }
    }

    /** Runs the chain on [input]; a failure outside any branch is thrown after its listeners. */
    @SuppressWarnings("unchecked")
    public synchronized T proceed(Object input) throws Exception {
        results = new ArrayList<>();
        run(specs, input);
        return (T) results;
    }

    private void run(List<StageSpec> remaining, Object input) throws Exception {
        if (remaining.isEmpty()) {
            results.add(input);
            return;
        }
        StageSpec spec = remaining.get(0);
        List<StageSpec> rest = remaining.subList(1, remaining.size());
        Stage<Object, Object> stage = create(spec);
        StageListener listener = spec.listener;
        put(inputs, spec.type, input);
        if (listener != null) {
            listener.onEnter(this, stage);
            listener.onProceed(this, stage);
        }
        if (stage instanceof BranchStage) {
            runBranch(spec, (BranchStage<Object, Object>) stage, rest, input);
            return;
        }
        Object output;
        try {
            output = stage.process(input);
        } catch (Exception e) {
            if (listener != null) {
                listener.onException(this, stage, e);
            }
            throw e;
        }
        put(outputs, spec.type, output);
        if (listener != null) {
            listener.onEnd(this, stage);
        }
        try {
            run(rest, output);
        } catch (Exception e) {
            if (listener != null) {
                listener.onFailure(this, stage, e);
            }
            throw e;
        }
        if (listener != null) {
            listener.onChainEnd(this, stage);
        }
    }

    private void runBranch(StageSpec spec, BranchStage<Object, Object> stage, List<StageSpec> rest,
                           Object input) throws Exception {
        StageListener listener = spec.listener;
        List<Object> items;
        try {
            items = stage.split(input);
        } catch (Exception e) {
            if (listener != null) {
                listener.onException(this, stage, e);
            }
            throw e;
        }
        if (listener != null) {
            listener.onEnd(this, stage);
        }
        // Only a fan-out keeps one item's failure from the others; a stage that routes its one
        // input passes the failure on to the stages before it.
        boolean fanOut = !(items.size() == 1 && items.get(0) == input);
        for (Object item : items) {
            put(outputs, spec.type, item);
            try {
                String name = stage.branchFor(item);
                List<StageSpec> track = spec.branches.get(name);
                if (track == null) {
                    throw new IllegalStateException("no track " + name + " in " + spec.type.getSimpleName());
                }
                List<StageSpec> path = new ArrayList<>(track);
                path.addAll(rest);
                run(path, item);
            } catch (Exception e) {
                put(outputs, spec.type, item);
                if (listener != null) {
                    listener.onFailure(this, stage, e);
                }
                if (!fanOut) {
                    throw e;
                }
                continue;
            }
            put(outputs, spec.type, item);
            if (listener != null) {
                listener.onChainEnd(this, stage);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private Stage<Object, Object> create(StageSpec spec) throws Exception {
        Stage<Object, Object> stage = (Stage<Object, Object>) spec.type.getDeclaredConstructor().newInstance();
        stage.attach(this, spec.args);
        return stage;
    }

    private static void put(Map<Class<?>, Object> map, Class<?> type, Object value) {
        synchronized (map) {
            map.put(type, value);
        }
    }
}
