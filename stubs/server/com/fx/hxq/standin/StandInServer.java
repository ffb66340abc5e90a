/*
 * Stand-in for the app's own backend (server/Server.java), which can't be had here. A small HTTP
 * server on 127.0.0.1 (a free port): a request for a path is answered with the JSON file of that path
 * from the data folders it is given (first folder that has it wins; "a/b/c" -> "a/b/c.json", or
 * "a/b/c@key=value.json" when the request has that parameter; "${HOST}" in it replaced), image
 * files the same way, and any other path with an empty success (code "0"). It keeps every request it
 * got (method, path, parameters) for a caller to read. The app is pointed at it through the system
 * property "hxq.server.host", read by Server's static block.
 */
package com.fx.hxq.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StandInServer {

    public static final String EMPTY_SUCCESS = "{\"code\":\"0\",\"message\":\"\"}";

    /** One request as the server got it. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params;

        Request(String method, String path, Map<String, String> params) {
            this.method = method;
            this.path = path;
            this.params = params;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + params;
        }
    }

    private volatile File[] dataDirs;
    private final HttpServer server;
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());

    public StandInServer(File... dataDirs) throws IOException {
        this.dataDirs = dataDirs;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The host the app's Server class is to use: ends in "/", as its hosts do. */
    public String host() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Points the app's Server class at this server; call before Server is first loaded. */
    public StandInServer install() {
        System.setProperty("hxq.server.host", host());
        return this;
    }

    /** Serves from these data folders from now on (first folder that has a path wins). */
    public void use(File... dataDirs) {
        this.dataDirs = dataDirs;
    }

    /** Forgets the requests got so far. */
    public void clear() {
        requests.clear();
    }

    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The last request for a path that ends with the given suffix, or null. */
    public Request last(String pathSuffix) {
        List<Request> all = requests();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).path.endsWith(pathSuffix)) {
                return all.get(i);
            }
        }
        return null;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = new LinkedHashMap<>();
        parseQuery(exchange.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), params);
        } else if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(new String(body, StandardCharsets.ISO_8859_1), params);
        }
        requests.add(new Request(exchange.getRequestMethod(), path, params));

        String name = path.startsWith("/") ? path.substring(1) : path;
        File file = find(name, params);
        byte[] answer;
        String contentType = "application/json; charset=utf-8";
        if (file != null) {
            answer = Files.readAllBytes(file.toPath());
            if (!file.getName().endsWith(".json")) {
                contentType = Files.probeContentType(file.toPath());
            } else {
                // "${HOST}" in a JSON file stands for this server's host, so picture urls can
                // point back here though the port is only known at run time.
                answer = new String(answer, StandardCharsets.UTF_8).replace("${HOST}", host())
                        .getBytes(StandardCharsets.UTF_8);
            }
        } else {
            answer = EMPTY_SUCCESS.getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", contentType == null ? "application/octet-stream" : contentType);
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /**
     * In each data folder in turn, a file for one of the request's parameters ("a/b@key=value",
     * for the same path asked with different parameters) comes before the file of the path.
     */
    private File find(String name, Map<String, String> params) {
        if (name.isEmpty() || name.contains("..")) {
            return null;
        }
        for (File dir : dataDirs) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                String variant = name + "@" + param.getKey() + "=" + param.getValue();
                if (!variant.contains("..") && new File(dir, variant + ".json").isFile()) {
                    return new File(dir, variant + ".json");
                }
            }
            File json = new File(dir, name + ".json");
            if (json.isFile()) {
                return json;
            }
            File exact = new File(dir, name);
            if (exact.isFile()) {
                return exact;
            }
        }
        return null;
    }

    private static void parseQuery(String query, Map<String, String> into) throws UnsupportedEncodingException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Keeps each part's name; a file part's value is its file name. */
    private static void parseMultipart(String body, Map<String, String> into) {
        for (String part : body.split("\r\n--")) {
            int headEnd = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (headEnd < 0 || nameAt < 0 || nameAt > headEnd) {
                continue;
            }
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            int fileAt = part.indexOf("filename=\"");
            if (fileAt >= 0 && fileAt < headEnd) {
                into.put(name, part.substring(fileAt + 10, part.indexOf('"', fileAt + 10)));
            } else {
                String value = part.substring(headEnd + 4);
                into.put(name, new String(value.replaceAll("\r\n$", "").getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
