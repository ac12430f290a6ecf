/*
 * BackendStub: a stand-in for the app's backend, for tests and the start command. One plain JDK
 * HttpServer on 127.0.0.1 serves every path the app's Retrofit interfaces (app/network/api) call,
 * so all base URLs (system property backend.url) can point at it. State is kept in memory.
 *
 * Seed data: read from the file named by the system property backend.seed if set, else the class
 * path resource seed.json if there is one, else stubs/backend/seed.json found from the working
 * directory upwards (Maven runs tests in the project directory). "{base}" in the seed and in stored
 * URLs is replaced by url() when answering. /files/<name> serves placeholders made in code, chosen
 * by the extension: .png and .jpg pictures, .pdf, .wav (a short silent sound that stands for the
 * videos: ExoPlayer plays it as progressive media), .html pages; uploaded photos are served back
 * under the name they were given.
 *
 * A participant's challenge status is the code the app's ChallengeStatus reads: 1 participant (also
 * before the start), 2 pending, 3 moderation, 4 success, 5 failed.
 *
 * Answers: 400 malformed request, 401 unknown or expired access token (or refresh token on
 * v1/apps/users/tokens), 404 unknown email / id / route, 409 email taken or challenge already
 * joined, 422 wrong password or wrong emailed code.
 *
 * For tests: lastCode(email), expireAccessTokens(), clear(collection), json(collection),
 * requests() ("METHOD path", path without the leading slash and without the query),
 * requestsWithQuery() (the same with "?query" when the request had one). The clickstream
 * analytics uploads (POST metrics/mobile) are json("metrics").
 */
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.US_ASCII;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class BackendStub {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String[] USER_FIELDS = {"id", "email", "phoneNumber", "name", "gender", "age", "weight",
            "height", "lifestyle", "picture", "employee", "trainingPlan", "review", "topics"};
    private static final byte[] PNG = image("png", BufferedImage.TYPE_INT_ARGB), JPG = image("jpg", BufferedImage.TYPE_INT_RGB);
    private static final byte[] PDF = pdf(), WAV = wav();
    private static final int PAGE = 20;

    private record Session(int userId, String access, String refresh) {}
    private record Reply(int code, String type, byte[] body) {}
    private static final class Http extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        Http(int code, String message) { super(message); this.code = code; }
    }

    private final HttpServer server;
    private final ExecutorService pool;
    private final JsonObject db;
    private final Map<String, String> codes = new HashMap<>(), sberStates = new HashMap<>();
    private final Map<String, Session> byAccess = new HashMap<>(), byRefresh = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final List<String> requests = new ArrayList<>();
    private final List<String> requestsWithQuery = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private Session session; // the session of the request being answered
    private int seq = 1000;

    private BackendStub(int port, String seed) throws IOException {
        db = JsonParser.parseString(seed).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on 127.0.0.1; port 0 takes any free port. */
    public static BackendStub start(int port) {
        try {
            return new BackendStub(port, loadSeed());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening on " + stub.url());
    }

    private static String loadSeed() throws IOException {
        String file = System.getProperty("backend.seed");
        if (file != null) return Files.readString(Path.of(file));
        try (InputStream in = BackendStub.class.getClassLoader().getResourceAsStream("seed.json")) {
            if (in != null) return new String(in.readAllBytes(), UTF_8);
        }
        for (Path dir = Path.of("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path seed = dir.resolve("stubs/backend/seed.json");
            if (Files.isRegularFile(seed)) return Files.readString(seed);
        }
        throw new FileNotFoundException("seed.json (set -Dbackend.seed=<file>)");
    }

    public int port() { return server.getAddress().getPort(); }

    public String url() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The last code sent to this email by POST v1/apps/users/codes, or null. */
    public synchronized String lastCode(String email) { return codes.get(norm(email)); }

    /** Every access token issued so far is refused from now on (401); refresh tokens stay valid. */
    public synchronized void expireAccessTokens() { byAccess.clear(); }

    /** For tests: while unreachable, every connection is closed unanswered, as when the app has no
     *  way to the server; nothing is recorded or changed. */
    public void setReachable(boolean reachable) { this.reachable = reachable; }

    private volatile boolean reachable = true;

    /** Empties a seed collection: a top-level key of seed.json ("onboards", "challenges", "runs",
     *  "marathon", ...) or a dotted path ("marathon.banners"). Arrays become [], objects {}. */
    public synchronized void clear(String collection) {
        int dot = collection.lastIndexOf('.');
        JsonObject parent = dot < 0 ? db : at(collection.substring(0, dot)).getAsJsonObject();
        String key = collection.substring(dot + 1);
        parent.add(key, at(collection).isJsonArray() ? new JsonArray() : new JsonObject());
    }

    /** The JSON text of a collection (same names as clear), e.g. to check stored feedback. */
    public synchronized String json(String collection) { return expand(GSON.toJson(at(collection))); }

    /** Requests received so far, as "METHOD path" (e.g. "GET v1/apps/users/me"). */
    public synchronized List<String> requests() { return new ArrayList<>(requests); }

    /** Requests received so far, as "METHOD path?query" (the raw query, when there was one). */
    public synchronized List<String> requestsWithQuery() { return new ArrayList<>(requestsWithQuery); }

    private JsonElement at(String path) {
        JsonElement e = db;
        for (String part : path.split("\\.")) {
            e = e != null && e.isJsonObject() ? e.getAsJsonObject().get(part) : null;
        }
        if (e == null) throw new IllegalArgumentException("no collection " + path);
        return e;
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        if (!reachable) {
            ex.close();
            return;
        }
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] body = ex.getRequestBody().readAllBytes();
        Reply reply;
        try {
            synchronized (this) {
                requests.add(method + " " + path);
                String rawQuery = ex.getRequestURI().getRawQuery();
                requestsWithQuery.add(method + " " + path + (rawQuery == null ? "" : "?" + rawQuery));
                session = null;
                reply = route(method + " " + path, query(ex.getRequestURI().getRawQuery()), body, ex.getRequestHeaders());
            }
        } catch (Http e) {
            reply = json(e.code, obj("message", e.getMessage()));
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException | NumberFormatException e) {
            reply = json(400, obj("message", "malformed request: " + e.getMessage()));
        } catch (RuntimeException e) {
            reply = json(500, obj("message", String.valueOf(e)));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type());
        ex.sendResponseHeaders(reply.code(), reply.body().length == 0 ? -1 : reply.body().length);
        if (reply.body().length > 0) ex.getResponseBody().write(reply.body());
        ex.close();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (pair.isEmpty()) continue;
            q.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
        return q;
    }

    private static String[] match(String key, String regex) {
        Matcher m = Pattern.compile(regex).matcher(key);
        if (!m.matches()) return null;
        String[] groups = new String[m.groupCount()];
        for (int i = 0; i < groups.length; i++) groups[i] = m.group(i + 1);
        return groups;
    }

    private String expand(String text) { return text.replace("{base}", url()); }

    private Reply json(int code, JsonElement e) {
        return new Reply(code, "application/json; charset=utf-8", expand(GSON.toJson(e)).getBytes(UTF_8));
    }

    private Reply ok() { return json(200, new JsonObject()); }

    private static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) o.add((String) keyValues[i], GSON.toJsonTree(keyValues[i + 1]));
        return o;
    }

    private static JsonObject body(byte[] body) {
        JsonElement e = body.length == 0 ? new JsonObject() : JsonParser.parseString(new String(body, UTF_8));
        if (!e.isJsonObject()) throw new Http(400, "a JSON object is expected");
        return e.getAsJsonObject();
    }

    private static boolean has(JsonObject o, String key) { return o != null && o.has(key) && !o.get(key).isJsonNull(); }

    private static String str(JsonObject o, String key) { return has(o, key) ? o.get(key).getAsString() : null; }

    private static double num(JsonObject o, String... keys) {
        for (String k : keys) if (has(o, k) && o.get(k).isJsonPrimitive()) return o.get(k).getAsDouble();
        return 0;
    }

    private static boolean bool(JsonObject o, String key) { return has(o, key) && o.get(key).getAsBoolean(); }

    private static int id(JsonElement o) { return o.getAsJsonObject().get("id").getAsInt(); }

    private static String norm(String email) { return email == null ? null : email.trim().toLowerCase(Locale.ROOT); }

    private static String bearer(Headers h) {
        String a = h.getFirst("Authorization");
        return a != null && a.startsWith("Bearer ") ? a.substring(7).trim() : null;
    }

    private JsonArray arr(String name) { return at(name).getAsJsonArray(); }

    private static JsonObject byId(JsonArray list, int id) {
        for (JsonElement e : list) if (id(e) == id) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject child(JsonObject o, String key, boolean array) {
        if (!has(o, key)) o.add(key, array ? new JsonArray() : new JsonObject());
        return o;
    }

    private static JsonArray list(JsonObject o, String key) { return child(o, key, true).getAsJsonArray(key); }

    private static boolean contains(JsonArray ids, int id) { return ids.contains(new JsonPrimitive(id)); }

    // ---------------------------------------------------------------- users and tokens

    private JsonObject findUser(String email) {
        if (email == null) return null;
        for (JsonElement u : arr("users")) if (email.equals(norm(str(u.getAsJsonObject(), "email")))) return u.getAsJsonObject();
        return null;
    }

    private JsonObject user(Headers h) {
        Session s = byAccess.get(bearer(h));
        JsonObject u = s == null ? null : byId(arr("users"), s.userId());
        if (u == null) throw new Http(401, "unknown or expired access token");
        session = s;
        return u;
    }

    private Reply tokens(JsonObject u) {
        Session s = new Session(id(u), "a-" + UUID.randomUUID(), "r-" + UUID.randomUUID());
        byAccess.put(s.access(), s);
        byRefresh.put(s.refresh(), s);
        session = s;
        return currentTokens();
    }

    private Reply currentTokens() { return json(200, obj("accessToken", session.access(), "refreshToken", session.refresh())); }

    private JsonObject newUser() {
        JsonObject u = obj("id", seq++, "picture", null, "employee", false, "trainingPlan", null, "review", false,
                "topics", List.of("all"));
        arr("users").add(u);
        return u;
    }

    private static JsonObject publicUser(JsonObject u) {
        JsonObject out = new JsonObject();
        for (String f : USER_FIELDS) out.add(f, has(u, f) ? u.get(f) : JsonNull.INSTANCE);
        if (!has(u, "topics")) out.add("topics", new JsonArray());
        return out;
    }

    private void requireCode(String email, String code) {
        String sent = codes.get(email);
        if (sent == null || code == null || !sent.equals(code.trim())) throw new Http(422, "wrong code");
    }

    private static void copy(JsonObject from, JsonObject to, String... fromTo) {
        for (int i = 0; i < fromTo.length; i += 2) if (has(from, fromTo[i])) to.add(fromTo[i + 1], from.get(fromTo[i]));
    }

    // ---------------------------------------------------------------- routes

    private Reply route(String k, Map<String, String> q, byte[] raw, Headers h) {
        String[] g;
        if ((g = match(k, "GET files/(.+)")) != null) return file(g[0]);
        if (match(k, "GET staticmap") != null) return staticMap(q.get("s"));
        if (match(k, "GET v1/apps/onboards") != null) return json(200, arr("onboards"));
        if (match(k, "POST metrics/mobile") != null) {
            // The clickstream analytics collector: each upload is kept, in order, under "metrics".
            list(db, "metrics").add(body(raw));
            return ok();
        }
        if (match(k, "POST v1/apps/users/codes") != null) {
            String email = norm(str(body(raw), "email"));
            if (email == null) throw new Http(400, "email is required");
            if ("true".equals(q.get("email")) && findUser(email) == null) throw new Http(404, "unknown email");
            codes.put(email, String.format("%06d", random.nextInt(1_000_000)));
            return ok();
        }
        if (match(k, "GET v1/apps/users/codes") != null) {
            String sent = codes.get(norm(q.get("email"))), code = q.get("code");
            return json(200, obj("valid", sent != null && (code == null || sent.equals(code.trim()))));
        }
        if (match(k, "GET v1/apps/users") != null) {
            if (q.get("email") == null) throw new Http(400, "email is required");
            return json(200, obj("exists", findUser(norm(q.get("email"))) != null));
        }
        if (match(k, "POST v1/apps/users") != null) {
            JsonObject b = body(raw);
            String email = norm(str(b, "email"));
            if (email == null || str(b, "password") == null) throw new Http(400, "email and password are required");
            if (findUser(email) != null) throw new Http(409, "email is taken");
            requireCode(email, str(b, "code"));
            JsonObject u = newUser();
            copy(b, u, "phoneNumber", "phoneNumber", "password", "password", "name", "name", "gender", "gender", "age", "age",
                    "weight", "weight", "height", "height", "lifestyle", "lifestyle", "employee", "employee", "timeZone", "timeZone");
            u.addProperty("email", email);
            return tokens(u);
        }
        if (match(k, "POST v1/apps/users/login") != null) {
            JsonObject b = body(raw), u = findUser(norm(str(b, "email")));
            if (u == null) throw new Http(404, "unknown email");
            if (!Objects.equals(str(u, "password"), str(b, "password"))) throw new Http(422, "wrong password");
            return tokens(u);
        }
        if ((g = match(k, "POST v1/apps/users/login/(vk|facebook|sber)")) != null) {
            String token = bearer(h), state = q.get("state");
            if (token == null || token.isEmpty()) throw new Http(400, "provider token is required");
            if (state != null && sberStates.remove(state) == null) throw new Http(422, "unknown state");
            String social = g[0] + ":" + token;
            JsonObject u = null;
            for (JsonElement e : arr("users")) if (social.equals(str(e.getAsJsonObject(), "social"))) u = e.getAsJsonObject();
            if (u == null) (u = newUser()).addProperty("social", social);
            return tokens(u);
        }
        if (match(k, "POST v1/sber/sessions") != null) {
            String state = UUID.randomUUID().toString(), nonce = UUID.randomUUID().toString();
            sberStates.put(state, nonce);
            return json(200, obj("state", state, "nonce", nonce));
        }
        if (match(k, "PUT v1/apps/users/passwords/restore") != null) {
            JsonObject b = body(raw), u = findUser(norm(str(b, "email")));
            if (u == null) throw new Http(404, "unknown email");
            if (str(b, "password") == null) throw new Http(400, "password is required");
            requireCode(norm(str(b, "email")), str(b, "code"));
            u.addProperty("password", str(b, "password"));
            return tokens(u);
        }
        if (match(k, "POST v1/apps/users/tokens") != null) {
            Session old = byRefresh.remove(bearer(h));
            if (old == null) throw new Http(401, "unknown refresh token");
            byAccess.remove(old.access());
            JsonObject u = byId(arr("users"), old.userId());
            if (u == null) throw new Http(401, "user is gone");
            return tokens(u);
        }
        if (match(k, "DELETE v1/apps/users/tokens") != null) {
            String token = bearer(h);
            Session s = byRefresh.containsKey(token) ? byRefresh.get(token) : byAccess.get(token);
            if (s == null) throw new Http(401, "unknown token");
            byAccess.remove(s.access());
            byRefresh.remove(s.refresh());
            return ok();
        }
        if (!k.contains(" v1/apps/")) throw new Http(404, "no route " + k);
        return authorised(k, q, raw, h, user(h));
    }

    private Reply authorised(String k, Map<String, String> q, byte[] raw, Headers h, JsonObject u) {
        String[] g;
        int uid = id(u);
        if (match(k, "GET v1/apps/users/me") != null) return json(200, publicUser(u));
        if (match(k, "PUT v1/apps/users") != null) {
            JsonObject b = body(raw);
            String email = norm(str(b, "email"));
            if (email != null && !email.equals(norm(str(u, "email")))) {
                if (findUser(email) != null) throw new Http(409, "email is taken");
                requireCode(email, str(b, "code"));
                u.addProperty("email", email);
            }
            copy(b, u, "name", "name", "phone", "phoneNumber", "phoneNumber", "phoneNumber", "gender", "gender", "age", "age",
                    "weight", "weight", "height", "height", "lifestyle", "lifestyle", "employee", "employee",
                    "trainingPlan", "trainingPlan", "timezoneOffset", "timeZone");
            return currentTokens();
        }
        if (match(k, "PUT v1/apps/users/passwords") != null) {
            JsonObject b = body(raw);
            if (!Objects.equals(str(u, "password"), str(b, "currentPassword"))) throw new Http(422, "wrong password");
            if (str(b, "newPassword") == null) throw new Http(400, "newPassword is required");
            u.addProperty("password", str(b, "newPassword"));
            return currentTokens();
        }
        if (match(k, "PUT v1/apps/users/pictures") != null) {
            u.addProperty("picture", store(files(h, raw).get(0)));
            return ok();
        }
        if (match(k, "DELETE v1/apps/users/pictures") != null) {
            u.add("picture", JsonNull.INSTANCE);
            return ok();
        }
        if (match(k, "POST v1/apps/users/shares") != null) {
            u.addProperty("shares", (int) num(u, "shares") + 1);
            return ok();
        }
        if (match(k, "GET v1/apps/marathons") != null) return json(200, at("marathon"));
        if (match(k, "GET v1/apps/promotions") != null) return json(200, arr("promotions"));
        if ((g = match(k, "POST v1/apps/(feedbacks|reviews)")) != null) {
            JsonObject b = body(raw);
            b.addProperty("userId", uid);
            arr(g[0]).add(b);
            if (g[0].equals("reviews")) u.addProperty("review", true);
            return ok();
        }
        if (match(k, "GET v1/apps/rewards/achievements") != null) return json(200, arr("achievements"));
        if (match(k, "GET v1/apps/rewards/ratings") != null) return json(200, at("ratings"));
        if (match(k, "GET v1/apps/rewards/achievements/challenges") != null) {
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : arr("achievementChallenges")) all.add(e.getAsJsonObject());
            for (JsonElement e : arr("challenges")) {
                JsonObject c = e.getAsJsonObject(), p = progress(u, id(c)), reward = has(c, "reward") ? c.getAsJsonObject("reward") : null;
                if (p != null && num(p, "status") == 4) all.add(obj("updatedAt", (long) num(p, "updatedAt"), "name", str(c, "name"),
                        "picture", has(reward, "achievement") ? str(reward, "achievement") : str(c, "image")));
            }
            all.sort(Comparator.comparingDouble((JsonObject o) -> -num(o, "updatedAt")));
            return json(200, page(all, q.get("after"), "updatedAt"));
        }
        // challenges
        if (match(k, "GET v1/apps/challenges") != null) {
            Set<String> wanted = new HashSet<>(Arrays.asList(q.getOrDefault("status", "").split(",")));
            wanted.remove("");
            boolean participant = "true".equals(q.get("participant"));
            long after = q.containsKey("after") ? Long.parseLong(q.get("after")) : Long.MIN_VALUE;
            JsonArray out = new JsonArray();
            for (JsonElement e : arr("challenges")) {
                JsonObject c = e.getAsJsonObject(), p = progress(u, id(c));
                Integer status = p == null ? null : (int) num(p, "status");
                boolean keep = status == null ? !participant : !participant || wanted.isEmpty() || wanted.contains(status.toString());
                if (id(c) > after && keep && out.size() < PAGE) out.add(obj("id", id(c), "banner", str(c, "banner"),
                        "progress", status == null ? null : obj("status", status), "startsAt", c.get("startsAt")));
            }
            return json(200, out);
        }
        if ((g = match(k, "(GET|POST) v1/apps/challenges/(\\d+)")) != null) {
            JsonObject c = challenge(g[1]), p = progress(u, id(c));
            if (g[0].equals("GET")) {
                JsonObject out = c.deepCopy();
                out.add("progress", p == null ? JsonNull.INSTANCE : p);
                return json(200, out);
            }
            if (p == null) throw new Http(404, "not a participant");
            if (num(p, "status") == 1) finish(c, p);
            return json(200, obj("status", (int) num(p, "status")));
        }
        if ((g = match(k, "POST v1/apps/challenges/(\\d+)/participants")) != null) {
            JsonObject c = challenge(g[0]);
            if (progress(u, id(c)) != null) throw new Http(409, "already a participant");
            child(u, "progress", false).getAsJsonObject("progress").add(g[0], obj("status", 1, "goal", null,
                    "participantGoal", null, "result", null, "distance", 0, "duration", 0, "share", false, "speed", 0,
                    "photos", List.of(), "lessResult", null, "greaterResult", null, "runs", 0));
            String topic = "challenge_" + g[0];
            list(u, "topics").add(topic);
            return json(200, obj("topic", topic));
        }
        if ((g = match(k, "PUT v1/apps/challenges/(\\d+)/results")) != null) {
            JsonObject b = body(raw), p = participation(u, g[0]);
            copy(b, p, "goal", "goal", "goal", "participantGoal", "result", "result", "lessResult", "lessResult",
                    "greaterResult", "greaterResult", "share", "share");
            return ok();
        }
        if ((g = match(k, "POST v1/apps/challenges/(\\d+)/participants/photos")) != null) {
            JsonObject p = participation(u, g[0]);
            for (byte[] f : files(h, raw)) list(p, "photos").add(photo(f));
            return ok();
        }
        if ((g = match(k, "DELETE v1/apps/challenges/participants/photos/(\\d+)")) != null) {
            for (Map.Entry<String, JsonElement> e : child(u, "progress", false).getAsJsonObject("progress").entrySet()) {
                if (removeById(list(e.getValue().getAsJsonObject(), "photos"), g[0])) return ok();
            }
            throw new Http(404, "no photo " + g[0]);
        }
        // runs
        if (match(k, "GET v1/apps/runs") != null) {
            boolean challengeRuns = "true".equals(q.get("challenge"));
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : arr("runs")) {
                JsonObject r = e.getAsJsonObject();
                if (num(r, "userId") == uid && has(r, "challenge") == challengeRuns) mine.add(obj("id", id(r), "distance", r.get("distance"), "startedAt", r.get("startedAt")));
            }
            mine.sort(Comparator.comparingDouble((JsonObject o) -> -num(o, "startedAt")));
            return json(200, page(mine, q.get("after"), "startedAt"));
        }
        if (match(k, "POST v1/apps/runs") != null) {
            JsonObject b = body(raw);
            JsonObject r = obj("id", seq++, "userId", uid, "speed", num(b, "speed", "averageSpeed"), "calories", num(b, "calories"),
                    "checkpoints", checkpoints(b.get("checkpoints")), "distance", num(b, "distance"),
                    "duration", (long) num(b, "duration"), "startedAt", (long) num(b, "startedAt", "startTime", "startDate"), "photos", List.of());
            for (String key : new String[]{"challenge", "challengeId", "challengeID", "stageId"}) {
                if (has(b, key) && b.get(key).isJsonPrimitive() && b.get(key).getAsJsonPrimitive().isNumber()) r.add("challenge", b.get(key));
            }
            arr("runs").add(r);
            JsonObject p = has(r, "challenge") ? progress(u, r.get("challenge").getAsInt()) : null;
            if (p != null && num(p, "status") == 1) {
                p.addProperty("runs", (int) num(p, "runs") + 1);
                p.addProperty("distance", num(p, "distance") + num(r, "distance"));
                p.addProperty("duration", num(p, "duration") + num(r, "duration"));
                p.addProperty("speed", Math.max(num(p, "speed"), num(r, "speed")));
            }
            return json(200, obj("id", id(r)));
        }
        if ((g = match(k, "(GET|DELETE) v1/apps/runs/(\\d+)")) != null) {
            JsonObject r = run(uid, g[1]);
            if (g[0].equals("DELETE")) arr("runs").remove(r);
            return g[0].equals("DELETE") ? ok() : json(200, obj("id", id(r), "speed", r.get("speed"), "calories", r.get("calories"),
                    "checkpoints", r.get("checkpoints"), "distance", r.get("distance"), "duration", r.get("duration"),
                    "startedAt", r.get("startedAt"), "photos", r.get("photos")));
        }
        if ((g = match(k, "POST v1/apps/runs/(\\d+)/photos")) != null) {
            JsonObject r = run(uid, g[0]);
            for (byte[] f : files(h, raw)) list(r, "photos").add(photo(f));
            return ok();
        }
        if ((g = match(k, "DELETE v1/apps/runs/photos/(\\d+)")) != null) {
            for (JsonElement e : arr("runs")) {
                JsonObject r = e.getAsJsonObject();
                if (num(r, "userId") == uid && removeById(list(r, "photos"), g[0])) return ok();
            }
            throw new Http(404, "no photo " + g[0]);
        }
        // trainings, recipes and the training plan
        if (match(k, "GET v1/apps/trainings/plans/weeks") != null) {
            JsonArray out = new JsonArray();
            for (JsonElement e : arr("trainingPlanWeeks")) {
                JsonObject w = e.getAsJsonObject();
                if (Objects.equals(str(w, "plan"), str(u, "trainingPlan"))) out.add(obj("id", id(w), "banner", str(w, "banner"),
                        "file", str(w, "file"), "passed", contains(list(u, "passedWeeks"), id(w))));
            }
            return json(200, out);
        }
        if ((g = match(k, "POST v1/apps/trainings/plans/weeks/(\\d+)")) != null) {
            if (byId(arr("trainingPlanWeeks"), Integer.parseInt(g[0])) == null) throw new Http(404, "no week " + g[0]);
            if (!contains(list(u, "passedWeeks"), Integer.parseInt(g[0]))) list(u, "passedWeeks").add(Integer.parseInt(g[0]));
            return ok();
        }
        if ((g = match(k, "GET v1/apps/(trainings|recipes)(/favorites)?")) != null) {
            JsonArray favorites = list(u, "favorite_" + g[0]), out = new JsonArray();
            String name = q.get("name") == null ? "" : q.get("name").toLowerCase(Locale.ROOT);
            for (JsonElement e : arr(g[0])) {
                JsonObject v = e.getAsJsonObject();
                boolean favorite = contains(favorites, id(v));
                if ((g[1] == null || favorite) && str(v, "name").toLowerCase(Locale.ROOT).contains(name)) {
                    out.add(obj("id", id(v), "name", str(v, "name"), "preview", str(v, "preview"), "favorite", favorite));
                }
            }
            return json(200, out);
        }
        if ((g = match(k, "GET v1/apps/(trainings|recipes)/(\\d+)")) != null) {
            JsonObject v = video(g[0], g[1]), out = new JsonObject();
            copy(v, out, "id", "id", "name", "name", "video", "video", "photo", "photo", "detailUrl", "detailUrl", "description", "description");
            out.addProperty("favorite", contains(list(u, "favorite_" + g[0]), id(v)));
            return json(200, out);
        }
        if ((g = match(k, "(POST|DELETE) v1/apps/(trainings|recipes)/(\\d+)/favorites")) != null) {
            JsonArray favorites = list(u, "favorite_" + g[1]);
            int id = id(video(g[1], g[2]));
            favorites.remove(new JsonPrimitive(id));
            if (g[0].equals("POST")) favorites.add(id);
            return ok();
        }
        throw new Http(404, "no route " + k);
    }

    // ---------------------------------------------------------------- route helpers

    private JsonObject challenge(String id) {
        JsonObject c = byId(arr("challenges"), Integer.parseInt(id));
        if (c == null) throw new Http(404, "no challenge " + id);
        return c;
    }

    private static JsonObject progress(JsonObject u, int challengeId) {
        JsonObject all = has(u, "progress") ? u.getAsJsonObject("progress") : null;
        return all != null && all.has(String.valueOf(challengeId)) ? all.getAsJsonObject(String.valueOf(challengeId)) : null;
    }

    private JsonObject participation(JsonObject u, String challengeId) {
        JsonObject p = progress(u, id(challenge(challengeId)));
        if (p == null) throw new Http(404, "not a participant");
        return p;
    }

    /** Finishing: 5 failed when a condition is not met, else 3 moderation when values or photos need a
     *  check, else 4 success. */
    private static void finish(JsonObject c, JsonObject p) {
        JsonObject k = has(c, "conditions") ? c.getAsJsonObject("conditions") : new JsonObject();
        boolean met = num(p, "runs") >= num(k, "runs") && num(p, "distance") >= num(k, "distance")
                && num(p, "duration") >= num(k, "duration") && num(p, "speed") >= num(k, "speed")
                && (!bool(k, "share") || bool(p, "share")) && (!bool(k, "photo") || list(p, "photos").size() > 0)
                && (!has(k, "goal") || has(p, "goal")) && (!bool(k, "result") || has(p, "result"))
                && (!bool(k, "results") || has(p, "lessResult") && has(p, "greaterResult"));
        boolean check = bool(k, "photo") || bool(k, "result") || bool(k, "results") || has(k, "goal");
        p.addProperty("status", !met ? 5 : check ? 3 : 4);
        p.addProperty("updatedAt", System.currentTimeMillis());
    }

    private JsonObject run(int uid, String id) {
        JsonObject r = byId(arr("runs"), Integer.parseInt(id));
        if (r == null || num(r, "userId") != uid) throw new Http(404, "no run " + id);
        return r;
    }

    private JsonObject video(String kind, String id) {
        JsonObject v = byId(arr(kind), Integer.parseInt(id));
        if (v == null) throw new Http(404, "no " + kind + " " + id);
        return v;
    }

    private static JsonArray page(List<JsonObject> sorted, String after, String key) {
        JsonArray out = new JsonArray();
        for (JsonObject o : sorted) if ((after == null || num(o, key) < Double.parseDouble(after)) && out.size() < PAGE) out.add(o);
        return out;
    }

    private static boolean removeById(JsonArray items, String id) {
        for (JsonElement e : items) if (String.valueOf(id(e)).equals(id)) return items.remove(e);
        return false;
    }

    /** Checkpoints as the app's RunNet reads them: "lat,lon;" pairs in one string. */
    private static String checkpoints(JsonElement e) {
        if (e == null || e.isJsonNull()) return "";
        if (e.isJsonPrimitive()) return e.getAsString();
        StringBuilder sb = new StringBuilder();
        for (JsonElement point : e.getAsJsonArray()) {
            if (point.isJsonArray()) sb.append(point.getAsJsonArray().get(0)).append(',').append(point.getAsJsonArray().get(1)).append(';');
            else sb.append(num(point.getAsJsonObject(), "latitude", "lat")).append(',').append(num(point.getAsJsonObject(), "longitude", "lon", "lng")).append(';');
        }
        return sb.toString();
    }

    private String store(byte[] bytes) {
        String name = "upload-" + (seq++) + ".jpg";
        uploads.put(name, bytes);
        return "{base}files/" + name;
    }

    private JsonObject photo(byte[] bytes) {
        String url = store(bytes);
        return obj("id", Integer.parseInt(url.replaceAll("\\D", "")), "url", url);
    }

    /** The parts of a multipart body that carry a file name. */
    private static List<byte[]> files(Headers h, byte[] body) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(h.getFirst("Content-Type")));
        if (!m.find()) throw new Http(400, "multipart body expected");
        List<byte[]> out = new ArrayList<>();
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + m.group(1)))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0 || !part.substring(0, end).toLowerCase(Locale.ROOT).contains("filename=")) continue;
            String data = part.substring(end + 4);
            out.add((data.endsWith("\r\n") ? data.substring(0, data.length() - 2) : data).getBytes(ISO_8859_1));
        }
        if (out.isEmpty()) throw new Http(400, "no file part");
        return out;
    }

    // ---------------------------------------------------------------- placeholder files

    private Reply file(String name) {
        if (uploads.containsKey(name)) return new Reply(200, "image/jpeg", uploads.get(name));
        switch (name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT)) {
            case "png": return new Reply(200, "image/png", PNG);
            case "jpg": case "jpeg": return new Reply(200, "image/jpeg", JPG);
            case "pdf": return new Reply(200, "application/pdf", PDF);
            case "wav": return new Reply(200, "audio/wav", WAV);
            case "html": return new Reply(200, "text/html; charset=utf-8",
                    ("<!DOCTYPE html><html><body><h1>" + name + "</h1></body></html>").getBytes(UTF_8));
            default: throw new Http(404, "no file " + name);
        }
    }

    /** The static map renderer's stand-in: a plain picture of the asked size ("720x720"), no map drawn. */
    private static Reply staticMap(String size) {
        String[] wh = size == null ? new String[0] : size.split("x");
        if (wh.length != 2) throw new Http(400, "s=<width>x<height> is required");
        int width = Integer.parseInt(wh[0]), height = Integer.parseInt(wh[1]);
        if (width <= 0 || height <= 0 || width > 2048 || height > 2048) throw new Http(400, "size out of range");
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new java.awt.Color(0xE8F0E8));
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new Reply(200, "image/png", out.toByteArray());
    }

    private static byte[] image(String format, int type) {
        BufferedImage img = new BufferedImage(2, 2, type);
        for (int x = 0; x < 2; x++) for (int y = 0; y < 2; y++) img.setRGB(x, y, 0xFF3CB371);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, format, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** A one-page PDF with a line of text, offsets of the cross-reference table computed here. */
    private static byte[] pdf() {
        String text = "BT /F1 18 Tf 20 40 Td (Training plan) Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 200 100] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) sb.append(String.format("%010d 00000 n \n", offset));
        sb.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(US_ASCII);
    }

    /** 0.1 s of silence: 8 kHz, 8-bit, mono PCM. */
    private static byte[] wav() {
        int samples = 800;
        ByteBuffer b = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(US_ASCII)).putInt(36 + samples).put("WAVEfmt ".getBytes(US_ASCII)).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(US_ASCII)).putInt(samples);
        while (b.hasRemaining()) b.put((byte) 0x80);
        return b.array();
    }
}
