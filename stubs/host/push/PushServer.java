/*
 * Stand-in for the app's push server, reached at https://push.example/dictionaryapp/devicetoken.php
 * (stubs/hosts points push.example at 127.0.0.1). A small HTTPS server on 127.0.0.1 port 443, with
 * the certificate for push.example that the build makes in target/push.p12 (which the test JVM
 * trusts), that records each posted device token with its os and answers with JSON.
 */
package push;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONException;
import org.json.JSONObject;

public class PushServer {

    /** Each registration as posted: {"token": ..., "os": ...}, in arrival order. */
    public static final List<JSONObject> REGISTRATIONS = new CopyOnWriteArrayList<>();
    private static HttpsServer server;

    public static synchronized void start() throws IOException, GeneralSecurityException {
        if (server != null) {
            return;
        }
        char[] password = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("target/push.p12")) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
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
