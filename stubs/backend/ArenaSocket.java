// Part of the replacement backend (stands in for AnyDoor's developer server, "arena", which can't
// be had): its long connection, the WebSocket at /api/arena/websocket?aid=..&did=.. on the
// backend's own port. A connected device is kept by its did; push() sends it an auto-test frame
// ({"msg_id", "payload": Base64 of {"switch_state", "node_id"}}) and the device's ack
// ({"type":"ack","msg_id"}) is recorded. Pings are answered with pongs, a close with a close.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class ArenaSocket {
    static final String PATH = "/api/arena/websocket";
    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    private final Map<String, OutputStream> devices = new ConcurrentHashMap<>();
    private final Set<String> acked = ConcurrentHashMap.newKeySet();
    private final AtomicLong msgIds = new AtomicLong(1);

    /** True when the request head asks to open the arena WebSocket. */
    static boolean isUpgrade(String path, Map<String, String> headers) {
        return path.startsWith(PATH) && "websocket".equalsIgnoreCase(headers.get("upgrade"))
                && headers.containsKey("sec-websocket-key");
    }

    boolean isConnected(String did) {
        return devices.containsKey(did);
    }

    boolean isAcked(String msgId) {
        return acked.contains(msgId);
    }

    /** Tells the device to mock [nodeId]; returns the message id, or null when it isn't connected. */
    String push(String did, String nodeId) throws IOException {
        OutputStream out = devices.get(did);
        if (out == null) {
            return null;
        }
        JsonObject scene = new JsonObject();
        scene.addProperty("switch_state", true);
        scene.addProperty("node_id", nodeId);
        JsonObject message = new JsonObject();
        String msgId = String.valueOf(msgIds.getAndIncrement());
        message.addProperty("msg_id", msgId);
        message.addProperty("payload", Base64.getEncoder().encodeToString(
                scene.toString().getBytes(StandardCharsets.UTF_8)));
        synchronized (out) {
            writeFrame(out, 0x1, message.toString().getBytes(StandardCharsets.UTF_8));
        }
        return msgId;
    }

    /** Answers the handshake, then serves the connection until it closes. */
    void serve(Socket socket, InputStream in, String did, Map<String, String> headers) throws IOException {
        OutputStream out = socket.getOutputStream();
        String accept;
        try {
            accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((headers.get("sec-websocket-key").trim() + GUID).getBytes(StandardCharsets.US_ASCII)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.flush();
        if (did != null) {
            devices.put(did, out);
        }
        DataInputStream frames = new DataInputStream(in);
        try {
            while (true) {
                int opcode = frames.readUnsignedByte() & 0x0f;
                int second = frames.readUnsignedByte();
                long length = second & 0x7f;
                if (length == 126) {
                    length = frames.readUnsignedShort();
                } else if (length == 127) {
                    length = frames.readLong();
                }
                byte[] mask = new byte[4];
                if ((second & 0x80) != 0) {
                    frames.readFully(mask);
                }
                byte[] data = new byte[(int) length];
                frames.readFully(data);
                for (int i = 0; i < data.length; i++) {
                    data[i] ^= mask[i % 4];
                }
                if (opcode == 0x8) {
                    synchronized (out) {
                        writeFrame(out, 0x8, data);
                    }
                    return;
                } else if (opcode == 0x9) {
                    synchronized (out) {
                        writeFrame(out, 0xA, data);
                    }
                } else if (opcode == 0x1 || opcode == 0x2) {
                    onMessage(new String(data, StandardCharsets.UTF_8));
                }
            }
        } finally {
            if (did != null) {
                devices.remove(did, out);
            }
        }
    }

    private void onMessage(String text) {
        try {
            JsonObject message = JsonParser.parseString(text).getAsJsonObject();
            if (message.has("type") && "ack".equals(message.get("type").getAsString()) && message.has("msg_id")) {
                acked.add(message.get("msg_id").getAsString());
            }
        } catch (RuntimeException ignored) {
            // Not a JSON message: nothing to record.
        }
    }

    /** A single unmasked server frame. */
    private static void writeFrame(OutputStream out, int opcode, byte[] data) throws IOException {
        out.write(0x80 | opcode);
        if (data.length < 126) {
            out.write(data.length);
        } else if (data.length < 65536) {
            out.write(126);
            out.write(data.length >>> 8);
            out.write(data.length & 0xff);
        } else {
            out.write(127);
            for (int shift = 56; shift >= 0; shift -= 8) {
                out.write((int) ((long) data.length >>> shift) & 0xff);
            }
        }
        out.write(data);
        out.flush();
    }
}
