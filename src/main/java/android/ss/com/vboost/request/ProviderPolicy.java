package android.ss.com.vboost.request;

/**
 * 定义能力调节策略
 */
public enum ProviderPolicy {
    /**
     * Decides who ends a boost and whether a timeout applies.
     */
    USE_PROVIDERS(0),
    USE_OURS(1), // setTimeout
    USER_CANCEL(2), //in this process, the tast will not be cancelled
    ONE_TIME(3),
    ETERNAL(4);

    ProviderPolicy(int value) {}
}
