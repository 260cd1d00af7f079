/*
 * Stand-in for the cloud service the app signs in to and sends appliance commands through.
 * A small HTTP server on this machine (127.0.0.1) that keeps its state in memory. Each area of
 * the cloud registers its paths here (see the *Routes classes beside it).
 */
package com.branoro.stub.cloud;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class CloudServer {
    /** Session lost: the code the app answers with a new sign-in. */
    public static final int SESSION_LOST = 3106;

    /** What a path does with a call; the returned object is the reply's "result". */
    public interface Handler {
        Object handle(Call call) throws CloudError;
    }

    /** A reply sent as it is, for the paths whose answer has another envelope. */
    public static class Raw {
        final Object body;
        String contentType;

        public Raw(Object body) {
            this.body = body;
        }

        /** A reply of bytes with its own content type (a web page ...). */
        public Raw(byte[] body, String contentType) {
            this.body = body;
            this.contentType = contentType;
        }
    }

    /** A cloud error: the code and message go to the app in the reply. */
    public static class CloudError extends Exception {
        final int code;

        public CloudError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its form or JSON fields and its session. */
    public class Call {
        public final String path;
        public final Map<String, String> params;
        public final JSONObject json;
        public final byte[] body;

        Call(String path, Map<String, String> params, JSONObject json, byte[] body) {
            this.path = path;
            this.params = params;
            this.json = json;
            this.body = body;
        }

        public String param(String name) {
            if (params.containsKey(name)) return params.get(name);
            return json == null ? null : json.getString(name);
        }

        public String required(String name) throws CloudError {
            String value = param(name);
            if (value == null || value.isEmpty()) throw new CloudError(1001, "missing " + name);
            return value;
        }

        /** The signed-in user of this call, from its sessionId; a lost session is an error. */
        public String userId() throws CloudError {
            String sessionId = param("sessionId");
            String user = sessionId == null ? null : sessions.get(sessionId);
            if (user == null) throw new CloudError(SESSION_LOST, "session lost");
            return user;
        }
    }

    private final HttpServer server;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    final Map<String, String> sessions = new ConcurrentHashMap<>();

    public CloudServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        registerRoutes();
    }

    /** Each area of the cloud adds its paths here. */
    private void registerRoutes() {
        AccountRoutes.register(this);
        PrivacyRoutes.register(this);
        SdkRoutes.register(this);
        DeviceRoutes.register(this);
        PushRoutes.register(this);
        ConsoleRoutes.register(this);
        GroupRoutes.register(this);
        SleepCurveRoutes.register(this);
        ScheduleRoutes.register(this);
        FunctionRoutes.register(this);
    }

    public static CloudServer start(int port) throws IOException {
        CloudServer cloud = new CloudServer(port);
        cloud.server.start();
        return cloud;
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void route(String path, Handler handler) {
        routes.put(strip(path), handler);
    }

    public String newSession(String userId) {
        String sessionId = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sessionId, userId);
        return sessionId;
    }

    public void endSessions(String userId) {
        sessions.values().removeIf(userId::equals);
    }

    private static String strip(String path) {
        while (path.startsWith("/")) path = path.substring(1);
        return path;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = strip(exchange.getRequestURI().getPath());
        byte[] body = readAll(exchange.getRequestBody());
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        JSONObject json = null;
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            json = JSON.parseObject(text);
        } else if (!text.isEmpty() && !isBinary(exchange)) {
            parseForm(text, params);
        }
        Object reply;
        String contentType = null;
        Handler handler = routes.get(path);
        if (handler == null) {
            reply = envelope(404, "no such path: " + path, null);
        } else {
            try {
                Object result = handler.handle(new Call(path, params, json, body));
                reply = result instanceof Raw ? ((Raw) result).body : envelope(0, "", result);
                if (result instanceof Raw) contentType = ((Raw) result).contentType;
            } catch (CloudError e) {
                reply = envelope(e.code, e.getMessage(), null);
            } catch (RuntimeException e) {
                reply = envelope(9999, String.valueOf(e), null);
            }
        }
        byte[] out = (reply instanceof byte[]) ? (byte[]) reply
                : JSON.toJSONString(reply).getBytes(StandardCharsets.UTF_8);
        if (contentType == null) {
            contentType = reply instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(200, out.length);
        OutputStream os = exchange.getResponseBody();
        os.write(out);
        os.close();
    }

    private static boolean isBinary(HttpExchange exchange) {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        return type != null && !type.contains("form") && !type.contains("json") && !type.contains("text");
    }

    private static JSONObject envelope(int code, String msg, Object result) {
        JSONObject reply = new JSONObject();
        reply.put("errorCode", code);
        reply.put("msg", msg);
        reply.put("result", result == null ? new JSONObject() : result);
        return reply;
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(key, value);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18280;
        start(port);
        System.out.println("cloud stand-in on http://127.0.0.1:" + port + "/");
    }
}
