/*
 * Stand-in for the app's backend (and for Qiniu's upload and file hosts): a small HTTP server on
 * 127.0.0.1 that answers the app's API paths from in-memory state. Start it in-process from a test
 * (new StubServer(0).start(), then baseUrl()) or on its own: java stubserver.StubServer <port>.
 * Operator-made data comes from the data file named by the system property stubserver.data
 * (default stubs/stubserver/data.json, relative to the working directory).
 *
 * POST <api path>   JSON body (may be empty) -> {"code":200,"msg":"..","data":{..}}
 * POST /            Qiniu form upload (multipart: token, key, file)
 * GET  /<key>       an uploaded file, or a picture the data file names (files/<key> beside it); also
 *                   as the JVM's HTTP proxy (GET http://<any host>/<key>): served by the URI's path
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    public static final String DATA_PROPERTY = "stubserver.data";
    public static final String DEFAULT_DATA_FILE = "stubs/stubserver/data.json";

    private final int requestedPort;
    private final State state;
    private final Routes routes = new Routes();
    private final QiniuStore qiniu = new QiniuStore();
    private HttpServer server;
    private ExecutorService executor;

    /** @param port 0 = any free port */
    public StubServer(int port) {
        this(port, Paths.get(System.getProperty(DATA_PROPERTY, DEFAULT_DATA_FILE)));
    }

    public StubServer(int port, Path dataFile) {
        this.requestedPort = port;
        this.state = new State(dataFile);
        Routes.Group[] groups = {
                new AccountEndpoints(),
                new TagEndpoints(),
                new MissionEndpoints(),
                new DictionaryEndpoints(),
                new RedBeanEndpoints(),
                new ProfileEndpoints(),
                Payments.group(), MemberEndpoints.group(), new CityIndustryEndpoints(), EnvelopeEndpoints.group(), AdEndpoints.group(), new MaterialEndpoints(), ActivityEndpoints.group(), new CheckInEndpoints(),
                new BankCardEndpoints(), new AddressEndpoints(), ComplaintEndpoints.group(),
                new WalletEndpoints(), new RaffleEndpoints(), new ShopEndpoints(), new EnvelopeReceiveEndpoints(), HomeMapEndpoints.group(), new MineEndpoints(), PartnerEndpoints.group(), AdDetailEndpoints.group(), SystemMessages.group(),
                qiniu,
        };
        for (Routes.Group g : groups) {
            g.register(routes, state);
        }
    }

    public synchronized StubServer start() {
        if (server != null) {
            return this;
        }
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public synchronized int getPort() {
        if (server == null) {
            throw new IllegalStateException("not started");
        }
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT", no trailing slash (API.BASE_URL, upload host); add "/" for FILE_URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    // ---- test hooks (out of band: the app never sees these)

    /** The last SMS code "sent" to this phone (any type), or null. */
    public String lastSmsCode(String phone) {
        synchronized (state) {
            return state.codes.lastSms(phone);
        }
    }

    /** The still unused SMS code for (phone, type), or null. */
    public String lastSmsCode(String phone, int type) {
        synchronized (state) {
            return state.codes.liveSms(phone, type);
        }
    }

    /** The text of the last image captcha made for this phone (any type), or null. */
    public String lastCaptcha(String phone) {
        synchronized (state) {
            return state.codes.lastCaptcha(phone);
        }
    }

    /** The still unused captcha for (phone, type), or null. */
    public String lastCaptcha(String phone, int type) {
        synchronized (state) {
            return state.codes.liveCaptcha(phone, type);
        }
    }

    /**
     * Version thresholds for login (the app sends its versionCode): version below minimum = 4
     * (forced update), below latest = 3 (optional update). 0 turns a threshold off.
     */
    public void setAppVersions(int latest, int minimum, String androidUrl, String versionDes) {
        synchronized (state) {
            state.latestVersion = latest;
            state.minimumVersion = minimum;
            state.androidUrl = androidUrl;
            state.versionDes = versionDes;
        }
    }

    public void setDailySmsLimit(int limit) {
        synchronized (state) {
            state.codes.dailySmsLimit = limit;
        }
    }

    /** The bytes uploaded under this key, or null. */
    public byte[] uploadedFile(String key) {
        synchronized (state) {
            State.StoredFile f = state.file(key);
            return f == null ? null : f.bytes.clone();
        }
    }

    /** The server's state, for endpoint groups and tests that need to look inside (lock it while reading). */
    public State state() {
        return state;
    }

    // ---- dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            if ("POST".equals(method) && "/".equals(path)) {
                qiniu.upload(ex, readAll(ex.getRequestBody()));
            } else if ("POST".equals(method)) {
                api(ex, path);
            } else if ("GET".equals(method) || "HEAD".equals(method)) {
                qiniu.serve(ex, Routes.normalize(path));
            } else {
                ex.sendResponseHeaders(405, -1);
                ex.close();
            }
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        Routes.Endpoint endpoint = routes.find(path);
        int httpStatus;
        String json;
        synchronized (state) {
            Reply reply;
            if (endpoint == null) {
                reply = Reply.httpError(404, "no such endpoint: " + path);
            } else {
                Request req = new Request(Routes.normalize(path), ex.getRequestURI().getRawQuery(),
                        ex.getRequestHeaders(), body, state);
                try {
                    reply = endpoint.handle(req);
                } catch (Reply.Failure f) {
                    reply = Reply.error(f.code, f.getMessage());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    reply = Reply.error(500, "服务器错误: " + e);
                }
            }
            json = reply.toJson();
            httpStatus = reply.http;
            System.out.println("[stubserver] POST " + path + " -> " + reply.code
                    + (reply.data.has("status") ? " status " + reply.data.get("status") : "") + " " + reply.msg);
        }
        byte[] out = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(httpStatus, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer s = new StubServer(port).start();
        System.out.println("stub server listening on " + s.baseUrl());
    }
}
