/*
 * Stand-in for Qiniu cloud storage as the app uses it: the app server's upload-token endpoint
 * (qiniu/user/queryQiniuUploadAuthen), Qiniu's form upload (POST / as multipart/form-data with
 * token, key and file) and the file host that serves uploads back (GET /<key>).
 * Tokens have Qiniu's upload-token form accessKey:urlsafeBase64(hmacSha1(encodedPolicy)):encodedPolicy,
 * where encodedPolicy = urlsafeBase64({"scope":"<bucket>","deadline":<unix seconds>}).
 */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.zip.CRC32;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static stubserver.Reply.obj;

final class QiniuStore implements Routes.Group {

    static final String ACCESS_KEY = "stubserver";
    static final String BUCKET = "redenvelopes";
    private static final long TOKEN_VALID_SECONDS = 3600;
    private static final int ETAG_BLOCK = 4 * 1024 * 1024;

    private final SecureRandom random = new SecureRandom();
    /**
     * Unlike Qiniu, which signs upload tokens with the account's fixed SecretKey, this stub draws
     * a fresh random key for each QiniuStore instance, so tokens issued by one instance, or before
     * a restart, fail validToken.
     */
    private final byte[] secretKey = new byte[20];
    private State state;

    QiniuStore() {
        random.nextBytes(secretKey);
    }

    @Override
    public void register(Routes routes, State state) {
        this.state = state;
        // Anyone may ask: the app also uploads a WeChat avatar before the account exists.
        routes.post("qiniu/user/queryQiniuUploadAuthen", req -> Reply.ok(obj("status", 1, "token", newToken())));
    }

    String newToken() {
        long deadline = System.currentTimeMillis() / 1000 + TOKEN_VALID_SECONDS;
        String encodedPolicy = urlSafe(obj("scope", BUCKET, "deadline", deadline).toString()
                .getBytes(StandardCharsets.UTF_8));
        return ACCESS_KEY + ":" + sign(encodedPolicy) + ":" + encodedPolicy;
    }

