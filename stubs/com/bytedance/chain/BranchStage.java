// Stand-in for the chain library's branch stage (com.bytedance.chain.BranchStage): splits its input
// into items and sends each item down one of its named tracks; after the track the rest of the
// chain runs for that item. A failure on one item's way is told to this stage's listener
// (onFailure); when the input was split into several items it does not stop the others.
package com.bytedance.chain;

import com.bytedance.chain.listener.StageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class BranchStage<I, O> extends Stage<I, O> {

    /** The items the input stands for; by default the input is the one item. */
    @SuppressWarnings("unchecked")
    protected List<O> split(I input) {
        return Collections.singletonList((O) input);
    }

    /** The name of the track [item] takes. */
    protected abstract String branchFor(O item) throws Exception;

    @Override
    public final O process(I input) {
        throw new UnsupportedOperationException("a branch stage is run by its chain");
    }

    public static class Builder {
        private final Map<String, List<StageSpec>> branches = new LinkedHashMap<>();
        private StageListener listener;

        public Builder listener(StageListener listener) {
            this.listener = listener;
            return this;
        }

        /** The track named [name]; its stages run in the order added. */
        public Track branch(String name) {
            List<StageSpec> specs = branches.get(name);
            if (specs == null) {
                specs = new ArrayList<>();
                branches.put(name, specs);
            }
            return new Track(specs);
        }

        public StageSpec build(Class<? extends BranchStage> type) {
            return new StageSpec(type, new Object[0], listener, branches);
        }
    }

    public static final class Track {
        private final List<StageSpec> specs;

        Track(List<StageSpec> specs) {
            this.specs = specs;
        }

        public Track add(StageSpec spec) {
            specs.add(spec);
            return this;
        }

        public Track addAll(List<StageSpec> more) {
            specs.addAll(more);
            return this;
        }
    }
}
