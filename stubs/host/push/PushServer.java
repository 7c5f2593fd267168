/*
 * Stand-in for the app's push server, reached at http://push.example/dictionaryapp/devicetoken.php
 * (stubs/hosts points push.example at 127.0.0.1). A small HTTP server on 127.0.0.1 port 80 that
 * records each posted device token with its os and answers with JSON.
 */
package push;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PushServer {

    /** Each registration as posted: {"token": ..., "os": ...}, in arrival order. */
    public static final List<JSONObject> REGISTRATIONS = new CopyOnWriteArrayList<>();
    private static HttpServer server;

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 80), 0);
        server.createContext("/dictionaryapp/devicetoken.php", PushServer::register);
        server.start();
    }

    /** How many times the token was registered with the given os. */
    public static int count(String token, String os) {
        int n = 0;
        for (JSONObject r : REGISTRATIONS) {
            if (token.equals(r.optString("token")) && os.equals(r.optString("os"))) {
                n++;
            }
        }
        return n;
    }

    private static void register(HttpExchange exchange) throws IOException {
        int status = 200;
        String answer;
        try {
            JSONObject body = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            REGISTRATIONS.add(new JSONObject().put("token", body.getString("token")).put("os", body.optString("os")));
            answer = new JSONObject().put("success", true).put("registered", REGISTRATIONS.size()).toString();
        } catch (JSONException e) {
            status = 400;
            answer = "{\"error\": " + JSONObject.quote(e.getMessage()) + "}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
