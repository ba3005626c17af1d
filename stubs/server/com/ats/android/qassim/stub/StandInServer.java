package com.ats.android.qassim.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the university's server (not the real one): answers, on a loopback port, the paths
 * that ApiPaths and ApiInstructorPaths build, under /qu/resources. Its data is the seed file
 * stubs/server/seed.json, read afresh at each start and changed in memory by saves, updates and
 * deletes, so that later reads show them. Each area adds its paths in its own *Routes class.
 *
 * Start: mvn -q test-compile exec:exec@server [-Dqu.port=PORT]
 */
public class StandInServer {

    public static final String BASE_PATH = "/qu/resources";

    /** One request: the path segments after the route's two, URL-decoded, and the POST body. */
    public static final class Request {
        public final String[] args;
        public final String body;
        public final JSONObject db;

        Request(String[] args, String body, JSONObject db) {
            this.args = args;
            this.body = body;
            this.db = db;
        }

        public String arg(int i) {
            return i < args.length ? args[i] : "";
        }
    }

    /** Answers a request: a JSONObject or JSONArray is sent as JSON, anything else as text, null as 404. */
    public interface Route {
        Object answer(Request request) throws Exception;
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final JSONObject db;
    private HttpServer http;

    public StandInServer(String seedFile) throws IOException, JSONException {
        db = new JSONObject(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8));
        LoginRoutes.register(this);
        RegistrationRoutes.register(this);
        AcademicRoutes.register(this);
        RequestsRoutes.register(this);
        PersonalRoutes.register(this);
        InstructorRoutes.register(this);
        InstructorAcademicRoutes.register(this);
    }

    /** Registers a route for the path's first two segments, e.g. "/stdInfo/authenticate". */
    public void on(String path, Route route) {
        routes.put(path, route);
    }

    public JSONObject db() {
        return db;
    }

    public StandInServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext(BASE_PATH, this::handle);
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the qu.base.url setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + BASE_PATH;
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String raw = exchange.getRequestURI().getRawPath().substring(BASE_PATH.length());
        String[] parts = raw.replaceAll("^/+", "").split("/", -1);
        for (int i = 0; i < parts.length; i++)
            parts[i] = URLDecoder.decode(parts[i].replace("+", "%2B"), StandardCharsets.UTF_8);
        String key = "/" + parts[0] + (parts.length > 1 ? "/" + parts[1] : "");
        String[] args = parts.length > 2 ? Arrays.copyOfRange(parts, 2, parts.length) : new String[0];
        if (args.length > 0 && args[args.length - 1].isEmpty())
            args = Arrays.copyOf(args, args.length - 1);
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        Route route = routes.get(key);
        int status = 200;
        String type = "application/json; charset=utf-8";
        String text;
        try {
            Object answer;
            synchronized (db) {
                answer = route == null ? null : route.answer(new Request(args, body, db));
            }
            if (answer == null) {
                status = 404;
                text = "{\"error\":\"no such path: " + key + "\"}";
            } else if (answer instanceof JSONObject || answer instanceof JSONArray) {
                text = answer.toString();
            } else if (answer instanceof byte[]) {
                type = "image/png";
                text = new String((byte[]) answer, StandardCharsets.ISO_8859_1);
            } else {
                type = "text/plain; charset=utf-8";
                text = answer.toString();
            }
        } catch (Exception e) {
            status = 500;
            text = JSONObject.quote(String.valueOf(e));
        }
        byte[] bytes = text.getBytes(type.equals("image/png") ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    // ---- lookups the routes share ----

    /** The first object of the array db[list] whose field equals value, or null. */
    public static JSONObject find(JSONObject db, String list, String field, String value) throws JSONException {
        JSONArray array = db.optJSONArray(list);
        for (int i = 0; array != null && i < array.length(); i++)
            if (array.getJSONObject(i).optString(field).equals(value))
                return array.getJSONObject(i);
        return null;
    }

    /** The objects of db[list] whose field equals value, as a new array. */
    public static JSONArray filter(JSONObject db, String list, String field, String value) throws JSONException {
        JSONArray result = new JSONArray();
        JSONArray array = db.optJSONArray(list);
        for (int i = 0; array != null && i < array.length(); i++)
            if (array.getJSONObject(i).optString(field).equals(value))
                result.put(array.getJSONObject(i));
        return result;
    }

    /** Removes from db[list] the objects whose field equals value; answers how many went. */
    public static int remove(JSONObject db, String list, String field, String value) throws JSONException {
        JSONArray array = db.optJSONArray(list);
        int removed = 0;
        for (int i = array == null ? -1 : array.length() - 1; i >= 0; i--)
            if (array.getJSONObject(i).optString(field).equals(value)) {
                array.remove(i);
                removed++;
            }
        return removed;
    }

    /** Appends an object to db[list], creating the list when missing. */
    public static JSONObject insert(JSONObject db, String list, JSONObject item) throws JSONException {
        if (!db.has(list))
            db.put(list, new JSONArray());
        db.getJSONArray(list).put(item);
        return item;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StandInServer server = new StandInServer(System.getProperty("qu.seed", "stubs/server/seed.json")).start(port);
        System.out.println("Stand-in server at " + server.baseUrl());
    }
}
