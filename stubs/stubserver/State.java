/*
 * Stand-in for the app's backend: everything the server keeps, in memory. Users and their tokens,
 * SMS and captcha codes, uploaded files, the app version thresholds, and the operator-made data
 * loaded from the data file (stubs/stubserver/data.json) with the pictures it names, kept as files
 * under files/ beside it (files/<key>, served at their keys). Endpoint groups share this one object;
 * StubServer runs one request at a time against it.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public final class State {

    private static final SecureRandom RANDOM = new SecureRandom();

    /** Operator-made data from the data file (tag lists, ...). */
    public final JsonObject data;
    public final Codes codes = new Codes();

    private final Map<String, User> usersByGuid = new HashMap<>();
    private final Map<String, User> usersByPhone = new HashMap<>();
    private final Map<String, String> tokenToGuid = new HashMap<>();
    private final Map<String, StoredFile> files = new HashMap<>();
    private long nextId = 10001;

    /** Phones invited to register (task/helpRegis): phone -> inviter guid; registration links them. */
    public final Map<String, String> invitedPhones = new HashMap<>();
    /** Follows "followerGuid|targetGuid" (a user or a merchant). */
    public final java.util.Set<String> follows = new java.util.HashSet<>();
    /** Texts "sent" by SMS other than codes (invites, reminders), per phone, for tests. */
    public final Map<String, List<String>> textsSent = new HashMap<>();

    // app versions (versionCode) for login: below minimum = forced update, below latest = optional
    public int latestVersion;
    public int minimumVersion;
    public String androidUrl;
    public String versionDes;

    State(Path dataFile) {
        data = load(dataFile);
        JsonObject v = data.has("appVersion") ? data.getAsJsonObject("appVersion") : new JsonObject();
        latestVersion = v.has("latest") ? v.get("latest").getAsInt() : 0;
        minimumVersion = v.has("minimum") ? v.get("minimum").getAsInt() : 0;
        androidUrl = v.has("androidUrl") ? v.get("androidUrl").getAsString() : "";
        versionDes = v.has("versionDes") ? v.get("versionDes").getAsString() : "";
        loadFiles(dataFile.toAbsolutePath().resolveSibling("files"));
    }

    /** The operator's pictures: each file under dir, stored under its path relative to dir. */
    private void loadFiles(Path dir) {
        if (!Files.isDirectory(dir)) {
            return;
        }
        try (Stream<Path> paths = Files.walk(dir)) {
            for (Path p : (Iterable<Path>) paths.filter(Files::isRegularFile)::iterator) {
                String key = dir.relativize(p).toString().replace('\\', '/');
                byte[] bytes = Files.readAllBytes(p);
                String type = URLConnection.guessContentTypeFromName(key);
                putFile(key, new StoredFile(bytes, type == null ? "application/octet-stream" : type, QiniuStore.etag(bytes)));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A list from the data file, empty when the file has none. */
    public JsonArray dataList(String key) {
        JsonElement e = data.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    // ---- ids

    /** A new unique id such as "userGuid10001". */
    public String newGuid(String prefix) {
        return prefix + "Guid" + (nextId++);
    }

    // ---- users

    public User user(String guid) {
        return guid == null ? null : usersByGuid.get(guid);
    }

    /** Every user, in no particular order. */
    public List<User> users() {
        return new ArrayList<>(usersByGuid.values());
    }

    public User userByPhone(String phone) {
        return phone == null ? null : usersByPhone.get(phone);
    }

    public User userByUnionid(String unionid) {
        if (unionid == null || unionid.isEmpty()) {
            return null;
        }
        for (User u : usersByGuid.values()) {
            if (unionid.equals(u.unionid)) {
                return u;
            }
        }
        return null;
    }

    public User createUser(String phone) {
        User u = new User(newGuid("user"));
        u.phone = phone;
        usersByGuid.put(u.guid, u);
        usersByPhone.put(phone, u);
        return u;
    }

    public void sendText(String phone, String text) {
        textsSent.computeIfAbsent(phone, k -> new ArrayList<>()).add(text);
    }

    /** Users whose inviter is this user, oldest first. */
    public List<User> invitees(String inviterGuid) {
        List<User> list = new ArrayList<>();
        for (User u : usersByGuid.values()) {
            if (inviterGuid.equals(u.inviterGuid)) {
                list.add(u);
            }
        }
        list.sort((a, b) -> Long.compare(a.createdAt, b.createdAt));
        return list;
    }

    /** Moves the user to a new phone number (the caller checks it is free). */
    public void changePhone(User u, String phone) {
        usersByPhone.remove(u.phone);
        u.phone = phone;
        usersByPhone.put(phone, u);
    }

    // ---- tokens (they never expire within a run)

    public String issueToken(User u) {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        String token = User.hex(b);
        tokenToGuid.put(token, u.guid);
        return token;
    }

    public User userByToken(String token) {
        return user(tokenToGuid.get(token));
    }

    public void dropTokens(User u) {
        tokenToGuid.values().removeIf(u.guid::equals);
    }

    // ---- uploaded files (Qiniu form upload), keyed by the object key

    public void putFile(String key, StoredFile f) {
        files.put(key, f);
    }

    public StoredFile file(String key) {
        return files.get(key);
    }

    public static final class StoredFile {
        public final byte[] bytes;
        public final String contentType;
        public final String hash;

        StoredFile(byte[] bytes, String contentType, String hash) {
            this.bytes = bytes;
            this.contentType = contentType;
            this.hash = hash;
        }
    }

    private static JsonObject load(Path file) {
        try (Reader r = new InputStreamReader(Files.newInputStream(file), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(r).getAsJsonObject();
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("stub server data file not readable: " + file.toAbsolutePath(), e);
        }
    }
}
