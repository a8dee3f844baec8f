// Stand-in for the speech SDK's server (device activation, login, query config and the NLP query
// of the voice assistant), served beside the app's replacement backend on 127.0.0.1. It speaks the
// SDK's protobuf messages (the app's own proto classes through WireAdapter) and computes every
// answer from the request: an activation with a product key, secret and device gets an auth key
// of its own; config and queries need an issued key; a query is answered with the text it asked,
// as a search command, in the session it came in.
package backend;

import com.bytedance.rpc.wire.WireAdapter;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base;
import com.dalrivo.speechsdk.query_sdk.proto.PB_QuerySdk;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

final class SpeechBackend {
    static final String ACTIVATE = "/bd_isi/api/v2/device/activate";
    static final String LOGIN = "/h_cloud/query/sdk/login";
    static final String GET_CONFIG = "/h_cloud/query/sdk/get_config";
    static final String QUERY_NLP = "/h_cloud/query/sdk/query_nlp";

    /** Error codes the SDK knows: bad parameters, auth key expired. */
    static final int ERROR_PARAMS = 1;
    static final int ERROR_AUTH_EXPIRED = 2401;

    /** Issued auth key -> device it was issued to. */
    private final Map<String, String> authKeys = new ConcurrentHashMap<>();
    private final AtomicInteger messageIds = new AtomicInteger();

    static boolean handles(String path) {
        return ACTIVATE.equals(path) || LOGIN.equals(path) || GET_CONFIG.equals(path) || QUERY_NLP.equals(path);
    }

    /** The protobuf answer to a request body, or null for a path this server does not serve. */
    byte[] answer(String path, String authHeader, InputStream body) throws IOException {
        switch (path) {
            case ACTIVATE: {
                PB_QuerySdk.DeviceActivateReq req = decode(PB_QuerySdk.DeviceActivateReq.class, body);
                PB_QuerySdk.DeviceActivateResp resp = new PB_QuerySdk.DeviceActivateResp();
                resp.baseResult = new PB_QuerySdk.BaseResult();
                String device = deviceOf(req.basicInfo, req.clientInfo, req.productId);
                if (device == null) {
                    resp.baseResult.statusCode = ERROR_PARAMS;
                    resp.baseResult.statusMessage = "product key, secret and device are required";
                } else {
                    resp.authKey = issue(device);
                    resp.baseResult.statusMessage = "ok";
                }
                return encode(PB_QuerySdk.DeviceActivateResp.class, resp);
            }
            case LOGIN: {
                PB_QuerySdk.QuerySdkLoginReq req = decode(PB_QuerySdk.QuerySdkLoginReq.class, body);
                PB_QuerySdk.QuerySdkLoginResp resp = new PB_QuerySdk.QuerySdkLoginResp();
                String device = deviceOf(req.basicInfo, req.clientInfo,
                        req.basicInfo == null ? 0 : req.basicInfo.productId);
                if (device == null) {
                    resp.baseResp = error(ERROR_PARAMS, "product key, secret and device are required");
                } else {
                    resp.authKey = issue(device);
                    resp.queryConfig = config();
                }
                return encode(PB_QuerySdk.QuerySdkLoginResp.class, resp);
            }
            case GET_CONFIG: {
                PB_QuerySdk.GetQueryConfigReq req = decode(PB_QuerySdk.GetQueryConfigReq.class, body);
                PB_QuerySdk.GetQueryConfigResp resp = new PB_QuerySdk.GetQueryConfigResp();
                if (!authorised(req.authKey, authHeader)) {
                    resp.baseResp = error(ERROR_AUTH_EXPIRED, "auth key expired");
                } else {
                    resp.queryConfig = config();
                }
                return encode(PB_QuerySdk.GetQueryConfigResp.class, resp);
            }
            case QUERY_NLP: {
                PB_QuerySdk.QueryNlpReq req = decode(PB_QuerySdk.QueryNlpReq.class, body);
                return encode(PB_QuerySdk.QueryNlpResp.class, query(req, authHeader));
            }
            default:
                return null;
        }
    }