    /** True when this server issued the token and it has not expired. */
    boolean validToken(String token) {
        String[] parts = token == null ? new String[0] : token.split(":");
        // Only the access key, the signature and the deadline are checked here. The policy's scope
        // is never compared with BUCKET, whereas Qiniu refuses a token whose scope names another
        // bucket.
        if (parts.length != 3 || !ACCESS_KEY.equals(parts[0]) || !sign(parts[2]).equals(parts[1])) {
            return false;
        }
        try {
            JsonObject policy = new JsonParser().parse(new String(Base64.getUrlDecoder().decode(parts[2]),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            return policy.get("deadline").getAsLong() >= System.currentTimeMillis() / 1000;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Qiniu form upload. Answers 200 {"hash","key"}, or Qiniu-style {"error"} with 400/401/406. */
    void upload(HttpExchange ex, byte[] body) throws IOException {
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        String boundary = param(contentType, "boundary");
        if (contentType == null || !contentType.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")
                || boundary == null) {
            send(ex, 400, obj("error", "multipart/form-data required"));
            return;
        }
        String token = null;
        String key = null;
        String crc32 = null;
        Part file = null;
        for (Part p : parseMultipart(body, boundary)) {
            if ("token".equals(p.name)) {
                token = p.text();
            } else if ("key".equals(p.name)) {
                key = p.text();
            } else if ("crc32".equals(p.name)) {
                crc32 = p.text();
            } else if ("file".equals(p.name)) {
                file = p;
            }
        }
        if (!validToken(token)) {
            send(ex, 401, obj("error", "bad token"));
            return;
        }
        if (file == null) {
            send(ex, 400, obj("error", "file is missing"));
            return;
        }
        if (crc32 != null && !crc32.isEmpty()) {
            CRC32 crc = new CRC32();
            crc.update(file.bytes);
            if (!crc32.trim().equals(String.valueOf(crc.getValue()))) {
                send(ex, 406, obj("error", "crc32 not match"));
                return;
            }
        }
        String hash = etag(file.bytes);
        if (key == null) {
            key = hash;
        }
        synchronized (state) {
            // An existing key is silently overwritten here. With a bucket-only scope, Qiniu
            // instead refuses to replace an existing key with different content.
            state.putFile(key, new State.StoredFile(file.bytes, contentType(file), hash));
        }
        System.out.println("[stubserver] stored " + file.bytes.length + " bytes under key " + key);
        send(ex, 200, obj("hash", hash, "key", key));
    }

    /** The file host: GET /<key> answers the stored bytes. */
    void serve(HttpExchange ex, String key) throws IOException {
        State.StoredFile f;
        synchronized (state) {
            f = state.file(key);
        }
        if (f == null) {
            send(ex, 404, obj("error", "Document not found"));
            return;
        }
        ex.getResponseHeaders().set("Content-Type", f.contentType);
        ex.getResponseHeaders().set("ETag", "\"" + f.hash + "\"");
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(200, head ? -1 : f.bytes.length);
        if (!head) {
            ex.getResponseBody().write(f.bytes);
        }
        ex.close();
    }

    private void send(HttpExchange ex, int httpStatus, JsonObject json) throws IOException {
        byte[] out = json.toString().getBytes(StandardCharsets.UTF_8);
        byte[] reqId = new byte[8];
        random.nextBytes(reqId);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.getResponseHeaders().set("X-Reqid", User.hex(reqId));
        ex.sendResponseHeaders(httpStatus, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private String sign(String encodedPolicy) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secretKey, "HmacSHA1"));
            return urlSafe(mac.doFinal(encodedPolicy.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Qiniu's etag: 0x16 + sha1 for one 4 MB block, else 0x96 + sha1 of the blocks' sha1s. */
    static String etag(byte[] data) {
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            if (data.length <= ETAG_BLOCK) {
                return urlSafe(prefixed((byte) 0x16, sha1.digest(data)));
            }
            MessageDigest all = MessageDigest.getInstance("SHA-1");
            for (int off = 0; off < data.length; off += ETAG_BLOCK) {
                sha1.update(data, off, Math.min(ETAG_BLOCK, data.length - off));
                all.update(sha1.digest());
            }
            return urlSafe(prefixed((byte) 0x96, all.digest()));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] prefixed(byte first, byte[] rest) {
        byte[] out = new byte[rest.length + 1];
        out[0] = first;
        System.arraycopy(rest, 0, out, 1, rest.length);
        return out;
    }

    private static String urlSafe(byte[] bytes) {
        return Base64.getUrlEncoder().encodeToString(bytes);
    }

    private static String contentType(Part file) {
        if (file.contentType != null && !file.contentType.startsWith("application/octet-stream")) {
            return file.contentType;
        }
        byte[] b = file.bytes;
        if (b.length >= 4 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            return "image/png";
        }
        if (b.length >= 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) {
            return "image/jpeg";
        }
        if (b.length >= 4 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F' && b[3] == '8') {
            return "image/gif";
        }
        if (b.length >= 12 && b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P') {
            return "image/webp";
        }
        return "application/octet-stream";
    }

    // ---- multipart/form-data

    private static final class Part {
        String name;
        String contentType;
        byte[] bytes;

        String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    private static List<Part> parseMultipart(byte[] body, String boundary) {
        List<Part> parts = new ArrayList<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            int headersEnd = indexOf(body, headerEnd, start);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                break;
            }
            Part p = new Part();
            for (String line : new String(body, start, headersEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                String name = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
                String value = line.substring(colon + 1).trim();
                if (name.equals("content-disposition")) {
                    p.name = param(value, "name");
                } else if (name.equals("content-type")) {
                    p.contentType = value;
                }
            }
            p.bytes = Arrays.copyOfRange(body, headersEnd + headerEnd.length, Math.max(headersEnd + headerEnd.length, next - 2));
            parts.add(p);
            pos = next;
        }
        return parts;
    }

    /** A parameter of a header value such as  form-data; name="file"; filename="a.png". */
    private static String param(String headerValue, String name) {
        if (headerValue == null) {
            return null;
        }
        for (String piece : headerValue.split(";")) {
            String s = piece.trim();
            int eq = s.indexOf('=');
            if (eq > 0 && s.substring(0, eq).trim().equalsIgnoreCase(name)) {
                String v = s.substring(eq + 1).trim();
                return v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"") ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
