// Stand-in for the chain library's stage description (com.bytedance.chain.StageSpec): which stage
// class to run, the arguments it is made with and the listener told about it. A branch stage's
// spec also holds its named tracks.
package com.bytedance.chain;

import com.bytedance.chain.listener.StageListener;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class StageSpec {
    final Class<? extends Stage> type;
    final Object[] args;
    final StageListener listener;
    final Map<String, List<StageSpec>> branches;

    StageSpec(Class<? extends Stage> type, Object[] args, StageListener listener,
              Map<String, List<StageSpec>> branches) {
        this.type = type;
        this.args = args;
        this.listener = listener;
        this.branches = branches;
    }

    public static final class Builder {
        private Class<? extends Stage> type;
        private Object[] args = new Object[0];
        private StageListener listener;

        public static Builder create() {
            return new Builder();
        }

        public Builder type(Class<? extends Stage> type) {
            this.type = type;
            return this;
        }

        public Builder args(Object... args) {
            this.args = args == null ? new Object[]{null} : args;
            return this;
        }

        public Builder listener(StageListener listener) {
            this.listener = listener;
            return this;
        }

        public StageSpec build() {
            if (type == null) {
                throw new IllegalStateException("stage type not set");
            }
            return new StageSpec(type, args, listener, Collections.emptyMap());
        }
    }
}
