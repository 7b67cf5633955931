package co.soldario.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static java.net.HttpURLConnection.HTTP_BAD_REQUEST;
import static java.net.HttpURLConnection.HTTP_OK;

/**
 * Stand-in for the chat server's socket.io endpoint (path /socket.io/ of the backend stand-in),
 * speaking the Engine.IO 3 long-polling transport that the app's socket.io client opens first.
 * Each open chat screen gets a session for its "userId"; a "sendMessage" event is stored like an
 * HTTP send, acknowledged with the stored message and handed to the receiver's sessions as
 * "message"; a "typing" event goes to the receiver's sessions.
 */
final class ChatSocketServer implements HttpHandler {

    /** Stores a message sent by the user and returns it as stored. */
    interface MessageStore {
        Map<String, Object> store(String userId, Map<String, Object> message) throws Exception;
    }

    private static final class Session {
        final String userId;
        final BlockingQueue<String> out = new LinkedBlockingQueue<>();

        Session(String userId) {
            this.userId = userId;
        }
    }

    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final MessageStore store;
    private final Gson gson = new Gson();

    ChatSocketServer(MessageStore store) {
        this.store = store;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String sid = query.get("sid");
        Session session = sid == null ? null : sessions.get(sid);
        String answer;
        try {
            if (sid == null) {
                sid = UUID.randomUUID().toString();
                sessions.put(sid, new Session(query.get("userId")));
                // Open packet, then the socket.io connect of the root namespace.
                answer = frame("0{\"sid\":\"" + sid + "\",\"upgrades\":[],\"pingInterval\":25000,\"pingTimeout\":60000}")
                        + frame("40");
            } else if (session == null) {
                reply(exchange, HTTP_BAD_REQUEST, "Session ID unknown");
                return;
            } else if ("POST".equals(exchange.getRequestMethod())) {
                for (String packet : decode(exchange.getRequestBody().readAllBytes())) {
                    receive(sid, session, packet);
                }
                answer = "ok";
            } else {
                // Long poll: waits a moment for packets, else answers a noop.
                String first = session.out.poll(2, TimeUnit.SECONDS);
                StringBuilder packets = new StringBuilder(frame(first == null ? "6" : first));
                for (String next = session.out.poll(); next != null; next = session.out.poll()) {
                    packets.append(frame(next));
                }
                answer = packets.toString();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            answer = frame("6");
        }
        reply(exchange, HTTP_OK, answer);
    }

    private void receive(String sid, Session session, String packet) {
        if (packet.startsWith("1")) {
            sessions.remove(sid);
        } else if (packet.startsWith("2")) {
            session.out.add("3" + packet.substring(1));
        } else if (packet.startsWith("42")) {
            int start = 2;
            while (start < packet.length() && Character.isDigit(packet.charAt(start))) {
                start++;
            }
            String ackId = packet.substring(2, start);
            JsonArray args = gson.fromJson(packet.substring(start), JsonArray.class);
            String event = args.get(0).getAsString();
            JsonElement data = args.size() > 1 ? args.get(1) : null;
            if (data == null || !data.isJsonObject()) {
                return;
            }
            String toUserId = data.getAsJsonObject().has("toUserId") ? data.getAsJsonObject().get("toUserId").getAsString() : null;
            if ("sendMessage".equals(event)) {
                Object stored;
                try {
                    stored = store.store(session.userId, gson.fromJson(data, Map.class));
                } catch (Exception e) {
                    stored = Map.of("status", "failed", "message", String.valueOf(e.getMessage()));
                }
                if (!ackId.isEmpty()) {
                    session.out.add("43" + ackId + "[" + gson.toJson(stored) + "]");
                }
                sendTo(toUserId, "message", gson.toJson(stored));
            } else if ("typing".equals(event)) {
                sendTo(toUserId, "typing", data.toString());
            }
        }
    }

    private void sendTo(String userId, String event, String json) {
        for (Session other : sessions.values()) {
            if (other.userId != null && other.userId.equals(userId)) {
                other.out.add("42[\"" + event + "\"," + json + "]");
            }
        }
    }

    /** One packet of a text payload: its length in characters, a colon, the packet. */
    private static String frame(String packet) {
        return packet.length() + ":" + packet;
    }

    /** The packets of a payload, text ("12:42[...]") or binary (kind byte, length digits, 0xFF, packet). */
    private static List<String> decode(byte[] body) {
        List<String> packets = new ArrayList<>();
        if (body.length > 0 && (body[0] == 0 || body[0] == 1)) {
            int i = 0;
            while (i < body.length) {
                int length = 0;
                for (i++; (body[i] & 0xFF) != 0xFF; i++) {
                    length = length * 10 + body[i];
                }
                i++;
                // The length counts characters; the packet's bytes are UTF-8.
                String rest = new String(body, i, body.length - i, StandardCharsets.UTF_8);
                String packet = rest.substring(0, Math.min(length, rest.length()));
                packets.add(packet);
                i += packet.getBytes(StandardCharsets.UTF_8).length;
            }
            return packets;
        }
        String text = new String(body, StandardCharsets.UTF_8);
        int i = 0;
        while (i < text.length()) {
            int colon = text.indexOf(':', i);
            if (colon < 0) {
                break;
            }
            int length = Integer.parseInt(text.substring(i, colon));
            packets.add(text.substring(colon + 1, colon + 1 + length));
            i = colon + 1 + length;
        }
        return packets;
    }

    private static void reply(HttpExchange exchange, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
