// Stand-in for the native speech engine (the maker's on-device ASR/TTS engine library, served by
// no registry). It keeps each engine instance's options, answers the start/stop directives with
// the engine's state messages, and hands the text said into the Microphone stand-in to the
// listener as recognition results (VAD begin, partial, final, VAD end), as the native engine
// reports them. A synthesis engine ("engine_name" fulllink_tts) reports playing start and end.
// No audio is captured or played.
package com.bytedance.speech.speechengine;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public class SpeechEngine {

    /** The engine's message callback: message type, payload (UTF-8 JSON or audio) and length. */
    public interface SpeechListener {
        void onSpeechMessage(int type, byte[] data, int length);
    }

    public static final int DIRECTIVE_START_ENGINE = 1000;
    public static final int DIRECTIVE_STOP_ENGINE = 1001;
    public static final int DIRECTIVE_STOP_ENGINE_2 = 2001;
    /** Speak the text set as "fulllink_user_param" (synthesis engines). */
    public static final int DIRECTIVE_SPEAK = 1201;

    public static final int MESSAGE_ENGINE_START = 1001;
    public static final int MESSAGE_ENGINE_STOP = 1002;
    public static final int MESSAGE_ENGINE_ERROR = 1003;
    public static final int MESSAGE_PARTIAL_RESULT = 1201;
    public static final int MESSAGE_FINAL_RESULT = 1204;
    public static final int MESSAGE_TTS_START_PLAYING = 1401;
    public static final int MESSAGE_TTS_FINISH_PLAYING = 1402;
    public static final int MESSAGE_DIALOG_BEGIN = 1500;
    public static final int MESSAGE_DIALOG_END = 1501;
    public static final int MESSAGE_VAD_BEGIN = 1800;
    public static final int MESSAGE_VAD_END = 1801;

    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);

    private final Map<Long, Map<String, Object>> options = new ConcurrentHashMap<>();
    private final Map<Long, Boolean> started = new ConcurrentHashMap<>();
    private volatile SpeechListener listener;

    public long createEngine() {
        long handle = NEXT_HANDLE.getAndIncrement();
        options.put(handle, new ConcurrentHashMap<>());
        return handle;
    }

    /** 0 on success; an unknown handle gives -1. */
    public int initEngine(long handle) {
        return options.containsKey(handle) ? 0 : -1;
    }

    public void setListener(SpeechListener listener) {
        this.listener = listener;
    }

    public int setOptionString(long handle, String key, String value) {
        return setOption(handle, key, value);
    }

    public int setOptionBoolean(long handle, String key, boolean value) {
        return setOption(handle, key, value);
    }

    public int setOptionInt(long handle, String key, int value) {
        return setOption(handle, key, value);
    }

    private int setOption(long handle, String key, Object value) {
        Map<String, Object> map = options.get(handle);
        if (map == null || key == null) return -1;
        map.put(key, value);
        return 0;
    }

    public Object getOption(long handle, String key) {
        Map<String, Object> map = options.get(handle);
        return map == null ? null : map.get(key);
    }

    /**
     * Start: reports the engine start, then listens once: a dialog with the text the microphone
     * holds (VAD begin, partial result, final result, VAD end); with no text it reports a VAD
     * timeout error. With "fulllink_asr_auto_stop" (the default) the engine stops after the
     * utterance. Stop: reports the engine stop. Other directives are accepted and ignored.
     */
    public int sendDirective(long handle, int directive, String param) {
        if (!options.containsKey(handle)) return -1;
        switch (directive) {
            case DIRECTIVE_START_ENGINE:
                started.put(handle, true);
                emit(MESSAGE_ENGINE_START, "{}");
                // A speech synthesis engine does not listen.
                if (!isTts(handle)) listen(handle);
                return 0;
            case DIRECTIVE_SPEAK:
                if (!isTts(handle)) return -1;
                emit(MESSAGE_TTS_START_PLAYING, "{}");
                emit(MESSAGE_TTS_FINISH_PLAYING, "{}");
                return 0;
            case DIRECTIVE_STOP_ENGINE:
            case DIRECTIVE_STOP_ENGINE_2:
                stop(handle);
                return 0;
            default:
                return 0;
        }
    }

    private boolean isTts(long handle) {
        return "fulllink_tts".equals(getOption(handle, "engine_name"));
    }

    private void listen(long handle) {
        String reqId = "req-" + handle + "-" + System.nanoTime();
        emit(MESSAGE_DIALOG_BEGIN, reqId);
        String text = Microphone.take();
        if (text == null || text.isEmpty()) {
            emit(MESSAGE_ENGINE_ERROR, json("err_code", 1014, "err_msg", "vad timeout", "reqid", reqId));
        } else {
            emit(MESSAGE_VAD_BEGIN, "{}");
            // The partial result is the first half of the utterance, as a recogniser hears it.
            String partial = text.substring(0, Math.max(1, text.length() / 2));
            emit(MESSAGE_PARTIAL_RESULT, inputText(partial, null));
            emit(MESSAGE_VAD_END, "{}");
            emit(MESSAGE_FINAL_RESULT, inputText(text, ""));
        }
        Object autoStop = getOption(handle, "fulllink_asr_auto_stop");
        if (!(autoStop instanceof Boolean) || (Boolean) autoStop) {
            stop(handle);
        }
    }

    private void stop(long handle) {
        if (Boolean.TRUE.equals(started.remove(handle))) {
            emit(MESSAGE_ENGINE_STOP, "{}");
        }
    }

    public void destroyEngine(long handle) {
        stop(handle);
        options.remove(handle);
    }

    private void emit(int type, String payload) {
        SpeechListener l = listener;
        if (l != null) {
            byte[] bytes = payload.getBytes(StandardCharsets.UTF_8);
            l.onSpeechMessage(type, bytes, bytes.length);
        }
    }

    private static String inputText(String text, String pinyin) {
        try {
            JSONObject input = new JSONObject().put("text", text);
            if (pinyin != null) input.put("pinyin", pinyin);
            return new JSONObject().put("messageData", new JSONObject().put("inputText", input)).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String json(Object... keyValues) {
        try {
            JSONObject o = new JSONObject();
            for (int i = 0; i < keyValues.length; i += 2) o.put((String) keyValues[i], keyValues[i + 1]);
            return o.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
