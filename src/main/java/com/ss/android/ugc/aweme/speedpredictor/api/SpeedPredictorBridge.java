package com.ss.android.ugc.aweme.speedpredictor.api;

/**
 * NetworkPredictor base predictor.
 */
public interface SpeedPredictorBridge {

    /**
     * @return base predictor ready status.
     */
    boolean isReady();

    /**
     * @return base predictor working actively or not.
     */
    boolean isActive();

    /**
     * Object bound to the base predictor.
     */
    Object getTag();

    /**
     * Bind impl with base predictor.
     * The impl's instance should be the same instance with {@link #getTag()} return.
     */
    void setTag(Object impl);

    void setEnabled(boolean enabled);


    /**
     * Static holder for one shared bridge; each helper reads the field once into a local, so a
     * concurrent swap cannot null it between the check and the call.
     */
    class BridgeHolder {
        /**
         * May be null; every helper below then does nothing or returns false or null.
         */
        public static SpeedPredictorBridge instance;

        public static boolean isAvailable() {
            SpeedPredictorBridge bridge = instance;
            return bridge != null && bridge.isReady();
        }

        /**
         * True only when the bridge is both ready and active; a null bridge gives false.
         */
        public static boolean isReadyAndActive() {
            if (isAvailable()) {
                SpeedPredictorBridge bridge = instance;
                if (bridge != null && bridge.isActive()) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Silently ignored when no bridge is set.
         */
        public static void setEnabled(boolean enabled) {
            SpeedPredictorBridge bridge = instance;
            if (bridge != null) {
                bridge.setEnabled(enabled);
            }
        }

        public static void setTag(Object tag) {
            SpeedPredictorBridge bridge = instance;
            if (bridge != null) {
                bridge.setTag(tag);
            }
        }

        /**
         * Returns null both when no bridge is set and when the bridge holds no tag.
         */
        public static Object getTag() {
            SpeedPredictorBridge bridge = instance;
            if (bridge != null) {
                return bridge.getTag();
            }
            return null;
        }
    }

}
