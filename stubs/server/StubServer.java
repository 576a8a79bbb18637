// Stand-in for the quotes server (apix.example) and the update server (apps.example) (outside code): one local HTTPS server answering from stubs/server-data.json.
package server;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StubServer {

    /**
     * Starts the server once per JVM; the flag is a system property since test sandboxes load this
     * class again. A plain SSLServerSocket rather than com.sun.net.httpserver: that one answers 400
     * to the app's request lines, whose queries carry the hidden keys' placeholders with raw '<' '>'.
     */
    public static synchronized void start() throws Exception {
        if (System.getProperty("stubserver.started") != null) {
            return;
        }
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("stubs/server.p12")) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server-data.json")), StandardCharsets.UTF_8));
        ServerSocket socket = ssl.getServerSocketFactory().createServerSocket(443, 50, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(() -> {
            while (true) {
                try (Socket client = socket.accept()) {
                    serve(client, data);
                } catch (Exception e) {
                    // A failed exchange only drops that connection.
                }
            }
        }, "stub-server");
        thread.setDaemon(true);
        thread.start();
        System.setProperty("stubserver.started", "true");
    }

    /** Answers one GET: the request line's path picks the server; headers are read and ignored. */
    static void serve(Socket client, JSONObject data) throws Exception {
        BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.ISO_8859_1));
        String target = in.readLine().split(" ")[1];
        while (!in.readLine().isEmpty()) {
            // skips the headers
        }
        int mark = target.indexOf('?');
        String path = mark < 0 ? target : target.substring(0, mark);
        Map<String, String> query = new HashMap<>();
        for (String pair : mark < 0 ? new String[0] : target.substring(mark + 1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String body = path.equals("/quotes_apix.php") ? quotes(data.getJSONObject("quotes"), query)
                : path.equals("/android/checkversion.php") ? version(data.getJSONObject("versions"), query.get("app")) : null;
        // ASCII only (JSON unicode escapes): the app reads the body with the platform's default charset.
        StringBuilder ascii = new StringBuilder();
        for (char c : (body == null ? "" : body).toCharArray()) {
            ascii.append(c < 128 ? String.valueOf(c) : String.format("\\u%04x", (int) c));
        }
        byte[] bytes = ascii.toString().getBytes(StandardCharsets.US_ASCII);
        OutputStream out = client.getOutputStream();
        out.write(("HTTP/1.1 " + (body == null ? "404 Not Found" : "200 OK") + "\r\nContent-Type: application/json\r\nContent-Length: "
                + bytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.write(bytes);
        out.flush();
    }

    /** lang=<code>&sentiment=<lo>/<hi>/<count>: up to count quotes of that language with lo <= sentiment <= hi. */
    static String quotes(JSONObject byLanguage, Map<String, String> query) throws JSONException {
        String[] range = query.get("sentiment").split("/");
        double lo = Double.parseDouble(range[0]);
        double hi = Double.parseDouble(range[1]);
        int count = Integer.parseInt(range[2]);
        JSONArray all = byLanguage.optJSONArray(query.get("lang"));
        JSONArray chosen = new JSONArray();
        for (int i = 0; all != null && i < all.length() && chosen.length() < count; i++) {
            JSONObject quote = all.getJSONObject(i);
            double sentiment = quote.getDouble("sentiment");
            if (sentiment >= lo && sentiment <= hi) {
                chosen.put(new JSONObject().put("text", quote.getString("text")).put("author", quote.getString("author")));
            }
        }
        return new JSONObject().put("quotes", chosen).toString();
    }

    /** The version envelope: error "0" with the version object as text, "101" for an unknown app. */
    static String version(JSONObject versions, String app) throws JSONException {
        // A test may stand in another release of an app: -Dstubserver.version.<app>=x.y.z (JVM-wide,
        // as test sandboxes load this class again).
        String version = System.getProperty("stubserver.version." + app, versions.optString(app, null));
        if (version == null) {
            return new JSONObject().put("error", "101").put("response", "Application not found").toString();
        }
        return new JSONObject().put("error", "0").put("response", new JSONObject().put("version", version).toString()).toString();
    }
}
