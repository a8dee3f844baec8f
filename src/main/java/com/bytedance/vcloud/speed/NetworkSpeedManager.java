/*
 * Keeps a bounded queue of recent download-speed samples and estimates the current speed from
 * them. addSpeedRecord appends a sample, evicting the oldest when the queue is full, and clears
 * the cached estimate. getSpeed computes and caches a prediction, while calculateSpeed always
 * recomputes. When the selected algorithm yields -1, both methods fall back to the weighted
 * median. setSpeedAlgorithmType switches between the weighted median (4) and an ML model (5).
 * Choosing the ML model initialises the model manager and evaluator, which relies on setMlConfig
 * and setPredictorListener having been called first. One static lock guards the queue, the scratch
 * array and the cached speed.
 */
package com.bytedance.vcloud.speed;

import android.os.SystemClock;
import android.util.Log;

import com.bytedance.vcloud.networkpredictor.MlModelConfig;
import com.bytedance.vcloud.networkpredictor.PredictorListener;
import com.bytedance.vcloud.networkpredictor.SpeedPredictor;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.ss.android.ml.MlLogger;
import com.ss.android.ml.MlModelManager;
import com.ss.android.ml.MlStateListener;
import com.ss.android.ml.config.MlOptionsBuilder;
import com.ss.android.ml.config.ModelExistenceEvaluator;
import com.ss.android.ml.config.ModelJsonParser;

import java.io.FileNotFoundException;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 下载任务完成，调用addSpeedRecord
 * 获取当前网速，调用getSpeed
 */
public class NetworkSpeedManager implements SpeedPredictor {

    //the length of resource queue
    public static int queueCapacity = 10;
    //record evicted from the full queue, reused for the next sample
    public SpeedRecord currentRecord;
    /**
     * Static, so every NetworkSpeedManager instance shares this one lock.
     */
    private static final Lock lock = new ReentrantLock();
    /**
     * Supplies the model file path, executor, feature values and model check used by the ML
     * algorithm.
     */
    private PredictorListener predictor;
    private NetworkInfoAdapter mlAdapter;

    /**
     * -1 means no valid estimate is cached; addSpeedRecord resets it through notifyRecordChanged.
     */
    private double cachedSpeed = -1;
    /**
     * Substituted for a near-zero estimate only while this value is above 0.001.
     */
    private double fallbackSpeed = -1;
    /**
     * Both the queue and the array are sized from queueCapacity when the manager is constructed.
     * The queue's contents therefore always fit recordArray, which algorithms fill with toArray
     * and then sort in place.
     */
    private Queue<SpeedRecord> recordQueue = new ArrayBlockingQueue<>(queueCapacity);
    private SpeedRecord[] recordArray = new SpeedRecord[queueCapacity];

    private final List<RecordListener> listeners = new ArrayList<>();

    /**
     * Kept separate from algorithm, so an ML result of -1 can fall back to the weighted median.
     */
    private SpeedAlgorithm defaultAlgorithm = new WeightedMedianAlgorithm();
    private SpeedAlgorithm algorithm = defaultAlgorithm;
    //4: weighted median, 5: ML model
    private int algorithmType = 4;

    /**
     * Appends a sample under the lock. The listeners are notified in finally, with the lock still
     * held, even if building the record throws.
     */
    @Override
    public void addSpeedRecord(double speed, double defaultSpeed, long consume) {
        lock.lock();
        try {
            final SpeedRecord record;
            // Once the queue has filled, each new sample reuses the record evicted by the previous
            // call, so no allocation is needed. Reused records are updated through setters, which
            // skip the negative-value check that the SpeedRecord constructor applies.
            if (currentRecord != null) {
                record = this.currentRecord;
                record.setSpeed(speed);
                record.setWeight(defaultSpeed);
                record.setCostTime(consume);
                record.setCurrentTime(SystemClock.elapsedRealtime());
            } else {
                record = new SpeedRecord(speed, defaultSpeed, consume, SystemClock.elapsedRealtime());
            }
            // For example, with 10 queued records the 11th offer fails. The oldest record is
            // polled into currentRecord, the new one is offered again, and the queue stays at 10.
            if (!recordQueue.offer(record)) {
                //take the first element
                currentRecord = recordQueue.poll();
                recordQueue.offer(record);
            }
        } finally {
            notifyRecordChanged();
            lock.unlock();
        }
    }

