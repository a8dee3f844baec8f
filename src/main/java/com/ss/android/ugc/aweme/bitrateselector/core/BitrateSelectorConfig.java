/*
 * Holds the inputs for bitrate selection (source, candidate items, options, filter, strategy and
 * extras), built through the nested Builder. The Builder takes the source in its constructor and
 * lets the other parts be set in chained calls. build() copies the builder's field references into
 * a new config, so the lists are shared, not copied.
 */
package com.ss.android.ugc.aweme.bitrateselector.core;

import com.ss.android.ugc.aweme.bitrateselector.core.model.BitrateFilter;
import com.ss.android.ugc.aweme.bitrateselector.core.model.BitrateItem;
import com.ss.android.ugc.aweme.bitrateselector.core.model.BitrateOption;
import com.ss.android.ugc.aweme.bitrateselector.core.model.BitrateSource;

import java.util.List;
import java.util.Map;

public class BitrateSelectorConfig {

    private BitrateSource source;
    private List<? extends BitrateItem> items;
    private List<? extends BitrateOption> options;
    private BitrateFilter filter;
    private BitrateStrategy strategy;
    private Map<String, Object> extras;

    public BitrateSource getSource() {
        return source;
    }

    public List<? extends BitrateItem> getItems() {
        return items;
    }

    public List<? extends BitrateOption> getOptions() {
        return options;
    }

    public BitrateFilter getFilter() {
        return filter;
    }

    public BitrateStrategy getStrategy() {
        return strategy;
    }

    /**
     * Private, so the Builder is the only way to create a config.
     */
    private BitrateSelectorConfig(Builder builder){
        source = builder.source;
        items = builder.items;
        options = builder.options;
        filter = builder.filter;
        extras = builder.extras;
        strategy = builder.strategy;
    }


    public static class Builder {

        private BitrateSource source;
        private List<? extends BitrateItem> items;
        private List<? extends BitrateOption> options;
        private BitrateFilter filter;
        /**
         * Stays SHIFT unless setStrategy is called; passing null to setStrategy stores null.
         */
        private BitrateStrategy strategy = BitrateStrategy.SHIFT;
        private Map<String, Object> extras;

        public Builder(BitrateSource source) {
            this.source = source;
        }

        public Builder setItems(List<? extends BitrateItem> items) {
            this.items = items;
            return this;
        }

        public Builder setOptions(List<? extends BitrateOption> options) {
            this.options = options;
            return this;
        }

        public Builder setFilter(BitrateFilter filter) {
            this.filter = filter;
            return this;
        }

        public Builder setStrategy(BitrateStrategy strategy) {
            this.strategy = strategy;
            return this;
        }

        /**
         * Each call returns a new config holding the builder's current values, so one builder can
         * produce several configs.
         */
        public BitrateSelectorConfig build(){
            return new BitrateSelectorConfig(this);
        }
    }
}
