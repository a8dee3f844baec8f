/*
 * Reports whether container extensions are on, reading the answer once when CachedSwitch first
 * loads, on the first isEnabled call.
 */
package com.bytedance.p.context.extension;

public class ExtensionSwitch {
    private static volatile SwitchProvider provider;

    public static boolean isEnabled() {
        return CachedSwitch.getEnabled();
    }

    private static class CachedSwitch {
        /**
         * Stays true unless a provider is present at initialization and its check returns false.
         */
        private static boolean enabled = true;

        static {
            // 若有提供者，则由其决定是否启用。
            if (provider != null) {

                // Re-checks provider under the class lock before calling check.
                synchronized (ExtensionSwitch.class) {
                    if (provider != null) {
                        enabled = provider.check();
                    }
                }
            }


        }

        private static boolean getEnabled() {
            // 结果在类初始化时缓存。
            return enabled;
        }
    }

    public interface SwitchProvider {
        boolean check();
    }

}