    /**
     * 根据采项计算当前网速(Byte/Millisecond)
     * 可以保证线程安全性
     */
    @Override
    public double getSpeed() {
        // The unlocked read is a fast path; the cache is checked again under the lock before
        // computing.
        double speed = cachedSpeed;
        if (speed == -1) {
            lock.lock();
            try {
                if (cachedSpeed == -1) {
                    speed = algorithm.predict(recordQueue, recordArray);
                    // -1 from the selected algorithm triggers the weighted median. An exception
                    // from predict is not caught and propagates to the caller, though finally
                    // still releases the lock.
                    if (speed == -1 && defaultAlgorithm != algorithm) {
                        speed = defaultAlgorithm.predict(recordQueue, recordArray);
                    }
                    // Stored even when it is -1, and -1 reads as not cached, so the next call
                    // computes again.
                    cachedSpeed = speed;
                } else {
                    speed = cachedSpeed;
                }
            } finally {
                lock.unlock();
            }
        }
        //invalid speed
        if (speed <= 0.001 && fallbackSpeed > 0.001) {
            // For example, a computed 0.0005 is replaced by the fallback only if the fallback
            // exceeds 0.001; otherwise 0.0005 is returned.
            speed = fallbackSpeed;
        }
        return speed;
    }

    /**
     * Always recomputes, without reading or writing cachedSpeed. An exception from the selected
     * algorithm is logged and treated as -1, which then triggers the weighted median. If that
     * median also throws, the outer catch returns -1.
     */
    @Override
    public double calculateSpeed() {
        double speed = -1;
        lock.lock();
        try {
            try {
                speed = algorithm.calculate(recordQueue, recordArray);
            } catch (Throwable e) {
                String TAG = "ml-evaluator";
                Log.d(TAG, Log.getStackTraceString(e));
                speed = -1;
            }
            if (-1 == speed && defaultAlgorithm != algorithm) {
                speed = defaultAlgorithm.calculate(recordQueue, recordArray);
            }
            return speed;
        } catch (Throwable e) {
            String TAG = "ml-evaluator";
            Log.d(TAG, Log.getStackTraceString(e));
            return speed;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Clears the cached estimate and then calls each listener in registration order, while holding
     * the listeners monitor.
     */
    public void notifyRecordChanged() {
        cachedSpeed = -1;
        synchronized (listeners) {
            for (final RecordListener listener : listeners) {
                listener.onRecordChanged();
            }
        }
    }

    @Override
    public void setPredictorListener(PredictorListener networkPredictor) {
        predictor = networkPredictor;
    }

    /**
     * Must be called before selecting type 5, or the ML model manager is not initialised.
     */
    @Override
    public void setMlConfig(MlModelConfig networkInfo) {
        mlAdapter = new NetworkInfoAdapter(networkInfo);
    }

    /**
     * Type 4 installs a new weighted-median instance. Type 5 installs the ML algorithm and, when a
     * config is present, initialises and starts it. Any other value leaves the algorithm unchanged
     * but is still recorded as the current type.
     */
    @Override
    public void setSpeedAlgorithmType(int speedAlgorithmType) {
        final int algoriType = speedAlgorithmType;
        // Re-selecting the current type does nothing, so calling with 5 twice initialises the
        // model only once.
        if (algoriType == algorithmType) {
            return;
        }
        if (algoriType == 4) {
            algorithm = new WeightedMedianAlgorithm();
        } else if (algoriType == 5) {
            // The ML algorithm pulls its features lazily through buildFeatureMap each time it
            // needs them.
            algorithm = new MlSpeedAlgorithm(new MlSpeedAlgorithm.IGetFeatureMap() {
                @Override
                public Map getFeatureMap() {
                    return buildFeatureMap();
                }
            });
            if (null != mlAdapter) {
                // Requires setPredictorListener to have been called, since the model path and
                // executor both come from predictor.
                String modeFilePath = predictor.getModelFilePath();
                // The model-existence check delegates to checkNetworkState, which asks
                // predictor.checkModel.
                ModelExistenceEvaluator mlChecker = new ModelExistenceEvaluator() {
                    @Override
                    public boolean evaluate(
                            String modelName, String modelVersion, String dateBase) {
                        return checkNetworkState(modelName, modelVersion, dateBase);
                    }
                };
                // Model JSON is parsed with a fresh Gson, reading from a JsonReader over the
                // string.
                ModelJsonParser jsonParser = new ModelJsonParser() {
                    @Override
                    public <T> T parse(String json, Type type) throws FileNotFoundException {
                        return new Gson().fromJson(new JsonReader(new StringReader(json)), type);
                    }
                };
                MlStateListener mlStateListener = new MlStateListener() {
                    @Override
                    public void onStateChanged(String srcModelName, int result, String message) {
                        reportModelEvent(srcModelName, result, message);
                    }
                };
                MlLogger logger = new EvaluatorLogger();
                // Configures the global model manager before the evaluator is started below.
                MlModelManager.init(new MlOptionsBuilder()
                        .setModelFilePath(modeFilePath)
                        .setEvaluator(mlChecker)
                        .setJsonParser(jsonParser)
                        .setStateListener(mlStateListener)
                        .setLogger(logger)
                        .setExecutor((ExecutorService) predictor.getExecutor())
                        .build());
                // Replaces any engine held by the singleton and starts it with the adapter's model
                // name, version and URL.
                SpeedEvaluatorManager.getInstance().
                        initEvaluator(mlAdapter).start();
            } else {
                Log.d("NetworkSpeedManager",
                        "setSpeedAlgorithmType: no config MlModelImp");
            }
        }
        algorithmType = speedAlgorithmType;
    }

    /**
     * Builds the feature inputs country, access and signal from predictor, or returns null when no
     * predictor is set.
     */
    private Map buildFeatureMap() {
        if (null == predictor) {
            Log.d("NetworkSpeedManager",
                    "setSpeedAlgorithmType: no Predictor aweme Listener");
            return null;
        }
        Map feature = new HashMap();
        feature.put("country", predictor.getCountry());
        feature.put("access", predictor.getAccess());
        feature.put("signal", predictor.getSignal());
        return feature;
    }

    /**
     * Any exception from predictor.checkModel is printed and read as false, so the model is
     * treated as not present.
     */
    private boolean checkNetworkState(
            String modelName, String modelVersion, String dateBase) {
        boolean result = false;
        try {
            result =
                    predictor.checkModel(modelName, modelVersion, dateBase);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private void reportModelEvent(
            final String srcModelName, final int result, final String message) {
        JSONObject output = new JSONObject();
        try {
            output.put("model", srcModelName);
            output.put("state", shouldReport(result));
            output.put("message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private boolean shouldReport(int state) {
        boolean reportState = false;
        return reportState;
    }

    /**
     * Called after every addSpeedRecord, while the manager lock is held.
     */
    public interface RecordListener {
        void onRecordChanged();
    }

    /**
     * predict serves getSpeed and calculate serves calculateSpeed. Both receive the live queue
     * plus a scratch array at least as long as the queue. Returning -1 means no result and
     * triggers the weighted-median fallback.
     */
    public interface SpeedAlgorithm {
        double predict(Queue<SpeedRecord> records, SpeedRecord[] cacheArray);

        double calculate(Queue<SpeedRecord> records, SpeedRecord[] cacheArray) throws MlSpeedAlgorithm.PredictionException;
    }
}
