package com.norvebex.littlecabrider.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Backend stand-in (test code, not the real server): a small HTTP server on 127.0.0.1 that reads the
 * app's own request formats -- DATA ("FORMID|X|KEY|VAL|...") and JSONData/JSON_DATA (base64 JSON with
 * a FormID), both encrypted with the app's own placeholder keys -- and answers each FormID through the
 * handlers of the {@code *Forms} classes in package {@code ...backend.forms}, computed from what was
 * sent and kept in memory. Every request is recorded for tests. The app reaches it when the system
 * property {@code littlecab.backend} holds {@link #url()} (see utils.RequestQueueManager).
 *
 * Run alone: {@code BackendStandIn [port]} prints the URL to put in {@code -Dlittlecab.backend=}.
 */
public final class BackendStandIn {
    private static final String FORMS_PACKAGE = "com.norvebex.littlecabrider.backend.forms";

    private final Map<String, FormHandler> handlers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final List<Received> received = new ArrayList<>();
    private final List<FormSet> formSets;
    private HttpServer server;
    private ExecutorService executor;

    public BackendStandIn() {
        formSets = findFormSets();
        for (FormSet set : formSets) {
            set.register(handlers);
        }
    }

    /** Starts on 127.0.0.1; port 0 picks a free port. */
    public BackendStandIn start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The handler table, for a test that needs one more answer. */
    public Map<String, FormHandler> handlers() {
        return handlers;
    }

    /** This stand-in's instance of a part's handlers, to read or seed the state it keeps. */
    public <T extends FormSet> T forms(Class<T> type) {
        for (FormSet set : formSets) {
            if (type.isInstance(set)) {
                return type.cast(set);
            }
        }
        throw new IllegalArgumentException("no " + type.getName() + " in " + FORMS_PACKAGE);
    }

    /** Every request received so far, in order. */
    public List<Received> received() {
        synchronized (received) {
            return Collections.unmodifiableList(new ArrayList<>(received));
        }
    }

    /** The requests with this FormID (or, for calls without one, host and path), in order. */
    public List<Received> received(String formId) {
        List<Received> out = new ArrayList<>();
        for (Received r : received()) {
            if (key(r).equalsIgnoreCase(formId)) {
                out.add(r);
            }
        }
        return out;
    }

    /**
     * Waits until a request with this FormID (after the first {@code skip} of them) has been
     * answered, and returns it; null after timeoutMs.
     */
    public Received awaitAnswered(String formId, int skip, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        synchronized (received) {
            while (true) {
                int seen = 0;
                for (Received r : received) {
                    if (key(r).equalsIgnoreCase(formId) && r.reply != null && seen++ >= skip) {
                        return r;
                    }
                }
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    return null;
                }
                received.wait(left);
            }
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = read(exchange.getRequestBody());
        String query = exchange.getRequestURI().getRawQuery();
        Received request = new Received(exchange.getRequestMethod(),
                URLDecoder.decode(exchange.getRequestURI().getRawPath(), "UTF-8"), query, body);
        synchronized (received) {
            received.add(request);
        }
        int code = 200;
        String wire;
        try {
            Reply reply = answer(request);
            request.reply = reply.text;
            wire = reply.wire;
        } catch (Exception e) {
            code = 500;
            wire = "stand-in error: " + e;
            request.reply = wire;
        }
        byte[] bytes = wire.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        synchronized (received) {
            received.notifyAll();
        }
    }

    /** What a request's handler is keyed by: its FormID, or for a call without one its host and path. */
    private static String key(Received request) {
        return request.formId.isEmpty() ? (request.host + request.path) : request.formId;
    }

    private Reply answer(Received request) throws Exception {
        String key = key(request);
        FormHandler handler = handlers.get(key);
        if (handler != null) {
            return handler.answer(request);
        }
        String message = "The stand-in has no answer for " + (request.formId.isEmpty() ? "path " : "FormID ") + key;
        JSONObject unknown = new JSONObject().put("Status", "091").put("Message", message);
        if (request.formId.isEmpty()) {
            return Reply.plain(unknown.toString());
        }
        if (request.json.length() == 0 && !request.data.isEmpty()) {
            return Reply.piped("STATUS", "091", "MESSAGE", message);
        }
        return Reply.json(unknown);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** One instance of every class named *Forms in the forms package, by name. */
    private static List<FormSet> findFormSets() {
        List<String> names = new ArrayList<>();
        ClassLoader loader = BackendStandIn.class.getClassLoader();
        try {
            Enumeration<URL> dirs = loader.getResources(FORMS_PACKAGE.replace('.', '/'));
            while (dirs.hasMoreElements()) {
                URL dir = dirs.nextElement();
                if (!"file".equals(dir.getProtocol())) {
                    continue;
                }
                String[] files = new File(URLDecoder.decode(dir.getPath(), "UTF-8")).list();
                for (String f : files == null ? new String[0] : files) {
                    if (f.endsWith("Forms.class") && !f.contains("$") && !names.contains(f)) {
                        names.add(f);
                    }
                }
            }
            Collections.sort(names);
            List<FormSet> sets = new ArrayList<>();
            for (String f : names) {
                Class<?> c = Class.forName(FORMS_PACKAGE + "." + f.substring(0, f.length() - 6), true, loader);
                sets.add((FormSet) c.getDeclaredConstructor().newInstance());
            }
            return sets;
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in: can't load the forms of " + Arrays.asList(names), e);
        }
    }

    public static void main(String[] args) throws Exception {
        BackendStandIn standIn = new BackendStandIn().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("-Dlittlecab.backend=" + standIn.url());
        Thread.currentThread().join();
    }
}
