// Stand-in for the native speech engine (the maker's on-device ASR/TTS engine library, served by
// no registry). It keeps each engine instance's options, answers the start/stop directives with
// the engine's state messages, and hands the text said into the Microphone stand-in to the
// listener as recognition results (VAD begin, partial, final, VAD end), as the native engine
// reports them. With full link on ("fulllink_asr_only" not set true) the final text goes on to the
// speech server the options name ("fulllink_address", with the request "fulllink_user_param" holds)
// as its NLP query, and the answer is reported as the understanding result. A synthesis engine
// ("engine_name" fulllink_tts) reports playing start and end. No audio is captured or played.
package com.bytedance.speech.speechengine;

import com.bytedance.rpc.wire.WireAdapter;
import com.dalrivo.speechsdk.query_sdk.proto.PB_QuerySdk;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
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
    public static final int MESSAGE_NLU_RESULT = 1300;
    public static final int MESSAGE_TTS_START_PLAYING = 1401;
    public static final int MESSAGE_TTS_FINISH_PLAYING = 1402;
    public static final int MESSAGE_DIALOG_BEGIN = 1500;
    public static final int MESSAGE_DIALOG_END = 1501;
    public static final int MESSAGE_VAD_BEGIN = 1800;
    public static final int MESSAGE_VAD_END = 1801;

    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);
    private static final String QUERY_NLP = "/h_cloud/query/sdk/query_nlp";
    private static final Gson GSON = new Gson();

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
     * timeout error. With full link on, the final text is then understood (NLU result). With
     * "fulllink_asr_auto_stop" (the default) the engine stops after the utterance. Stop: reports
     * the engine stop. Other directives are accepted and ignored.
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
            if (!Boolean.TRUE.equals(getOption(handle, "fulllink_asr_only"))) understand(handle, text, reqId);
        }
        Object autoStop = getOption(handle, "fulllink_asr_auto_stop");
        if (!(autoStop instanceof Boolean) || (Boolean) autoStop) {
            stop(handle);
        }
    }

    /**
     * The final text as the NLP query of the request the app set as "fulllink_user_param" (its auth
     * key, client and session), posted as protobuf to the server at "fulllink_address". The answer
     * is the NLU result; a server error or an unreachable server is an engine error.
     */
    private void understand(long handle, String text, String reqId) {
        try {
            Object userParam = getOption(handle, "fulllink_user_param");
            PB_QuerySdk.QueryNlpReq req = userParam == null || userParam.toString().isEmpty()
                    ? new PB_QuerySdk.QueryNlpReq() : GSON.fromJson(userParam.toString(), PB_QuerySdk.QueryNlpReq.class);
            if (req.queryInfo == null) req.queryInfo = new PB_QuerySdk.QueryInfo();
            req.queryInfo.input = text;
            URL url = new URL(new URL(String.valueOf(getOption(handle, "fulllink_address"))), QUERY_NLP);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-protobuf");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(WireAdapter.getAdapter(PB_QuerySdk.QueryNlpReq.class).encode(req));
            }
            PB_QuerySdk.QueryNlpResp resp;
            try (InputStream in = conn.getInputStream()) {
                resp = WireAdapter.getAdapter(PB_QuerySdk.QueryNlpResp.class).decode(in);
            }
            if (resp.nlpResult == null) {
                boolean known = resp.baseResp != null && resp.baseResp.error != null;
                emit(MESSAGE_ENGINE_ERROR, json("err_code", known ? resp.baseResp.error.code : -1,
                        "err_msg", known ? resp.baseResp.error.eMessage : "no nlu result", "reqid", reqId));
                return;
            }
            JSONObject data = new JSONObject().put("inputText", text).put("nlu", GSON.toJson(resp));
            emit(MESSAGE_NLU_RESULT, new JSONObject().put("messageData", data).toString());
        } catch (IOException | JSONException | RuntimeException e) {
            emit(MESSAGE_ENGINE_ERROR, json("err_code", -1, "err_msg", String.valueOf(e), "reqid", reqId));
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
