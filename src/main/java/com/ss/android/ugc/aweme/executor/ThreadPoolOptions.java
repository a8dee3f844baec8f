/*
 * Freezes a type and a thread name chosen through Builder, and ThreadPoolHelper reads them
 * straight from the package-private fields.
 */
package com.ss.android.ugc.aweme.executor;

/** How ThreadPoolHelper makes an executor: its type and its threads' name. */
public final class ThreadPoolOptions {
    final ExecutorType type;
    final String name;

    private ThreadPoolOptions(Builder builder) {
        this.type = builder.type;
        this.name = builder.name;
    }

    /**
     * The type is fixed at newBuilder; a null type builds without error but makes the switch in
     * createExecutor throw NullPointerException.
     */
    public static Builder newBuilder(ExecutorType type) {
        return new Builder(type);
    }

    public static final class Builder {
        private final ExecutorType type;
        /**
         * This default name gives unnamed pools threads called pool-1, pool-2 and so on.
         */
        private String name = "pool";

        private Builder(ExecutorType type) {
            this.type = type;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public ThreadPoolOptions build() {
            return new ThreadPoolOptions(this);
        }
    }
}
