/*
 * Stand-in for the Enhydra application server, on the JDK's HTTP server: it
 * serves one application on localhost. A request for /Name.po runs the
 * presentation object Name of the application's presentation prefix; any
 * other path is the class-path file under that prefix. Each browser gets a
 * session, kept by a cookie.
 */
package com.lutris.appserver.server.httpPresentation;

import com.lutris.appserver.server.session.SessionData;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class HttpPresentationServer {
    private static final String SESSION_COOKIE = "SessionID";

    private final String fPresentationPrefix;
    private final Map<String, SessionData> fSessions = new ConcurrentHashMap<>();

    private HttpPresentationServer(String presentationPrefix) {
        fPresentationPrefix = presentationPrefix;
    }

    /** Serves the application whose presentation prefix is args[0], on the port set by -Dport (9000). */
    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.getInteger("port", 9000), args[0]);
        System.out.println("Serving " + args[0] + " at http://localhost:" + server.getAddress().getPort() + "/");
    }

    /** Starts serving the application on localhost; port 0 takes a free port. */
    public static HttpServer start(int port, String presentationPrefix) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpPresentationServer(presentationPrefix)::handle);
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            if (path.endsWith(".po")) {
                present(exchange, path.substring(1, path.length() - ".po".length()).replace('/', '.'));
            } else {
                serveFile(exchange, fPresentationPrefix + path);
            }
        }
    }

    private void present(HttpExchange exchange, String name) throws IOException {
        Class<?> presentationClass;
        try {
            presentationClass = Class.forName(fPresentationPrefix.replace('/', '.') + "." + name);
        } catch (ClassNotFoundException e) {
            presentationClass = null;
        }
        if (presentationClass == null || !HttpPresentation.class.isAssignableFrom(presentationClass)) {
            sendText(exchange, 404, "No presentation object " + name);
            return;
        }
        try {
            HttpPresentation presentation = (HttpPresentation)presentationClass.getDeclaredConstructor().newInstance();
            presentation.run(new HttpPresentationComms(new HttpPresentationRequest(exchange.getRequestURI().getRawQuery()),
                    new HttpPresentationResponse(exchange), session(exchange)));
        } catch (Exception e) {
            sendText(exchange, 500, "Presentation object " + name + " failed: " + e);
        }
    }

    /** The browser's session, from its cookie; a new one when it has none. */
    private SessionData session(HttpExchange exchange) {
        String cookies = exchange.getRequestHeaders().getFirst("Cookie");
        for (String cookie : cookies == null ? new String[0] : cookies.split(";")) {
            String[] nameValue = cookie.trim().split("=", 2);
            SessionData known = nameValue[0].equals(SESSION_COOKIE) && nameValue.length == 2 ? fSessions.get(nameValue[1]) : null;
            if (known != null) {
                return known;
            }
        }
        String id = UUID.randomUUID().toString();
        SessionData sessionData = new SessionData();
        fSessions.put(id, sessionData);
        exchange.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + id + "; Path=/; HttpOnly");
        return sessionData;
    }

    private void serveFile(HttpExchange exchange, String resource) throws IOException {
        try (InputStream file = getClass().getClassLoader().getResourceAsStream(resource)) {
            if (file == null) {
                sendText(exchange, 404, "No file " + resource);
                return;
            }
            String type = URLConnection.guessContentTypeFromName(resource);
            send(exchange, 200, type == null ? "application/octet-stream" : type, file.readAllBytes());
        }
    }

    private static void sendText(HttpExchange exchange, int status, String text) throws IOException {
        send(exchange, status, "text/plain; charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
    }
}
