// Stands in for the hospital data centre: answers /DataCentent.asmx/GetData from a folder of JSON files.
package datacentre;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The answer to a request with TransCode C is the file C.json of the folder; for 1011 and 1013 it
 * is C_ApplyCode.json. A code with no file gets ResultCode 1.
 */
public class DataCentreServer {

    private final File folder;
    private int port;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;

    public DataCentreServer(File folder, int port) {
        this.folder = folder;
        this.port = port;
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // Started again after a stop, the server comes back at the same address.
        port = getPort();
        server.createContext("/DataCentent.asmx/GetData", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    /**
     * The TransCodes received so far, in order of arrival.
     */
    public List<String> getRequests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String answer;
        try {
            JsonObject request = JsonParser.parseString(formField(body, "inJson")).getAsJsonObject()
                    .getAsJsonObject("Request");
            String code = request.get("TransCode").getAsString();
            System.out.println("datacentre: " + code);
            requests.add(code);
            String name = code;
            if ("1011".equals(code) || "1013".equals(code)) {
                name = code + "_" + (request.has("ApplyCode") ? request.get("ApplyCode").getAsString() : "");
            }
            File file = new File(folder, name + ".json");
            answer = file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)
                    : error("no data for " + name);
        } catch (RuntimeException e) {
            answer = error("bad request: " + e);
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String formField(String body, String key) {
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && key.equals(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8))) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        throw new IllegalArgumentException("no form field " + key);
    }

    private static String error(String message) {
        JsonObject response = new JsonObject();
        response.addProperty("ResultCode", 1);
        response.addProperty("ErrorMsg", message);
        JsonObject root = new JsonObject();
        root.add("Response", response);
        return root.toString();
    }

    /**
     * Runs the server on its own: args are the data folder and the port (0 for any free port).
     */
    public static void main(String[] args) throws IOException {
        DataCentreServer server = new DataCentreServer(new File(args[0]), Integer.parseInt(args[1]));
        server.start();
        System.out.println("datacentre: serving " + args[0] + " at " + server.getUrl());
    }
}
