// Stand-in for the app's ad-config server (the "/firebase/api/" service): a small HTTP server on
// loopback, built on the JDK's HttpServer. Not part of the app.
//
// It answers a POST of {"package_name": ...} with {"data":[{"config":[{"key":..,"value":..}, ...]}]},
// the entries that its data file lists for that package. The data file is a JSON object from
// package names to such entry arrays, read again on every request so runs and tests can vary it.
// A package the file doesn't list gets 404, a body that isn't such a request 400, any other method 405.
package configserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public final class ConfigServer implements AutoCloseable {
    public static final String BASE_PATH = "/firebase/api/";

    private final HttpServer server;
    private final Path dataFile;

    private ConfigServer(HttpServer server, Path dataFile) {
        this.server = server;
        this.dataFile = dataFile;
    }

    /** Starts serving dataFile on 127.0.0.1 at port (0 picks a free one). */
    public static ConfigServer start(int port, Path dataFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ConfigServer configServer = new ConfigServer(server, dataFile);
        server.createContext(BASE_PATH, configServer::handle);
        server.start();
        return configServer;
    }

    /** The base address to give the app's "adconfig.server" setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BASE_PATH;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, error("POST only"));
                return;
            }
            String packageName;
            try (InputStreamReader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                JsonElement name = JsonParser.parseReader(reader).getAsJsonObject().get("package_name");
                packageName = name == null || !name.isJsonPrimitive() ? null : name.getAsString();
            } catch (RuntimeException e) {
                packageName = null;
            }
            if (packageName == null) {
                send(exchange, 400, error("package_name required"));
                return;
            }
            JsonObject data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
            JsonElement config = data.get(packageName);
            if (config == null) {
                send(exchange, 404, error("unknown package " + packageName));
                return;
            }
            JsonObject entry = new JsonObject();
            entry.add("config", config);
            JsonArray list = new JsonArray();
            list.add(entry);
            JsonObject reply = new JsonObject();
            reply.add("data", list);
            send(exchange, 200, reply);
        } finally {
            exchange.close();
        }
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        return error;
    }

    private static void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