    private PB_QuerySdk.QueryNlpResp query(PB_QuerySdk.QueryNlpReq req, String authHeader) {
        PB_QuerySdk.QueryNlpResp resp = new PB_QuerySdk.QueryNlpResp();
        if (!authorised(req.authKey, authHeader)) {
            resp.baseResp = error(ERROR_AUTH_EXPIRED, "auth key expired");
            return resp;
        }
        String input = req.queryInfo == null || req.queryInfo.input == null ? "" : req.queryInfo.input.trim();
        if (input.isEmpty()) {
            resp.baseResp = error(ERROR_PARAMS, "empty query");
            return resp;
        }
        // The session goes on where the request says; a new one starts otherwise.
        PB_QuerySdk.SessionInfo session = new PB_QuerySdk.SessionInfo();
        String nlpSession = req.sessionInfo == null ? null : req.sessionInfo.nlpSession;
        session.nlpSession = nlpSession == null || nlpSession.isEmpty() ? UUID.randomUUID().toString() : nlpSession;
        session.messageId = String.valueOf(messageIds.incrementAndGet());

        // Unlike a real NLP service, which picks a skill from what the query means, every
        // non-empty query here gets the same "search" skill with confidence 1.0 and endSession
        // set, and its trimmed text becomes both the command's api and the plain reply; for
        // example, "  play music " comes back as search with api "play music" and the reply "play
        // music".
        PB_QuerySdk.Command command = new PB_QuerySdk.Command();
        command.commandName = "search";
        command.api = input;
        PB_QuerySdk.SkillResult skill = new PB_QuerySdk.SkillResult();
        skill.skillId = "search";
        skill.confidence = 1.0;
        skill.endSession = true;
        skill.command = command;
        skill.commandList = new ArrayList<>();
        skill.commandList.add(command);
        PB_QuerySdk.NlgResult nlg = new PB_QuerySdk.NlgResult();
        nlg.nlgType = "plain";
        nlg.nlgContent = input;
        PB_QuerySdk.NlpResult result = new PB_QuerySdk.NlpResult();
        result.query = input;
        result.skillResult = skill;
        result.nlgResult = nlg;
        result.sessionInfo = session;

        resp.nlpResult = result;
        resp.sessionInfo = session;
        resp.queryConfig = config();
        resp.customResult = "";
        resp.baseResp = new PB_Base.BaseResp();
        return resp;
    }

    /** The device an activation is for, or null when the product key, secret or device is missing. */
    private static String deviceOf(PB_QuerySdk.BasicInfo basic, PB_QuerySdk.ClientInfo client, long productId) {
        if (productId <= 0 || basic == null || client == null) return null;
        if (isEmpty(basic.accessKey) || isEmpty(basic.secretKey) || isEmpty(client.clientDeviceId)) return null;
        return productId + "/" + client.clientDeviceId + "/" + (client.clientUserId == null ? "" : client.clientUserId);
    }

    private String issue(String device) {
        String key = "auth-" + UUID.randomUUID();
        authKeys.put(key, device);
        return key;
    }

    /** The key in the request body decides; the header's only counts when the body has none. */
    private boolean authorised(String bodyKey, String headerKey) {
        String key = isEmpty(bodyKey) ? headerKey : bodyKey;
        return !isEmpty(key) && authKeys.containsKey(key);
    }

    /** The query config every authorised client gets: recognition and speech voice settings. */
    private static PB_QuerySdk.QueryConfig config() {
        PB_QuerySdk.QueryConfig config = new PB_QuerySdk.QueryConfig();
        config.asrConfig = new PB_QuerySdk.AsrConfig();
        config.asrConfig.asrProvider = "local";
        config.ttsConfig = new PB_QuerySdk.NlgParam();
        config.ttsConfig.voice = "child";
        config.ttsConfig.encoding = "pcm";
        config.ttsConfig.rate = 16000;
        return config;
    }

    private static PB_Base.BaseResp error(int code, String message) {
        PB_Base.BaseResp resp = new PB_Base.BaseResp();
        resp.error = new PB_Base.BaseError();
        resp.error.code = code;
        resp.error.eMessage = message;
        return resp;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static <M> M decode(Class<M> type, InputStream body) throws IOException {
        return WireAdapter.getAdapter(type).decode(body);
    }

    private static <M> byte[] encode(Class<M> type, M message) {
        return WireAdapter.getAdapter(type).encode(message);
    }
}
