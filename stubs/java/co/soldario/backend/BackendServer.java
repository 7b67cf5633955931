package co.soldario.backend;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.net.HttpURLConnection.HTTP_BAD_GATEWAY;
import static java.net.HttpURLConnection.HTTP_BAD_REQUEST;
import static java.net.HttpURLConnection.HTTP_CONFLICT;
import static java.net.HttpURLConnection.HTTP_FORBIDDEN;
import static java.net.HttpURLConnection.HTTP_NOT_FOUND;
import static java.net.HttpURLConnection.HTTP_OK;
import static java.net.HttpURLConnection.HTTP_PAYMENT_REQUIRED;
import static java.net.HttpURLConnection.HTTP_UNAUTHORIZED;

/**
 * STAND-IN for the app's backend, for tests and the start command only: a small in-memory HTTP
 * server on 127.0.0.1 (JDK com.sun.net.httpserver + Gson). It serves the paths the app's Retrofit
 * interfaces and Volley requests name (auth/OTP, user, rides post/search/match/requests, chat),
 * stores what the app sends and answers from it. Answers use the app's envelope
 * {"status":1,"result":...} and, on failure, the HTTP error code with
 * {"status":code,"error":{"errorCode","errorMessage","message"}}. Calls other than the OTP ones need the X-SOLDARIO-AUTH token that OTP verification
 * returned. No SMS is sent: a requested OTP is printed to stdout and readable through otpFor().
 *
 * Start: java co.soldario.backend.BackendServer [port] (default 8080, the app's default base URL).
 */
public final class BackendServer {

    private static final Gson GSON = new Gson();
    /** A UTC time in the ISO form with milliseconds that the app reads back (dates of rides, chats, inbox). */
    private static final java.time.format.DateTimeFormatter ISO_MILLIS =
            java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(java.time.ZoneOffset.UTC);
    private static final double DEFAULT_MATCH_RADIUS_KM = 5.0;

    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> otps = new HashMap<>();
    private final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    private final Map<String, String> userIdByPhone = new HashMap<>();
    private final Map<String, String> userIdByToken = new HashMap<>();
    private final Map<String, Map<String, Object>> rides = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> requests = new LinkedHashMap<>();
    private final List<Map<String, Object>> messages = new ArrayList<>();
    private final List<Map<String, Object>> events = new ArrayList<>();
    private final List<Map<String, Object>> inbox = new ArrayList<>();
    private final Map<String, Map<String, Object>> locations = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final Map<String, String> workEmailCodes = new HashMap<>();
    private final Map<String, Map<String, Object>> payments = new LinkedHashMap<>();
    private final List<Map<String, Object>> logs = new ArrayList<>();
    private final Map<String, List<Map<String, Object>>> banners = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> referrals = new HashMap<>();
    private final List<Map<String, Object>> posts = new ArrayList<>();
    private final Map<String, List<Map<String, Object>>> cityEvents = new HashMap<>();

    private HttpServer server;
    private Map<String, String> lastHeaders = new HashMap<>();

    /** Starts a server on 127.0.0.1 and the given port (0 picks a free one). */
    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer();
        backend.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        backend.server.createContext("/", backend::handle);
        // The chat socket's long polls hold their threads for a moment, hence threads on demand.
        backend.server.createContext("/socket.io/", new ChatSocketServer((userId, message) -> {
            synchronized (backend) {
                return backend.storeMessage(userId, message);
            }
        }));
        backend.server.setExecutor(Executors.newCachedThreadPool());
        backend.server.start();
        backend.addSlotBanners();
        return backend;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("soldario.backend.port", 8080);
        BackendServer backend = start(port);
        System.out.println("Backend stand-in listening on " + backend.baseUrl());
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The base URL the app's settings take, e.g. "http://127.0.0.1:8080/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The OTP last issued for the phone number (as the app sent it, country code included). */
    public synchronized String otpFor(String countryCode, String phoneNumber) {
        return otps.get(phoneKey(countryCode, phoneNumber));
    }

    /** The code last sent to the work email (no mail is sent; it is printed to stdout too). */
    public synchronized String workEmailCodeFor(String workEmail) {
        return workEmailCodes.get(workEmail);
    }

    /** A copy of the stored user, or null (for tests). */
    public synchronized Map<String, Object> userFor(String userId) {
        Map<String, Object> user = users.get(userId);
        return user == null ? null : new LinkedHashMap<>(user);
    }

    /** Copies of the events of the given type (review, account-deleted, linkedin-connect...), for tests. */
    public synchronized List<Map<String, Object>> eventsOf(String type) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> event : events) {
            if (type.equals(event.get("type"))) {
                found.add(new LinkedHashMap<>(event));
            }
        }
        return found;
    }

    /** A copy of the ride (its status: active, started, completed...), for tests. */
    public synchronized Map<String, Object> rideOf(String rideId) {
        Map<String, Object> ride = rides.get(rideId);
        return ride == null ? null : new LinkedHashMap<>(ride);
    }

    /** A copy of the last location the user sent to /api/location (ride tracking, background ping), for tests. */
    public synchronized Map<String, Object> locationOf(String userId) {
        Map<String, Object> location = locations.get(userId);
        return location == null ? null : new LinkedHashMap<>(location);
    }

    /** Adds a banner (id, title, imageUrl, redirectUrl) to the banner slot contentId. */
    public synchronized void addBanner(String contentId, Map<String, Object> banner) {
        banners.computeIfAbsent(contentId, k -> new ArrayList<>()).add(new LinkedHashMap<>(banner));
    }

    /** The banner slot (content id) of each app section that shows banners: bannerConfig of the global config. */
    private static final Map<String, String> BANNER_SLOTS = Map.of("SKILL", "skills", "WALLET", "wallet",
            "NOTIFICATION_UPDATES", "offers", "SREFERRAL", "job-referrals", "MATCHES", "matches");

    /** One referral banner in each slot, its picture a placeholder PNG of one solid colour per slot. */
    private void addSlotBanners() {
        float hue = 0;
        for (String slot : new java.util.TreeSet<>(BANNER_SLOTS.values())) {
            images.put("banner-" + slot, solidPng(400, 200, java.awt.Color.getHSBColor(hue += 0.19f, 0.55f, 0.85f)));
            addBanner(slot, Map.of("id", "refer-" + slot, "title", "Refer a friend and earn ride credits",
                    "imageUrl", baseUrl() + "images/banner-" + slot, "redirectUrl", "soldario://refer_friend"));
        }
    }

    /** Adds an event of the city (its events JSON, the URL of the city's eventsConfig). */
    public synchronized void addEvent(String city, Map<String, Object> event) {
        cityEvents.computeIfAbsent(city.toLowerCase(Locale.ROOT), k -> new ArrayList<>()).add(new LinkedHashMap<>(event));
    }

    /** Adds a job referral made by the user (their sReferral list); a user with referrals may refer (isReferralEligible). */
    public synchronized void addReferral(String userId, Map<String, Object> referral) {
        referrals.computeIfAbsent(userId, k -> new ArrayList<>()).add(new LinkedHashMap<>(referral));
        users.get(userId).put("isReferralEligible", true);
    }

    /** The headers of the last request received, names in upper case (for tests). */
    public synchronized Map<String, String> lastRequestHeaders() {
        return new HashMap<>(lastHeaders);
    }

    // ---- dispatch ----

    private static final class Call {
        final String method;
        final String path;
        final Map<String, String> query;
        final Map<String, Object> body;
        final String userId;
        final Map<String, byte[]> files = new LinkedHashMap<>();
        Matcher match;

        Call(String method, String path, Map<String, String> query, Map<String, Object> body, String userId) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.userId = userId;
        }

        boolean is(String m, String regex) {
            if (!method.equals(m)) {
                return false;
            }
            match = Pattern.compile(regex).matcher(path);
            return match.matches();
        }

        String str(String key) {
            Object value = body.get(key);
            if (value == null) {
                value = query.get(key);
            }
            return value == null ? null : (value instanceof Double && (Double) value == Math.rint((Double) value)
                    ? String.valueOf(((Double) value).longValue()) : String.valueOf(value));
        }

        Double num(String key) {
            String value = str(key);
            try {
                return value == null ? null : Double.valueOf(value);
            } catch (NumberFormatException e) {
                return null;
            }
        }
    }

    private static final class HttpError extends Exception {
        final int code;

        HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        long start = System.currentTimeMillis();
        int code = HTTP_OK;
        Map<String, Object> answer = new LinkedHashMap<>();
        try {
            // The app's base URL ends in "/" and its paths begin with one: "//" is one "/".
            String path = exchange.getRequestURI().getPath().replaceAll("/{2,}", "/");
            if (path.length() > 1 && path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            exchange.getRequestBody().transferTo(raw);
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            Map<String, byte[]> files = new LinkedHashMap<>();
            Map<String, Object> body = contentType != null && contentType.startsWith("multipart/")
                    ? parseMultipart(raw.toByteArray(), contentType, files) : parseBody(raw.toByteArray());
            String token = exchange.getRequestHeaders().getFirst("X-SOLDARIO-AUTH");
            Map<String, String> headers = new HashMap<>();
            for (Map.Entry<String, List<String>> h : exchange.getRequestHeaders().entrySet()) {
                headers.put(h.getKey().toUpperCase(), h.getValue().get(0));
            }
            String userId;
            synchronized (this) {
                lastHeaders = headers;
                userId = token == null ? null : userIdByToken.get(token);
            }
            Call call = new Call(exchange.getRequestMethod().toUpperCase(), path, query, body, userId);
            call.files.putAll(files);
            if (call.is("GET", "/images/([^/]+)")) {
                byte[] image;
                synchronized (this) {
                    image = images.get(call.match.group(1));
                }
                if (image != null) {
                    send(exchange, HTTP_OK, "image/jpeg", image);
                    return;
                }
            }
            if (call.is("GET", "/report/([^/]+)")) {
                byte[] page;
                synchronized (this) {
                    page = reportPage(call).getBytes(StandardCharsets.UTF_8);
                }
                send(exchange, HTTP_OK, "text/html; charset=utf-8", page);
                return;
            }
            Object result;
            synchronized (this) {
                result = route(call);
            }
            answer.put("status", 1);
            if (result instanceof Envelope) {
                answer.putAll(((Envelope) result).fields);
            } else {
                answer.put("result", result);
            }
        } catch (HttpError e) {
            code = e.code;
            putError(answer, code, e.getMessage());
        } catch (RuntimeException e) {
            code = HTTP_BAD_REQUEST;
            putError(answer, code, "Bad request: " + e);
        }
        answer.put("executionTimeInMS", System.currentTimeMillis() - start);
        send(exchange, code, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The app's error envelope: "status" is the HTTP code, "error" what BaseRequest and ApiError read. */
    private static void putError(Map<String, Object> answer, int code, String message) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("errorCode", code);
        error.put("errorMessage", message);
        error.put("message", message);
        answer.put("status", code);
        answer.put("error", error);
    }

    /** An answer whose fields go at the top level next to "status" (e.g. chat "messages"). */
    private static final class Envelope {
        final Map<String, Object> fields = new LinkedHashMap<>();

        Envelope with(String key, Object value) {
            fields.put(key, value);
            return this;
        }
    }

    private Object route(Call c) throws HttpError {
        // ---- auth / OTP (no token needed) ----
        if (c.is("POST", "/auth/otp/request")) {
            return requestOtp(c);
        }
        if (c.is("POST", "/auth/otp/verify")) {
            return verifyOtp(c);
        }
        if (c.is("POST", "/auth/google/(signin|signup)")) {
            return googleAuth(c, "signup".equals(c.match.group(1)));
        }
        if (c.is("POST", "/logs")) {
            Map<String, Object> entry = new LinkedHashMap<>(c.body);
            entry.put("files", new ArrayList<>(c.files.keySet()));
            entry.put("receivedAt", System.currentTimeMillis());
            logs.add(entry);
            return entry;
        }
        // ---- place autocomplete and directions of the search screens (no token needed) ----
        if (c.is("GET", "/maps/autocomplete")) {
            return MapsStandIn.autocomplete(c.query, rides.values());
        }
        if (c.is("GET", "/maps/directions")) {
            return MapsStandIn.directions(c.query);
        }
        if (c.is("GET", "/maps/geocode")) {
            return MapsStandIn.geocode(c.query, rides.values());
        }
        // ---- the device's installation (FCM token, device, attribution); also before sign-in ----
        if (c.is("POST", "/installation")) {
            return event(c.userId, "installation", c.body);
        }
        // ---- the global config the launch screen fetches; also before sign-in. Upgrade levels of
        // "0" are off (BaseAppCompatActivity.checkAppUpgrade). ----
        if (c.is("GET", "/config/global")) {
            Map<String, Object> config = new LinkedHashMap<>(Map.of("appUpgrade", Map.of("android", Map.of("hard", "0", "soft", "0")),
                    "smartConfig", smartConfig(),
                    // Live ride tracking sends each fix (TrackingConfig "v2"); the background ping
                    // runs every 15 minutes (BackgroundLocationSettings).
                    "trackingConfig", Map.of("v2", Map.of("enable", true, "log", Map.of("enableContinuousLocationSend", true))),
                    "backgroundLocation", Map.of("enabled", true, "intervalMinutes", 15),
                    // The transport-mode chooser (TransportModeChooserConfig reads "enable" and "url").
                    "transportModeChooserConfig", Map.of("enable", true, "url", baseUrl() + "ride/tmc"),
                    // The UPI apps the checkout offers when installed (RechargeConfigManager).
                    "rechargeConfig", Map.of("upiSupportAppList", List.of("com.google.android.apps.nbu.paisa.user", "com.phonepe.app", "in.org.npci.upiapp"))));
            // The skills the picker suggests and searches (SkillsRepository).
            config.put("skillsConfig", Map.of("topSkills", List.of("Java", "Design", "Sales", "Marketing"),
                    "allSkills", List.of("Java", "Design", "Sales", "Marketing", "Finance", "Python", "Photography", "Teaching")));
            // The ride safety and etiquette tips of the ride sheets (RideStringProvider).
            config.put("rideNotificationConfig", Map.of(
                    "RIDE_SAFETY", List.of(Map.of("id", "1", "title", "Share your live location", "type", "RIDE_SAFETY"),
                            Map.of("id", "2", "title", "Check the car number before you get in", "type", "RIDE_SAFETY")),
                    "RIDE_ETIQUETTE", List.of(Map.of("id", "3", "title", "Be on time at the pickup point", "type", "RIDE_ETIQUETTE"))));
            // The banner slot (content id of /api/banners) of each app section (SessionPreferences).
            config.put("bannerConfig", BANNER_SLOTS);
            // The report pages this server serves (UserAchievementActivity, CarpoolReportConfig, GooseConfig).
            config.put("urlConfig", Map.of("carpoolReportUrl", baseUrl() + "report"));
            config.put("carpoolReportConfig", Map.of("carpoolReportUrl", baseUrl() + "report"));
            config.put("gooseReportConfig", Map.of("gooseReportUrl", baseUrl() + "report/company", "cid", "green-commute"));
            // Native ads at the top of the chat list and every third chat (AdConfig); the ads SDK answers no fill.
            config.put("adConfig", Map.of("chatAdInterval", 3, "topChatAdEnabled", true, "googleChatAdEnabled", true, "inMobiChatAdEnabled", true));
            // The friend-referral program is on: sign-up asks for a referral code (ReferralFeature).
            config.put("referralConfig", Map.of("enable", true));
            // The rides filter's choices (RidesFilterFragment; "organization" needs the user's company).
            config.put("ridesFilterConfig", Map.of("filterList", List.of(
                    Map.of("id", "organization", "title", "Same organization", "desc", "People of your company"),
                    Map.of("id", "friends", "title", "Friends", "desc", "People you did rides with in past"))));
            return config;
        }
        // ---- a city's events JSON (EventsResponse: events, eventEmail), a CDN file named by eventsConfig (no token) ----
        if (c.is("GET", "/events/([^/]+)")) {
            return new Envelope().with("events", cityEvents.getOrDefault(c.match.group(1).toLowerCase(Locale.ROOT), Collections.emptyList()))
                    .with("eventEmail", Map.of("subject", "City events", "body", "I have a question about an event."));
        }
        // ---- sMart form configs (the form's fields, the details' overview rows) and metadata, CDN files named by smartConfig (no token) ----
        if (c.is("GET", "/smart/forms/([^/]+)")) {
            return new Envelope().with("fields", GSON.fromJson(SMART_FORM, List.class))
                    .with("items", List.of(Map.of("key", "price", "label", "Price")));
        }
        if (c.is("GET", "/smart/metadata")) {
            return new Envelope();
        }
        if (c.userId == null) {
            throw new HttpError(HTTP_UNAUTHORIZED, "Missing or unknown X-SOLDARIO-AUTH token");
        }
        // ---- sLocal: the communities of the user's profile (city, company), posts (an attached file kept as an image) and own posts ----
        if (c.is("GET", "/slocal/communities")) {
            List<Map<String, Object>> communities = new ArrayList<>();
            for (String field : new String[] {"city", "companyName"}) {
                Object name = users.get(c.userId).get(field);
                if (name != null) {
                    communities.add(Map.of("id", field + ":" + name, "name", name));
                }
            }
            return communities;
        }
        if (c.is("POST", "/slocal/posts")) {
            Map<String, Object> post = new LinkedHashMap<>(c.body);
            post.put("id", UUID.randomUUID().toString());
            post.put("userId", c.userId);
            if (c.files.containsKey("attachment")) {
                String image = UUID.randomUUID().toString();
                images.put(image, c.files.get("attachment"));
                post.put("attachmentUrl", baseUrl() + "images/" + image);
            }
            posts.add(post);
            return post;
        }
        if (c.is("GET", "/slocal/posts/mine")) {
            List<Map<String, Object>> own = new ArrayList<>();
            for (Map<String, Object> post : posts) {
                if (c.userId.equals(post.get("userId"))) {
                    own.add(post);
                }
            }
            return own;
        }
        if (c.is("GET", "/slocal/notifications")) {
            // Posts that other users wrote in one of the user's communities (city, company), newest first.
            List<Map<String, Object>> news = new ArrayList<>();
            for (Map<String, Object> post : posts) {
                String community = String.valueOf(post.get("communityId"));
                String field = community.substring(0, Math.max(0, community.indexOf(':')));
                Object name = field.isEmpty() ? null : users.get(c.userId).get(field);
                if (!c.userId.equals(post.get("userId")) && community.equals(field + ":" + name)) {
                    news.add(0, post);
                }
            }
            return news;
        }
        // ---- job referrals, the city's sReferralconfig URL: {"referrals":[...], "referralEmail":{...}} as ReferralState reads them ----
        if (c.is("GET", "/referrals")) {
            return new Envelope().with("referrals", referrals.getOrDefault(c.userId, Collections.emptyList()))
                    .with("referralEmail", Map.of("subject", "Job referral", "body", "I would like to refer a friend for this opening.",
                            "noteText", "Please attach your friend's resume to this email."));
        }
        // ---- in-app offers (OfferApi): the one offer running, a banner image the stand-in serves ----
        if (c.is("GET", "/offers")) {
            return Collections.singletonList(offer());
        }
        // ---- banner slots: {"banners":[...]} at the top level, as BannerResponse reads them ----
        if (c.is("GET", "/api/banners")) {
            return new Envelope().with("banners", banners.getOrDefault(c.str("contentId"), Collections.emptyList()));
        }
        // ---- user ----
        if (c.is("GET", "/user")) {
            return users.get(c.userId);
        }
        if (c.is("POST", "/user/update") || c.is("PATCH", "/user")) {
            Map<String, Object> user = users.get(c.userId);
            for (Map.Entry<String, Object> e : c.body.entrySet()) {
                if (!"userId".equals(e.getKey())) {
                    user.put(e.getKey(), e.getValue());
                }
            }
            // Sign-up's update: a promoCode sent with it is the code the user was referred by
            // (referralCode); the user then gets their own code to invite friends with (refer a friend).
            if ("register".equals(c.str("updateEvent")) && !user.containsKey("referralCode")) {
                Object referrer = user.put("promoCode", c.userId.substring(0, 6).toUpperCase());
                user.put("referralCode", referrer);
            }
            // Saved vehicle details get their id (the profile's "vehicle details pending" reads it) and the
            // insurance expiry date, sent as Gson writes a Date, is kept in the ISO form the app reads back.
            if (c.body.get("vehicleDetails") instanceof Map) {
                Map<String, Object> vehicle = new LinkedHashMap<>((Map<String, Object>) c.body.get("vehicleDetails"));
                vehicle.putIfAbsent("vehicleDetailsId", c.userId);
                vehicle.computeIfPresent("insuranceExpiryDate", (key, date) -> isoDate(String.valueOf(date)));
                user.put("vehicleDetails", vehicle);
            }
            // A date of birth (sent as yyyy-MM-dd) and the last-active time (sent without milliseconds)
            // are kept in the same ISO form the app reads back.
            for (String key : new String[] {"dateOfBirth", "active"}) {
                if (c.body.get(key) != null) {
                    user.put(key, isoDate(String.valueOf(c.body.get(key))));
                }
            }
            String workEmail = c.str("workEmail");
            if (workEmail != null && !workEmail.isEmpty()) {
                String code = String.format("%04d", random.nextInt(10000));
                workEmailCodes.put(workEmail, code);
                user.put("isEmailVerified", false);
                System.out.println("[backend stand-in] work-email code for " + workEmail + ": " + code);
            }
            return user;
        }
        if (c.is("POST", "/user/work-email/verify")) {
            Map<String, Object> user = users.get(c.userId);
            Object workEmail = user.get("workEmail");
            String code = workEmail == null ? null : workEmailCodes.get(String.valueOf(workEmail));
            if (code == null || !code.equals(c.str("verificationCode"))) {
                throw new HttpError(HTTP_BAD_REQUEST, "Invalid verification code");
            }
            workEmailCodes.remove(String.valueOf(workEmail));
            user.put("isEmailVerified", true);
            // The verified mail domain names the user's company client (its goose report's eid).
            user.put("externalClientId", String.valueOf(workEmail).substring(String.valueOf(workEmail).indexOf('@') + 1).toLowerCase());
            return user;
        }
        if (c.is("GET", "/work-email/companies")) {
            return companies();
        }
        if (c.is("POST", "/user/settings")) {
            Map<String, Object> settings = settingsOf(c.userId);
            settings.putAll(c.body);
            // A fetch posts only {"userId"}: the id names the user, it is no setting.
            settings.remove("userId");
            return settings;
        }
        if (c.is("GET", "/user/settings")) {
            return settingsOf(c.userId);
        }
        if (c.is("GET", "/user/friend")) {
            return friendsOf(c.userId);
        }
        if (c.is("GET", "/user/([^/]+)/messages")) {
            return userMessages(c);
        }
        if (c.is("POST", "/user/details")) {
            Map<String, Object> user = users.get(c.str("userId"));
            if (user == null) {
                throw new HttpError(HTTP_NOT_FOUND, "No such user: " + c.str("userId"));
            }
            return publicProfile(user);
        }
        if (c.is("POST", "/user/images")) {
            return storeImages(c);
        }
        if (c.is("POST", "/user/delete")) {
            Map<String, Object> user = users.remove(c.userId);
            userIdByToken.values().removeIf(c.userId::equals);
            userIdByPhone.values().removeIf(c.userId::equals);
            rides.values().removeIf(r -> c.userId.equals(r.get("userId")));
            event(c.userId, "account-deleted", c.body);
            return Collections.singletonMap("deleted", user != null);
        }
        if (c.is("POST", "/user/contacts/sync")) {
            return syncContacts(c);
        }
        if (c.is("POST", "/user/linkedin/connect")) {
            event(c.userId, "linkedin-connect", c.body);
            // The LinkedIn code cannot be checked from here, so nothing is connected.
            throw new HttpError(HTTP_BAD_GATEWAY, "LinkedIn could not be reached to verify the sign-in");
        }
        if (c.is("POST", "/payout/detail")) {
            Map<String, Object> payout = new LinkedHashMap<>(c.body);
            users.get(c.userId).put("payoutDetail", payout);
            // The user's bank accounts (UserProfile.bankAccounts) hold the saved payout account.
            users.get(c.userId).put("bankAccounts", List.of(payout));
            // Answered with the updated user, as PayoutCallback takes it.
            return users.get(c.userId);
        }
        if (c.is("POST", "/subscription")) {
            Map<String, Object> user = users.get(c.userId);
            // The plan catalogue in the shape ApiResource reads, the asked-for plan (else the first) selected.
            Map<String, Object> result = GSON.fromJson(SUBSCRIPTION_PLANS, Map.class);
            String planId = c.str("planId");
            Map<String, Object> chosen = null;
            for (Object one : (List<?>) result.get("subscriptionPlans")) {
                Map<String, Object> plan = (Map<String, Object>) one;
                if (chosen == null && (planId == null || planId.equals(plan.get("id")))) {
                    chosen = plan;
                }
            }
            chosen.put("isSelected", true);
            // The quote's total for the chosen plan (PaymentSummary.totalPaybleAmount).
            ((Map<String, Object>) result.get("summary")).put("totalPaybleAmount",
                    Map.of("title", "Total payable ₹" + chosen.get("totalPayableAmount")));
            result.put("data", Map.of("type", "buy_subscription", "planId", chosen.get("id"),
                    "amount", chosen.get("totalPayableAmount"), "totalPayableAmount", chosen.get("totalPayableAmount")));
            // No payment ever completes on this stand-in, so no subscription is active.
            result.put("subscription", Collections.singletonMap("active", false));
            result.put("payments", paymentsOf(c.userId, null));
            result.put("userId", user.get("userId"));
            return result;
        }
        if (c.is("POST", "/payment/initiate") || c.is("POST", "/payment/emandate/initialize")) {
            return initiatePayment(c);
        }
        if (c.is("POST", "/payment/refund")) {
            return refundPayment(c);
        }
        if (c.is("POST", "/payment/acknowledge")) {
            return acknowledgePayment(c);
        }
        if (c.is("POST", "/payment/transfer")) {
            // An in-app transfer to a co-rider (PaymentRequest: payeeId, amount, data), kept as a "transfer" event.
            if (c.str("payeeId") == null || c.num("amount") == null || c.num("amount") <= 0) {
                throw new HttpError(HTTP_BAD_REQUEST, "payeeId and an amount above 0 are required");
            }
            // The amount moves from the payer's recharged wallet balance to the payee's.
            Map<String, Object> payer = users.get(c.userId);
            Map<String, Object> payee = users.get(c.str("payeeId"));
            double amount = c.num("amount").doubleValue();
            double balance = walletBalance(payer);
            if (payee == null) {
                throw new HttpError(HTTP_NOT_FOUND, "No such payee");
            }
            if (balance < amount) {
                throw new HttpError(HTTP_PAYMENT_REQUIRED, "Not enough wallet balance");
            }
            payer.put("currentRechargedBalance", balance - amount);
            payee.put("currentRechargedBalance", walletBalance(payee) + amount);
            Map<String, Object> transfer = event(c.userId, "transfer", c.body);
            transfer.put("message", "Transfer of " + c.str("amount") + " sent");
            return transfer;
        }
        if (c.is("GET", "/passes")) {
            // The ride passes on offer (PassFragment), the same for every trip or route.
            return GSON.fromJson(RIDE_PASSES, List.class);
        }
        // ---- redeeming the referral balance (RedeemListFragment, RedeemDetailsFragment) ----
        if (c.is("GET", "/wallet/redeem/modes")) {
            return REDEEM_MODES;
        }
        if (c.is("POST", "/wallet/redeem")) {
            // The amount leaves the user's redeemable balance (userDetails), within the chosen mode's limits.
            Map<String, Object> user = (Map<String, Object>) users.get(c.userId).computeIfAbsent("userDetails", k -> new LinkedHashMap<>());
            Map<String, Object> mode = null;
            for (Map<String, Object> m : REDEEM_MODES) {
                if (m.get("id").equals(c.str("mode"))) mode = m;
            }
            Double amount = c.num("amount");
            if (mode == null || amount == null) {
                throw new HttpError(HTTP_BAD_REQUEST, "mode and amount are required");
            }
            Map<?, ?> limits = (Map<?, ?>) mode.get("redeemLimits");
            double balance = user.get("redeemableReferralBalance") instanceof Number ? ((Number) user.get("redeemableReferralBalance")).doubleValue() : 0;
            if (amount < ((Number) limits.get("min")).doubleValue() || amount > ((Number) limits.get("max")).doubleValue() || amount > balance) {
                throw new HttpError(422, "Amount outside the redeem limits or the balance");
            }
            user.put("redeemableReferralBalance", balance - amount);
            return event(c.userId, "redeem", c.body);
        }
        if (c.is("GET", "/payment/transactions")) {
            List<Map<String, Object>> all = paymentsOf(c.userId, c.str("searchWord"));
            int page = c.num("pageIndex") == null ? 0 : c.num("pageIndex").intValue();
            int size = c.num("pageSize") == null ? 20 : c.num("pageSize").intValue();
            int from = Math.min(page * size, all.size());
            return new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
        }
        // ---- rides ----
        if (c.is("POST", "/ride") || c.is("POST", "/ride/post")) {
            return postRide(c, null);
        }
        if (c.is("GET", "/ride/preference")) {
            for (Map<String, Object> ride : rides.values()) {
                if (c.userId.equals(ride.get("userId")) && ride.get("ridePreferenceId") != null) {
                    return ride;
                }
            }
            // No preference yet is an answer, not a failure: RideMapper reads "no data" from a status other than 1.
            return new Envelope().with("status", 0).with("message", "No ride preference saved");
        }
        if (c.is("POST", "/ride/preference")) {
            return postRidePreference(c, null);
        }
        if (c.is("PATCH", "/ride/preference/([^/]+)")) {
            return postRidePreference(c, c.match.group(1));
        }
        if (c.is("PATCH", "/ride/([^/]+)")) {
            return postRide(c, c.match.group(1));
        }
        if (c.is("GET", "/ride/tmc")) {
            return transportModes(c);
        }
        if (c.is("POST", "/api/location")) {
            Map<String, Object> location = new LinkedHashMap<>(c.body);
            location.put("userId", c.userId);
            location.put("receivedAt", System.currentTimeMillis());
            locations.put(c.userId, location);
            return location;
        }
        if (c.is("POST", "/api/matches/list/(\\d+)") || c.is("GET", "/api/matches/list/(\\d+)")) {
            if (c.str("tripId") != null && c.num("startLat") == null && c.str("homeCity") == null) {
                return tripMatches(c);
            }
            return new Envelope().with("result", searchRides(c));
        }
        if (c.is("GET", "/ride/list/(upcoming|recurring|completed|other)")) {
            return userRides(c.userId, c.match.group(1), c.num("startIndex"), c.num("count"));
        }
        if (c.is("POST", "/api/requests/list")) {
            return rideRequests(c);
        }
        if (c.is("POST", "/request")) {
            // The app reads the created request from "requests", as for a bulk request.
            return Collections.singletonMap("requests",
                    Collections.singletonList(createRequest(c.userId, c.str("rideId"), "pending", c.body)));
        }
        if (c.is("POST", "/request/bulk")) {
            List<Object> created = new ArrayList<>();
            Object ids = c.body.get("rideIds");
            if (!(ids instanceof List)) {
                throw new HttpError(HTTP_BAD_REQUEST, "rideIds is required");
            }
            for (Object id : (List<?>) ids) {
                // A ride's own entry of "requests" (userTripId, matchedUserTripId...) goes with it.
                Map<String, Object> entry = new LinkedHashMap<>(c.body);
                entry.remove("requests");
                if (c.body.get("requests") instanceof List) {
                    for (Object one : (List<?>) c.body.get("requests")) {
                        if (one instanceof Map && String.valueOf(id).equals(String.valueOf(((Map<?, ?>) one).get("rideId")))) {
                            entry.putAll((Map<String, Object>) one);
                        }
                    }
                }
                created.add(createRequest(c.userId, String.valueOf(id), "pending", entry));
            }
            return Collections.singletonMap("requests", created);
        }
        if (c.is("POST", "/request/instant-confirm")) {
            // Booked at once: "accepted", the status the app's ride cards and "Request all" read as booked.
            return createRequest(c.userId, c.str("rideId"), "accepted", c.body);
        }
        if (c.is("GET", "/request/user-trip/([^/]+)/pending-requests")) {
            String tripId = c.match.group(1);
            List<Object> pending = new ArrayList<>();
            for (Map<String, Object> r : requests.values()) {
                if (tripId.equals(r.get("rideId")) && "pending".equals(r.get("status"))) {
                    pending.add(r);
                }
            }
            return pending;
        }
        if (c.is("PATCH", "/request/user-trip/([^/]+)/cancel")) {
            Map<String, Object> ride = ride(c.match.group(1));
            ride.put("status", "cancelled");
            return ride;
        }
        if (c.is("PATCH", "/request/([^/]+)/(accept|acknowledge|confirm|decline|cancel)")) {
            return updateRequest(c.userId, c.match.group(1), c.match.group(2), c.body);
        }
        if (c.is("GET", "/request/([^/]+)/(location-arrival|remind-location)")) {
            Map<String, Object> request = request(c.match.group(1));
            return event(c.userId, c.match.group(2), Collections.singletonMap("requestId", request.get("requestId")));
        }
        if (c.is("POST", "/payment/reminder")) {
            // A driver reminds a co-rider (matchedUserId) to pay for the ride of request "id".
            Map<String, Object> request = request(c.str("id"));
            notifyUser(c.str("matchedUserId"), "payment_reminder", "Please pay for your ride", request);
            Map<String, Object> reminder = event(c.userId, "payment-reminder", c.body);
            reminder.put("message", "Payment reminder sent");
            return reminder;
        }
        if (c.is("POST", "/ride/review")) {
            // The review's userId names the co-rider reviewed; the reviewer is kept beside it.
            Map<String, Object> review = event(c.userId, "review", c.body);
            review.put("reviewerId", c.userId);
            review.put("userId", c.body.get("userId"));
            return review;
        }
        if (c.is("POST", "/ride/(start|complete)")) {
            String rideId = c.str("rideId") != null ? c.str("rideId") : c.str("tripId");
            Map<String, Object> ride = ride(rideId);
            ride.put("status", "start".equals(c.match.group(1)) ? "started" : "completed");
            return ride;
        }
        if (c.is("POST", "/ride/emergency-request") || c.is("POST", "/ride/cabpool/booking")) {
            return event(c.userId, c.path, c.body);
        }
        // ---- chat ----
        if (c.is("POST", "/api/v2/chat-messages/send") || c.is("POST", "/chat/messages")) {
            return storeMessage(c.userId, c.body);
        }
        if (c.is("POST", "/api/v2/chat-messages/sendPendingChats")) {
            List<Object> stored = new ArrayList<>();
            Object pending = c.body.get("pendingChats");
            if (pending instanceof List) {
                for (Object item : (List<?>) pending) {
                    if (item instanceof Map) {
                        Map<String, Object> message = new HashMap<>((Map<String, Object>) item);
                        message.putIfAbsent("fromUserId", c.body.get("fromUserId"));
                        stored.add(storeMessage(c.userId, message));
                    }
                }
            }
            return stored;
        }
        if (c.is("POST", "/api/v2/chat-messages/fetch")) {
            Map<String, Object> byId = new LinkedHashMap<>();
            for (Map<String, Object> m : conversation(c)) {
                // The legacy chat screen reads updateAt as a UTC date string, as the recent chats give it.
                Map<String, Object> copy = new LinkedHashMap<>(m);
                copy.put("updateAt", ISO_MILLIS.format(java.time.Instant.ofEpochMilli((Long) m.get("updateAt"))));
                byId.put((String) m.get("chatId"), copy);
            }
            return new Envelope().with("messages", byId);
        }
        if (c.is("GET", "/chat/v2/messages")) {
            return conversation(c);
        }
        if (c.is("POST", "/api/v2/get-user-recent-chat-list")) {
            return recentChats(c.userId);
        }
        if (c.path.startsWith("/smart/")) {
            return smart(c);
        }
        if (c.path.startsWith("/smeet/")) {
            return smeet(c);
        }
        throw new HttpError(HTTP_NOT_FOUND, "No such path: " + c.method + " " + c.path);
    }

    // ---- carpool report pages (the app's web views load them without a token) ----

    /**
     * The carpool report page of a user (/report/<its id in Base64>) or of a company
     * (/report/company?eid=<its external client id in URL-safe Base64>): rides posted, completed
     * and shared with co-riders (accepted requests).
     */
    private String reportPage(Call c) throws HttpError {
        boolean company = c.match.group(1).equals("company");
        String key = new String(company ? java.util.Base64.getUrlDecoder().decode(c.query.getOrDefault("eid", ""))
                : java.util.Base64.getMimeDecoder().decode(c.match.group(1)), StandardCharsets.UTF_8);
        List<Object> members = new ArrayList<>();
        for (Map<String, Object> user : users.values()) {
            if (key.equals(user.get(company ? "externalClientId" : "userId"))) {
                members.add(user.get("userId"));
            }
        }
        if (members.isEmpty()) {
            throw new HttpError(HTTP_NOT_FOUND, "No carpool report for " + key);
        }
        int posted = 0;
        int completed = 0;
        int shared = 0;
        for (Map<String, Object> ride : rides.values()) {
            if (members.contains(ride.get("userId"))) {
                posted++;
                completed += "completed".equals(ride.get("status")) ? 1 : 0;
            }
        }
        for (Map<String, Object> request : requests.values()) {
            if ("accepted".equals(request.get("status"))
                    && (members.contains(request.get("fromUserId")) || members.contains(request.get("toUserId")))) {
                shared++;
            }
        }
        Map<String, Object> user = users.get(members.get(0));
        String title = company ? key + ": " + members.size() + " colleagues"
                : java.util.Objects.toString(user.get("firstName"), "") + " " + java.util.Objects.toString(user.get("lastName"), "");
        return "<html><head><meta name='viewport' content='width=device-width'><title>Carpool report</title></head>"
                + "<body><h1>Carpool report</h1><h2>" + title + "</h2><p>Rides posted: " + posted + "</p><p>Rides completed: "
                + completed + "</p><p>Rides shared with co-riders: " + shared + "</p></body></html>";
    }

    // ---- sMeet matches ----

    private final Map<String, String> matchStatuses = new LinkedHashMap<>();

    /**
     * sMeet: the other users whose activities include the requested one (all others when none is
     * named), paged by offset and limit, each with the status the user gave them (CONNECT, ...).
     */
    private Object smeet(Call c) throws HttpError {
        if (c.is("GET", "/smeet/matches")) {
            String activity = c.query.get("activity");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> entry : users.entrySet()) {
                Map<String, Object> user = entry.getValue();
                Object activities = user.get("activities");
                boolean shares = activity == null || activity.isEmpty()
                        || (activities instanceof List && ((List<?>) activities).contains(activity));
                // Only users with a location (sign-up's sNeighbourLocation, [lng, lat]) are neighbours.
                if (entry.getKey().equals(c.userId) || !shares || user.get("sNeighbourLocation") == null) {
                    continue;
                }
                Map<String, Object> match = new LinkedHashMap<>();
                match.put("matchId", entry.getKey());
                match.put("userId", entry.getKey());
                match.put("firstName", user.get("firstName"));
                match.put("lastName", user.get("lastName"));
                match.put("imageUrl", user.get("imageUrl"));
                match.put("location", user.get("sNeighbourLocation"));
                match.put("status", matchStatuses.get(c.userId + "/" + entry.getKey()));
                found.add(match);
            }
            int offset = c.num("offset") == null ? 0 : Math.max(0, c.num("offset").intValue());
            int limit = c.num("limit") == null || c.num("limit").intValue() <= 0 ? SMART_PAGE_SIZE : c.num("limit").intValue();
            List<Map<String, Object>> page = new ArrayList<>(
                    found.subList(Math.min(offset, found.size()), Math.min(offset + limit, found.size())));
            return new Envelope().with("matches", page).with("totalCount", found.size());
        }
        if (c.is("POST", "/smeet/matches/status")) {
            String matchId = c.str("matchId");
            String status = c.str("status");
            if (matchId == null || status == null) {
                throw new HttpError(HTTP_BAD_REQUEST, "matchId and status are required");
            }
            matchStatuses.put(c.userId + "/" + matchId, status);
            return new Envelope().with("matchId", matchId).with("matchStatus", status);
        }
        throw new HttpError(HTTP_NOT_FOUND, "No such path: " + c.method + " " + c.path);
    }

    /** Ride passes: the pass, its plans and the checkout's payment summary for buying it (PaymentDetail). */
    private static final String RIDE_PASSES = "[{\"id\":\"rides10\",\"title\":\"10 rides pass\",\"passType\":{\"type\":\"custom\"},"
            + "\"subscriptionPlans\":[{\"id\":\"rides10\",\"title\":\"10 rides\",\"totalPayableAmount\":450.0,\"isSelected\":true}],"
            + "\"paymentDetail\":{\"paymentSummary\":{\"paymentSummaryType\":\"voucher\","
            + "\"paymentData\":{\"id\":\"rides10\",\"type\":\"buy_voucher\",\"amount\":450.0,\"totalPayableAmount\":450.0},"
            + "\"paymentSummaryUIModel\":{\"title\":\"10 rides pass\",\"PaymentSummary\":{\"summaryItems\":[{\"title\":\"10 rides pass\",\"value\":\"voucher\"}],"
            + "\"totalPaybleAmount\":{\"title\":\"Total payable ₹450.0\"}},"
            + "\"TermsAndConditions\":{\"plans\":[\"Valid for 30 days\"]}}}}}]";

    /** The ways the referral balance can be redeemed (PaymentMode: id, title, redeemLimits). */
    private static final List<Map<String, Object>> REDEEM_MODES = List.of(
            Map.of("id", "bank", "title", "Bank transfer", "redeemLimits", Map.of("min", 100, "max", 1000)),
            Map.of("id", "upi", "title", "UPI", "redeemLimits", Map.of("min", 50, "max", 500)));

    /** The subscription plans and features the app's subscription and checkout screens show. */
    private static final String SUBSCRIPTION_PLANS = "{\"title\":\"soldaRio Prime\",\"Description\":\"Unlimited carpool matches\","
            + "\"prefixTitle\":\"Upgrade to\",\"validityDescription\":\"Monthly or quarterly, renewed until you cancel\","
            + "\"paymentSummaryType\":\"subscription\",\"features\":[{\"details\":[{\"title\":\"Unlimited matches\","
            + "\"description\":\"Request any number of co-riders\"}]}],\"subscriptionPlans\":["
            + "{\"id\":\"monthly\",\"type\":\"MONTHLY\",\"title\":\"Monthly\",\"description\":\"1 month\",\"originalPrice\":\"249\",\"totalPayableAmount\":199.0},"
            + "{\"id\":\"quarterly\",\"type\":\"QUARTERLY\",\"title\":\"Quarterly\",\"description\":\"3 months\",\"originalPrice\":\"699\",\"totalPayableAmount\":499.0}],"
            + "\"summary\":{\"summaryItems\":[{\"title\":\"soldaRio Prime plan\",\"value\":\"subscription\"}]},\"termsAndConditions\":{\"plans\":[\"Renews unless cancelled\"]}}";

    // ---- sMart listings ----

    private static final int SMART_PAGE_SIZE = 20;
    /** The listing form every sub-category uses: title, price, description and at least one photo. */
    private static final String SMART_FORM = "[{\"name\":\"Title\",\"type\":\"text\",\"path\":\"title\"},"
            + "{\"name\":\"Price\",\"type\":\"number\",\"path\":\"price\"},"
            + "{\"name\":\"Description\",\"type\":\"text\",\"path\":\"description\"},"
            + "{\"name\":\"Photos\",\"type\":\"images\",\"path\":\"images\",\"minCount\":1,"
            + "\"errorMessage\":\"Please add a photo\"}]";

    /**
     * The "smartConfig" section of the global config (SmartConfigProvider, CategoryProvider,
     * SmartConfigManager): store tabs, the "I want to" post actions, categories with their
     * sub-categories and form URLs, and the metadata URL.
     */
    private Map<?, ?> smartConfig() {
        String form = baseUrl() + "smart/forms/";
        String json = "{'metadataUrl':'" + baseUrl() + "smart/metadata','title':'I want to',"
                + "'tabs':[{'id':'vehicles','title':'Vehicles','searchHint':'Search vehicles'},"
                + "{'id':'items','title':'Items','searchHint':'Search items'}],"
                + "'postActions':[{'type':'sell','displayName':'Sell','categories':['vehicles','items']},"
                + "{'type':'rent_out','displayName':'Rent out','categories':['vehicles']}],"
                + "'categories':{'title':'Choose a category','items':{"
                + "'vehicles':{'id':'vehicles','displayName':'Vehicles','subCategories':{'title':'Choose a type','items':["
                + "{'id':'car','displayName':'Car','formConfig':{'sell':'" + form + "sell','rent_out':'" + form + "rent_out'}},"
                + "{'id':'bike','displayName':'Bike','formConfig':{'sell':'" + form + "sell','rent_out':'" + form + "rent_out'}}]}},"
                + "'items':{'id':'items','displayName':'Items','subCategories':{'title':'Choose a type','items':["
                + "{'id':'furniture','displayName':'Furniture','formConfig':{'sell':'" + form + "sell'}}]}}}}}";
        return GSON.fromJson(json, Map.class);
    }
    private final Map<String, Map<String, Object>> listings = new LinkedHashMap<>();

    /**
     * The sMart store: listings the app posts (JSON), their photos (multipart), edits and removes (status INACTIVE with a
     * reason); the buy list and search page through the others' active listings, filtered by
     * the query parameters that name a listing field (type, category, subCategory; a comma list
     * accepts any of its values) and, for search, by the words of "searchKeyword" (or "query") in
     * the title, name or description.
     */
    private Object smart(Call c) throws HttpError {
        if (c.is("POST", "/smart/listings")) {
            String id = UUID.randomUUID().toString();
            Map<String, Object> listing = new LinkedHashMap<>(c.body);
            listing.put("id", id);
            listing.put("vehicleId", id);
            listing.put("userId", c.userId);
            listing.put("status", "ACTIVE");
            smartShown(listing);
            listings.put(id, listing);
            return listing;
        }
        if (c.is("PUT", "/smart/listings/([^/]+)") || c.is("POST", "/smart/listings/([^/]+)/remove")) {
            Map<String, Object> listing = listings.get(c.match.group(1));
            if (listing == null) {
                throw new HttpError(HTTP_NOT_FOUND, "No such listing: " + c.match.group(1));
            }
            if (!c.userId.equals(listing.get("userId"))) {
                throw new HttpError(HTTP_FORBIDDEN, "Not your listing");
            }
            if (c.method.equals("PUT")) {
                listing.putAll(c.body);
                listing.put("id", c.match.group(1));
                listing.put("userId", c.userId);
                smartShown(listing);
                return listing;
            }
            listing.put("status", "INACTIVE");
            listing.put("reason", c.body.get("reason"));
            return new Envelope().with("vehicle", listing);
        }
        if (c.is("POST", "/smart/images/([^/]+)")) {
            if (c.files.isEmpty()) {
                throw new HttpError(HTTP_BAD_REQUEST, "No image in the request");
            }
            String id = UUID.randomUUID().toString();
            images.put(id, c.files.values().iterator().next());
            Map<String, Object> uploaded = new LinkedHashMap<>();
            uploaded.put("url", baseUrl() + "images/" + id);
            uploaded.put("imageable", c.match.group(1));
            uploaded.put("id", c.str("id"));
            return new Envelope().with("body", uploaded);
        }
        if (c.is("GET", "/smart/mylistings")) {
            List<Map<String, Object>> own = new ArrayList<>();
            for (Map<String, Object> listing : listings.values()) {
                if (c.userId.equals(listing.get("userId")) && "ACTIVE".equals(listing.get("status"))) {
                    own.add(listing);
                }
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("total", own.size());
            page.put("listings", smartPage(own, c));
            return new Envelope().with("page", page);
        }
        if (c.is("GET", "/smart/listings(/search)?")) {
            boolean search = c.match.group(1) != null;
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> listing : listings.values()) {
                if (!c.userId.equals(listing.get("userId")) && "ACTIVE".equals(listing.get("status"))
                        && smartMatches(listing, c, search)) {
                    // The owner as the card and chat read it: "seller" (BuyStoreFragment), "user" (cards, details).
                    Map<String, Object> owner = users.getOrDefault(listing.get("userId"), Map.of()), shown = new LinkedHashMap<>(listing);
                    Map<String, Object> seller = new LinkedHashMap<>(Map.of("id", listing.get("userId")));
                    for (String key : new String[] {"firstName", "lastName", "imageUrl"}) {
                        seller.put(key, owner.get(key));
                    }
                    seller.put("profileImage", owner.get("imageUrl"));
                    shown.put("seller", seller);
                    shown.put("user", seller);
                    found.add(shown);
                }
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("totalCount", found.size());
            page.put("items", smartPage(found, c));
            return new Envelope().with("page", page);
        }
        throw new HttpError(HTTP_NOT_FOUND, "No such path: " + c.method + " " + c.path);
    }

    /**
     * What a listing shows from what it was posted with: its price line ("subtitle": the currency
     * symbol and a whole price without decimals) and its uploaded photos, the first as "imageUrl"
     * (card) and "coverImageUrl" (details), all as "media" (details carousel).
     */
    private static void smartShown(Map<String, Object> listing) {
        Object price = listing.get("price");
        if (price instanceof Double && (Double) price == Math.rint((Double) price)) {
            price = ((Double) price).longValue();
            listing.put("price", price);
        }
        listing.put("subtitle", price == null ? null : listing.getOrDefault("currencySymbol", "") + String.valueOf(price));
        Object images = listing.get("images");
        Object first = images instanceof List && !((List<?>) images).isEmpty() ? ((List<?>) images).get(0) : null;
        Object url = first instanceof Map ? ((Map<?, ?>) first).get("label") : null;
        listing.put("imageUrl", url);
        listing.put("coverImageUrl", url);
        listing.put("media", images);
    }

    private static List<Map<String, Object>> smartPage(List<Map<String, Object>> all, Call c) {
        int offset = c.num("offset") == null ? 0 : Math.max(0, c.num("offset").intValue());
        return new ArrayList<>(all.subList(Math.min(offset, all.size()), Math.min(offset + SMART_PAGE_SIZE, all.size())));
    }

    private static boolean smartMatches(Map<String, Object> listing, Call c, boolean search) {
        for (Map.Entry<String, String> filter : c.query.entrySet()) {
            String key = filter.getKey();
            if (key.equals("offset") || key.equals("query") || key.equals("searchKeyword")) {
                continue;
            }
            // A comma-separated filter ("sell,rent_out") accepts any of its values.
            boolean accepted = false;
            for (String value : filter.getValue().split(",")) {
                Object field = listing.get(key);
                if (field instanceof Map) {
                    Map<?, ?> ref = (Map<?, ?>) field;
                    accepted |= value.equals(String.valueOf(ref.get("id")))
                            || value.equalsIgnoreCase(String.valueOf(ref.get("label")));
                } else {
                    accepted |= field != null && value.equalsIgnoreCase(String.valueOf(field));
                }
            }
            if (!accepted) {
                return false;
            }
        }
        String query = c.query.get("searchKeyword") != null ? c.query.get("searchKeyword") : c.query.get("query");
        if (search && query != null && !query.isBlank()) {
            String text = (listing.get("title") + " " + listing.get("name") + " " + listing.get("description")).toLowerCase();
            for (String word : query.toLowerCase().split("\\s+")) {
                if (!text.contains(word)) {
                    return false;
                }
            }
        }
        return true;
    }

    // ---- auth ----

    private static String phoneKey(String countryCode, String phoneNumber) {
        String code = countryCode == null ? "" : countryCode.replace("+", "");
        return code + ":" + (phoneNumber == null ? "" : phoneNumber.replaceAll("[^0-9]", ""));
    }

    private Object requestOtp(Call c) throws HttpError {
        String phone = c.str("phoneNumber") != null ? c.str("phoneNumber") : c.str("mobile");
        if (phone == null || phone.replaceAll("[^0-9]", "").length() < 6) {
            throw new HttpError(HTTP_BAD_REQUEST, "A valid phoneNumber is required");
        }
        String otp = String.format("%04d", random.nextInt(10000));
        String key = phoneKey(c.str("countryCode"), phone);
        otps.put(key, otp);
        System.out.println("[backend stand-in] OTP for " + key + ": " + otp);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("otpSent", true);
        result.put("phoneNumber", phone);
        return result;
    }

    private Object verifyOtp(Call c) throws HttpError {
        String phone = c.str("phoneNumber") != null ? c.str("phoneNumber") : c.str("mobile");
        String key = phoneKey(c.str("countryCode"), phone);
        String expected = otps.get(key);
        String given = c.str("otp") != null ? c.str("otp") : c.str("code");
        if (expected == null || !expected.equals(given)) {
            throw new HttpError(HTTP_UNAUTHORIZED, "Invalid OTP");
        }
        otps.remove(key);
        String userId = userIdByPhone.get(key);
        if (userId == null) {
            userId = UUID.randomUUID().toString();
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("userId", userId);
            user.put("objectId", userId);
            user.put("phoneNumber", phone);
            user.put("countryCode", c.str("countryCode"));
            user.put("dialingCode", c.str("countryCode"));
            // The currency the app puts before a user's prices, which it reads from the user's "cost": dollars for a US number.
            user.put("cost", Collections.singletonMap("currencySymbol", key.startsWith("1:") ? "$" : "\u20b9"));
            user.put("phoneVerified", true);
            // Every user has an external client id (the app reads it as given): their own until a verified work email names the company.
            user.put("externalClientId", userId);
            // No payout account saved yet (PayoutDetailFragment reads the list).
            user.put("bankAccounts", new ArrayList<>());
            users.put(userId, user);
            userIdByPhone.put(key, userId);
        }
        String token = UUID.randomUUID().toString();
        userIdByToken.put(token, userId);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("token", token);
        result.put("user", users.get(userId));
        return result;
    }

    // ---- user ----

    /** A date as the app's Gson writes it (or ISO), in the UTC ISO form with milliseconds; unchanged if unreadable. */
    private static String isoDate(String date) {
        try {
            return ISO_MILLIS.format(GSON.fromJson(GSON.toJson(date), java.util.Date.class).toInstant());
        } catch (JsonSyntaxException e) {
            return date;
        }
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> settingsOf(String userId) {
        Map<String, Object> user = users.get(userId);
        Object settings = user.get("settings");
        if (!(settings instanceof Map)) {
            settings = new LinkedHashMap<String, Object>();
            user.put("settings", settings);
        }
        return (Map<String, Object>) settings;
    }

    private List<Object> friendsOf(String userId) {
        List<Object> friends = new ArrayList<>();
        for (Map<String, Object> m : messages) {
            Object other = userId.equals(m.get("fromUserId")) ? m.get("toUserId")
                    : userId.equals(m.get("toUserId")) ? m.get("fromUserId") : null;
            Map<String, Object> user = other == null ? null : users.get(String.valueOf(other));
            if (user != null && !friends.contains(user)) {
                friends.add(user);
            }
        }
        return friends;
    }

    /** The fields of a user other users may see. */
    private static Map<String, Object> publicProfile(Map<String, Object> user) {
        Map<String, Object> profile = new LinkedHashMap<>(user);
        profile.remove("phoneNumber");
        profile.remove("settings");
        profile.remove("payoutDetail");
        // A user held here is an active one (the chat screen's profile header opens only such a user).
        profile.put("isActiveUser", true);
        return profile;
    }

    /**
     * Google sign-in and sign-up: the ID token cannot be checked against Google from here, so the
     * attempt is recorded and nobody is signed in or up.
     */
    private Map<String, Object> googleAuth(Call c, boolean signUp) throws HttpError {
        String idToken = c.str("idToken");
        if (idToken == null || idToken.isEmpty()) {
            throw new HttpError(HTTP_BAD_REQUEST, "idToken is required");
        }
        Map<String, Object> attempt = new LinkedHashMap<>(c.body);
        attempt.remove("idToken");
        event(null, signUp ? "google-signup" : "google-signin", attempt);
        throw new HttpError(HTTP_UNAUTHORIZED, "Google sign-in could not be verified. Please continue with your phone number.");
    }

    /** The companies of the verified work emails, one per mail domain. */
    private List<Object> companies() {
        Map<String, Object> byDomain = new LinkedHashMap<>();
        for (Map<String, Object> user : users.values()) {
            Object email = user.get("workEmail");
            if (Boolean.TRUE.equals(user.get("isEmailVerified")) && email != null && String.valueOf(email).contains("@")) {
                String domain = String.valueOf(email).substring(String.valueOf(email).indexOf('@') + 1).toLowerCase();
                String name = domain.contains(".") ? domain.substring(0, domain.indexOf('.')) : domain;
                Map<String, Object> company = new LinkedHashMap<>();
                company.put("name", name);
                company.put("companyName", name);
                company.put("domain", domain);
                company.put("emailFormat", emailFormat(user, String.valueOf(email).substring(0, String.valueOf(email).indexOf('@'))));
                byDomain.putIfAbsent(domain, company);
            }
        }
        return new ArrayList<>(byDomain.values());
    }

    /** The address formats the work-email screen composes (WorkEmailViewModel.buildEmailAddress). */
    private static final String[] EMAIL_FORMATS = {"firstName.lastName", "firstName_lastName", "firstNamelastName",
            "lastName.firstName", "lastName_firstName", "lastNamefirstName", "firstName.lastNameInitial",
            "firstName_lastNameInitial", "firstNamelastNameInitial", "firstNameInitial.lastName",
            "firstNameInitial_lastName", "firstNameInitiallastName", "firstName", "lastName"};

    /** The format that gives the local part of the user's verified address from their names, or null. */
    private static String emailFormat(Map<String, Object> user, String localPart) {
        String first = String.valueOf(user.get("firstName")).toLowerCase();
        String last = String.valueOf(user.get("lastName")).toLowerCase();
        for (String format : EMAIL_FORMATS) {
            String built = format.replace("firstNameInitial", first.substring(0, Math.min(1, first.length())))
                    .replace("lastNameInitial", last.substring(0, Math.min(1, last.length())))
                    .replace("firstName", first).replace("lastName", last);
            if (built.equals(localPart.toLowerCase())) {
                return format;
            }
        }
        return null;
    }

    private Map<String, Object> storeImages(Call c) throws HttpError {
        if (c.files.isEmpty()) {
            throw new HttpError(HTTP_BAD_REQUEST, "No image in the request");
        }
        Map<String, Object> urls = new LinkedHashMap<>();
        for (Map.Entry<String, byte[]> file : c.files.entrySet()) {
            String id = UUID.randomUUID().toString();
            images.put(id, file.getValue());
            urls.put(file.getKey(), baseUrl() + "images/" + id);
        }
        Map<String, Object> user = users.get(c.userId);
        Object first = urls.values().iterator().next();
        user.put("imageUrl", first);
        user.put("images", urls);
        return urls;
    }

    /** Which of the sent contacts are users here, by phone number. */
    private List<Object> syncContacts(Call c) {
        List<Object> known = new ArrayList<>();
        Object contacts = c.body.get("contacts");
        if (contacts instanceof List) {
            users.get(c.userId).put("contacts", contacts);
            for (Object contact : (List<?>) contacts) {
                if (!(contact instanceof Map)) {
                    continue;
                }
                Object number = ((Map<?, ?>) contact).get("phoneNumber");
                String digits = number == null ? "" : String.valueOf(number).replaceAll("[^0-9]", "");
                for (Map<String, Object> user : users.values()) {
                    String phone = String.valueOf(user.get("phoneNumber")).replaceAll("[^0-9]", "");
                    if (!digits.isEmpty() && !c.userId.equals(user.get("userId")) && (digits.endsWith(phone) && !phone.isEmpty())) {
                        known.add(publicProfile(user));
                    }
                }
            }
        }
        return known;
    }

    /**
     * A payment order. There is no gateway here: an order is only ever "created" and an
     * acknowledgement leaves it unpaid.
     */
    private Map<String, Object> initiatePayment(Call c) {
        Map<String, Object> payment = new LinkedHashMap<>(c.body);
        String orderId = UUID.randomUUID().toString();
        payment.put("orderId", orderId);
        payment.put("userId", c.userId);
        payment.put("transactionType", c.path.contains("emandate") ? "emandate" : payment.getOrDefault("transactionType", "payment"));
        payment.put("status", "created");
        payment.put("createdAt", System.currentTimeMillis());
        // The transaction history reads when it was made as an ISO time (ItemViewModel3.timestamp).
        payment.put("timestamp", ISO_MILLIS.format(java.time.Instant.now()));
        // A ride's payment (a co-rider paying for request "requestId") costs the ride's price per seat.
        Map<String, Object> request = c.str("requestId") == null ? null : requests.get(c.str("requestId"));
        if (payment.get("amount") == null && request != null) {
            payment.put("amount", rides.getOrDefault(String.valueOf(request.get("rideId")), Collections.emptyMap()).getOrDefault("pricePerSeat", 0));
        }
        // The gateway the order goes to (the app's choice, else Razorpay) and its amount and key.
        String gateway = String.valueOf(payment.getOrDefault("subType", "razorpay"));
        payment.put("txnId", orderId);
        payment.put("subType", gateway);
        payment.put("transactionType", payment.getOrDefault("type", payment.get("transactionType")));
        payment.put("deductions", Map.of(gateway, payment.getOrDefault("amount", 0)));
        payment.put("data", Map.of("clientSecret", gateway.equals("stripe") ? "pi_" + orderId + "_secret" : "rzp_test_standin"));
        payment.put("mid", "soldario_standin");
        payment.put("sourceTxnToken", "txn_token_" + orderId);
        payments.put(orderId, payment);
        return payment;
    }

    private Map<String, Object> acknowledgePayment(Call c) throws HttpError {
        // The app names the order by its txnId (the same as its orderId here).
        String orderId = c.str("orderId") != null ? c.str("orderId") : c.str("txnId");
        Map<String, Object> payment = payments.get(orderId);
        if (payment == null || !c.userId.equals(payment.get("userId"))) {
            throw new HttpError(HTTP_NOT_FOUND, "No such payment order: " + orderId);
        }
        payment.put("acknowledgedAt", System.currentTimeMillis());
        payment.put("status", "unpaid");
        // No gateway ever reports the money received here.
        throw new HttpError(HTTP_PAYMENT_REQUIRED, "Payment not received for order " + orderId);
    }

    /** Refunds the user's paid payment for the ride; as nothing is ever paid here, none is found. */
    private Map<String, Object> refundPayment(Call c) throws HttpError {
        String tripId = c.str("tripId");
        String coRiderTripId = c.str("coRiderTripId");
        for (Map<String, Object> payment : payments.values()) {
            boolean sameRide = tripId != null && (tripId.equals(payment.get("tripId")) || tripId.equals(payment.get("userTripId")))
                    && (coRiderTripId == null || coRiderTripId.equals(payment.get("coRiderTripId")) || coRiderTripId.equals(payment.get("matchedUserTripId")));
            if (c.userId.equals(payment.get("userId")) && sameRide && "paid".equals(payment.get("status"))) {
                payment.put("status", "refunded");
                payment.put("refundedAt", System.currentTimeMillis());
                return payment;
            }
        }
        throw new HttpError(HTTP_CONFLICT, "No paid payment to refund for this ride");
    }

    private List<Map<String, Object>> paymentsOf(String userId, String searchWord) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> payment : payments.values()) {
            if (userId.equals(payment.get("userId")) && (searchWord == null || searchWord.isEmpty()
                    || payment.toString().toLowerCase().contains(searchWord.toLowerCase()))) {
                mine.add(0, payment);
            }
        }
        return mine;
    }

    // ---- rides ----

    private Map<String, Object> postRide(Call c, String tripId) throws HttpError {
        // The post-ride card sends its places as [lng, lat] pairs (startLocation/endLocation).
        for (String end : new String[] {"start", "end"}) {
            Object point = c.body.get(end + "Location");
            if (c.num(end + "Lat") == null && point instanceof List && ((List<?>) point).size() == 2) {
                c.body.put(end + "Lng", ((List<?>) point).get(0));
                c.body.put(end + "Lat", ((List<?>) point).get(1));
            }
        }
        for (String key : new String[] {"startLat", "startLng", "endLat", "endLng"}) {
            if (c.num(key) == null) {
                throw new HttpError(HTTP_BAD_REQUEST, key + " is required");
            }
        }
        if (tripId != null) {
            // An edit from the post card (RideApi.updateTrip): the user's own ride takes the fields sent.
            Map<String, Object> ride = ride(tripId);
            if (!c.userId.equals(ride.get("userId"))) {
                throw new HttpError(HTTP_FORBIDDEN, "Not your ride");
            }
            ride.putAll(c.body);
            ride.put("tripId", tripId);
            datedRide(ride);
            return ride;
        }
        Map<String, Object> ride = new LinkedHashMap<>(c.body);
        datedRide(ride);
        String rideId = UUID.randomUUID().toString();
        ride.put("rideId", rideId);
        ride.put("tripId", rideId);
        // The home screens read a posted ride's id as "_id" (onRidePosted).
        ride.put("_id", rideId);
        ride.put("userId", c.userId);
        ride.put("status", "active");
        ride.put("createdAt", System.currentTimeMillis());
        rides.put(rideId, ride);
        return ride;
    }

    /**
     * A ride's time as the app's readers parse it (My rides sorts on "date", the matches store
     * "tripDate"; both with milliseconds): the time sent ("tripDate", else "date"), else now.
     */
    private static void datedRide(Map<String, Object> ride) {
        Object sent = ride.get("tripDate") != null ? ride.get("tripDate") : ride.get("date");
        java.time.Instant at = java.time.Instant.now();
        try {
            at = sent == null ? at : java.time.Instant.parse(String.valueOf(sent));
        } catch (java.time.format.DateTimeParseException e) {
            // A time in another form is taken as now.
        }
        String iso = ISO_MILLIS.format(at);
        ride.put("date", iso);
        ride.put("tripDate", iso);
    }

    /**
     * The ride preference (commute route) the app posts: stored as the user's ride, found by
     * searches on its cities (homeCity/officeCity) or its coordinates when it has them.
     */
    private Map<String, Object> postRidePreference(Call c, String preferenceId) throws HttpError {
        Map<String, Object> ride;
        if (preferenceId == null) {
            if (c.body.get("startAddress") == null || c.body.get("endAddress") == null) {
                throw new HttpError(HTTP_BAD_REQUEST, "startAddress and endAddress are required");
            }
            ride = new LinkedHashMap<>();
            String rideId = UUID.randomUUID().toString();
            ride.put("rideId", rideId);
            ride.put("tripId", rideId);
            ride.put("ridePreferenceId", rideId);
            // Its answer is read as a posted ride's, by "_id" (PostRidesHelper stores the trip).
            ride.put("_id", rideId);
            ride.put("userId", c.userId);
            ride.put("status", "active");
            ride.put("createdAt", System.currentTimeMillis());
            rides.put(rideId, ride);
            // The user's record names the saved preference (the app routes a signed-in user on it);
            // the app's user-update reader (UserRepository.saveUserFromMap) reads ride_preference_id.
            users.get(c.userId).put("ridePreferenceId", rideId);
            users.get(c.userId).put("ride_preference_id", rideId);
        } else {
            ride = ride(preferenceId);
            if (!c.userId.equals(ride.get("userId"))) {
                throw new HttpError(HTTP_FORBIDDEN, "Not your ride preference");
            }
        }
        for (Map.Entry<String, Object> e : c.body.entrySet()) {
            if (!"userId".equals(e.getKey()) && !"rideId".equals(e.getKey())) {
                ride.put(e.getKey(), e.getValue());
            }
        }
        Object enabled = ride.get("enabled");
        ride.put("status", Boolean.FALSE.equals(enabled) ? "disabled" : "active");
        return ride;
    }

    private static boolean sameText(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).trim().equalsIgnoreCase(String.valueOf(b).trim());
    }

    private List<Object> searchRides(Call c) throws HttpError {
        Double startLat = c.num("startLat");
        Double startLng = c.num("startLng");
        Double endLat = c.num("endLat");
        Double endLng = c.num("endLng");
        boolean byPoints = startLat != null && startLng != null && endLat != null && endLng != null;
        if (!byPoints && (c.str("homeCity") == null || c.str("officeCity") == null)) {
            throw new HttpError(HTTP_BAD_REQUEST, "startLat, startLng, endLat and endLng (or homeCity and officeCity) are required");
        }
        // The matches filter the app sends (MatchesFilterState): the walk to the pickup and from the drop
        // (travelDistance.maxDistance, metres) and the time window of the ride's date (dateRange, UTC).
        Map<?, ?> filters = c.body.get("filters") instanceof Map ? (Map<?, ?>) c.body.get("filters") : Collections.emptyMap();
        Map<?, ?> walk = filters.get("travelDistance") instanceof Map ? (Map<?, ?>) filters.get("travelDistance") : Collections.emptyMap();
        Map<?, ?> window = filters.get("dateRange") instanceof Map ? (Map<?, ?>) filters.get("dateRange") : Collections.emptyMap();
        double radius = walk.get("maxDistance") != null ? number(walk.get("maxDistance")) / 1000
                : c.num("radius") != null ? c.num("radius") : DEFAULT_MATCH_RADIUS_KM;
        // A car owner finds riders and a rider car owners: a search naming its userType finds the
        // other role's rides ("RIDER" is a rider, any other userType, none too, a car owner, as the app counts).
        String role = c.str("userType");
        List<Object> matches = new ArrayList<>();
        for (Map<String, Object> ride : rides.values()) {
            if (c.userId.equals(ride.get("userId")) || !"active".equals(ride.get("status"))
                    || role != null && "RIDER".equals(role) == "RIDER".equals(ride.get("userType"))
                    || window.get("startDate") != null && String.valueOf(ride.get("date")).compareTo(String.valueOf(window.get("startDate"))) < 0
                    || window.get("endDate") != null && String.valueOf(ride.get("date")).compareTo(String.valueOf(window.get("endDate"))) > 0) {
                continue;
            }
            boolean found;
            double fromStart = -1;
            double fromEnd = -1;
            if (byPoints && ride.get("startLat") != null && ride.get("endLat") != null) {
                fromStart = distanceKm(startLat, startLng, number(ride.get("startLat")), number(ride.get("startLng")));
                fromEnd = distanceKm(endLat, endLng, number(ride.get("endLat")), number(ride.get("endLng")));
                found = fromStart <= radius && fromEnd <= radius;
            } else {
                found = sameText(c.str("homeCity"), ride.get("homeCity")) && sameText(c.str("officeCity"), ride.get("officeCity"));
            }
            if (found) {
                Map<String, Object> match = new LinkedHashMap<>(ride);
                if (fromStart >= 0) {
                    match.put("pickupDistanceKm", fromStart);
                    match.put("dropDistanceKm", fromEnd);
                }
                match.put("user", users.get(String.valueOf(ride.get("userId"))));
                matches.add(match);
            }
        }
        return matches;
    }

    /** A user's recharged wallet balance; none stored counts as 0. */
    private static double walletBalance(Map<String, Object> user) {
        Object value = user.get("currentRechargedBalance");
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    private static double number(Object value) {
        return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(String.valueOf(value));
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private Map<String, Object> ride(String rideId) throws HttpError {
        Map<String, Object> ride = rideId == null ? null : rides.get(rideId);
        if (ride == null) {
            throw new HttpError(HTTP_NOT_FOUND, "No such ride: " + rideId);
        }
        return ride;
    }

    private Map<String, Object> request(String requestId) throws HttpError {
        Map<String, Object> request = requests.get(requestId);
        if (request == null) {
            throw new HttpError(HTTP_NOT_FOUND, "No such request: " + requestId);
        }
        return request;
    }

    /**
     * Matches of the user's trip "tripId" (the rides list of the app): the rides of the other role
     * (userType) found around the trip's start and end within the filter sent (searchRides), as the app stores them: "userRide", "matches" and "users" by id,
     * "orderList" (also as "order", the key RidesHelper reads), "totalCount" and "transportModes" (modesOf);
     * "startIndex" and "count" page the matches.
     */
    private Map<String, Object> tripMatches(Call c) throws HttpError {
        Map<String, Object> trip = ride(c.str("tripId"));
        Map<String, Object> search = new LinkedHashMap<>();
        for (String key : new String[] {"startLat", "startLng", "endLat", "endLng", "homeCity", "officeCity", "radius", "userType"}) {
            if (trip.get(key) != null) {
                search.put(key, trip.get(key));
            }
        }
        search.put("filters", c.body.get("filters"));
        List<Object> found = searchRides(new Call("POST", c.path, Collections.emptyMap(), search, c.userId));
        int from = c.num("startIndex") == null ? 0 : Math.min(c.num("startIndex").intValue(), found.size());
        int to = c.num("count") == null ? found.size() : Math.min(from + c.num("count").intValue(), found.size());
        Map<String, Object> matches = new LinkedHashMap<>();
        Map<String, Object> people = new LinkedHashMap<>();
        for (Object item : found.subList(from, to)) {
            Map<String, Object> match = new LinkedHashMap<>((Map<String, Object>) item);
            Object user = match.remove("user");
            matches.put(String.valueOf(match.get("tripId")), match);
            // The request between the user's trip and this one, as the user's side sees it.
            for (Map<String, Object> request : requests.values()) {
                boolean sent = trip.get("tripId").equals(request.get("userTripId")) && match.get("tripId").equals(request.get("rideId"));
                if (sent || trip.get("tripId").equals(request.get("rideId")) && match.get("tripId").equals(request.get("userTripId"))) {
                    Map<String, Object> seen = new LinkedHashMap<>(request);
                    seen.put("type", sent ? "sent" : "received");
                    match.put("request", seen);
                }
            }
            if (user != null) {
                people.put(String.valueOf(match.get("userId")), user);
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("userRide", trip);
        result.put("matches", matches);
        result.put("users", people);
        result.put("orderList", new ArrayList<>(matches.keySet()));
        result.put("order", result.get("orderList"));
        result.put("totalCount", found.size());
        result.put("transportModes", modesOf(matches));
        return result;
    }

    /**
     * The rides by travel mode, as the app's "transportModes" map reads them (mode: totalCount,
     * order): a ride's rideType "cabpool", a bike's "bikepool", else "carpool", which is always listed.
     */
    private static Map<String, Object> modesOf(Map<String, Object> rides) {
        Map<String, Object> modes = new LinkedHashMap<>();
        modes.put("carpool", new LinkedHashMap<>(Map.of("totalCount", 0, "order", new ArrayList<>())));
        for (Map.Entry<String, Object> ride : rides.entrySet()) {
            Map<?, ?> match = (Map<?, ?>) ride.getValue();
            String type = "cabpool".equals(match.get("rideType")) ? "cabpool"
                    : "bike".equals(match.get("vehicleType")) ? "bikepool" : "carpool";
            Map<String, Object> mode = (Map<String, Object>) modes.computeIfAbsent(type,
                    t -> new LinkedHashMap<>(Map.of("totalCount", 0, "order", new ArrayList<>())));
            ((List<Object>) mode.get("order")).add(ride.getKey());
            mode.put("totalCount", ((List<?>) mode.get("order")).size());
        }
        return modes;
    }

    /**
     * The transport-mode chooser's options for the user's trip "tripId" (TransportModeChooserResult):
     * the trip as "userRide" with "users", one mode per travel mode of the rides found along it
     * (modesOf), each available when it has rides, and "available" while the trip is open.
     */
    private Map<String, Object> transportModes(Call c) throws HttpError {
        Map<String, Object> found = tripMatches(c);
        List<Object> modes = new ArrayList<>();
        for (Map.Entry<String, Object> mode : ((Map<String, Object>) found.get("transportModes")).entrySet()) {
            int count = (Integer) ((Map<?, ?>) mode.getValue()).get("totalCount");
            modes.add(Map.of("type", mode.getKey(), "modeId", mode.getKey(),
                    "title", Character.toUpperCase(mode.getKey().charAt(0)) + mode.getKey().substring(1),
                    "subtitle", count + (count == 1 ? " ride" : " rides") + " on your route",
                    "totalCount", count, "availability", Map.of("available", count > 0)));
        }
        Map<String, Object> trip = (Map<String, Object>) found.get("userRide");
        Map<String, Object> people = new LinkedHashMap<>((Map<String, Object>) found.get("users"));
        people.put(String.valueOf(trip.get("userId")), users.get(String.valueOf(trip.get("userId"))));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("userRide", trip);
        result.put("users", people);
        result.put("modes", modes);
        result.put("available", "active".equals(trip.get("status")));
        return result;
    }

    /**
     * One tab of the user's rides by trip id, oldest first: "recurring" the ride preferences,
     * "upcoming" the other active rides, "completed" the completed ones with their co-riders, "other"
     * the rest; a start index and count page it.
     */
    private Map<String, Object> userRides(String userId, String tab, Double startIndex, Double count) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> ride : rides.values()) {
            if (!userId.equals(ride.get("userId"))) {
                continue;
            }
            boolean recurring = ride.get("ridePreferenceId") != null;
            boolean active = "active".equals(ride.get("status"));
            String rideTab = recurring ? "recurring" : active ? "upcoming" : "completed".equals(ride.get("status")) ? "completed" : "other";
            if (tab.equals(rideTab)) {
                // My rides reads the route as "from"/"to"; an upcoming ride with an accepted request is
                // "BOOKED", the trip status the app's readers give a booked ride (MyRidesFragment's cancel).
                Map<String, Object> row = new LinkedHashMap<>(ride);
                row.putIfAbsent("from", ride.get("startAddress"));
                row.putIfAbsent("to", ride.get("endAddress"));
                for (Map<String, Object> request : requests.values()) {
                    if (active && "accepted".equals(request.get("status")) && (ride.get("tripId").equals(request.get("rideId"))
                            || ride.get("tripId").equals(request.get("userTripId")))) {
                        row.put("status", "BOOKED");
                    }
                }
                if ("completed".equals(rideTab)) {
                    row.put("co-riders", coRiders(userId, ride));
                }
                if ("upcoming".equals(rideTab)) {
                    // My rides' Edit opens the ride on the post card, which reads it as RideInfo: its
                    // list (tagType), its places and route (routeInformation).
                    row.put("isEditable", true);
                    row.put("tagType", rideTab);
                    row.put("routeInformation", Map.of("startPlace", place(ride, "start"), "endPlace", place(ride, "end"),
                            "routes", Collections.singletonList(Collections.singletonMap("overviewPolyline", ride.get("overviewPolyline")))));
                }
                mine.add(row);
            }
        }
        int from = startIndex == null ? 0 : Math.min(startIndex.intValue(), mine.size());
        int to = count == null ? mine.size() : Math.min(from + count.intValue(), mine.size());
        Map<String, Object> page = new LinkedHashMap<>();
        for (Map<String, Object> ride : mine.subList(from, to)) {
            page.put(String.valueOf(ride.get("tripId")), ride);
        }
        return page;
    }

    /** A ride's start or end place ("start"/"end") as the app's PlaceDetails reads it. */
    private static Map<String, Object> place(Map<String, Object> ride, String end) {
        Map<String, Object> place = new LinkedHashMap<>();
        place.put("location", Map.of("latitude", ride.get(end + "Lat"), "longitude", ride.get(end + "Lng")));
        place.put("address", ride.get(end + "Address"));
        place.put("city", ride.get(end + "City"));
        return place;
    }

    /**
     * The other parties of the user's completed ride by request id: the accepted requests on it or
     * made from it, with the co-rider's name, the ride cost and whether a payment for it was made.
     */
    private Map<String, Object> coRiders(String userId, Map<String, Object> ride) {
        Map<String, Object> coRiders = new LinkedHashMap<>();
        Object tripId = ride.get("tripId");
        for (Map<String, Object> request : requests.values()) {
            boolean onMyRide = tripId.equals(request.get("rideId"));
            if (!"accepted".equals(request.get("status")) || !(onMyRide || tripId.equals(request.get("userTripId")))) {
                continue;
            }
            String otherUser = String.valueOf(onMyRide ? request.get("fromUserId") : request.get("toUserId"));
            Object otherTrip = onMyRide ? request.get("userTripId") : request.get("rideId");
            Map<String, Object> other = users.getOrDefault(otherUser, Collections.emptyMap());
            Map<String, Object> coRider = new LinkedHashMap<>();
            coRider.put("userId", userId);
            coRider.put("userTripId", tripId);
            coRider.put("matchedUserId", otherUser);
            coRider.put("matchedUserTripId", otherTrip);
            coRider.put("tripId", otherTrip);
            coRider.put("tripRequestId", request.get("requestId"));
            coRider.put("firstName", other.get("firstName"));
            coRider.put("lastName", other.get("lastName"));
            coRider.put("imageUrl", other.get("imageUrl"));
            Object cost = onMyRide ? ride.get("pricePerSeat") : rides.getOrDefault(String.valueOf(otherTrip), ride).get("pricePerSeat");
            coRider.put("rideCost", cost instanceof Number ? cost : 0);
            boolean paid = false;
            for (Map<String, Object> payment : payments.values()) {
                paid |= request.get("requestId").equals(payment.get("requestId")) && "paid".equals(payment.get("status"));
            }
            coRider.put("paymentStatus", paid ? "Paid" : "Due");
            coRider.put("paymentStatusText", paid ? "Paid" : "Unpaid");
            coRiders.put(String.valueOf(request.get("requestId")), coRider);
        }
        return coRiders;
    }

    /**
     * The requests sent and received for the user's trip "tripId" (or trips "tripIds"): the user's
     * ride, the other rides by trip id with their request, the users, and the order.
     */
    private Map<String, Object> rideRequests(Call c) throws HttpError {
        List<String> tripIds = new ArrayList<>();
        if (c.str("tripId") != null) {
            tripIds.add(c.str("tripId"));
        }
        if (c.body.get("tripIds") instanceof List) {
            for (Object id : (List<?>) c.body.get("tripIds")) {
                tripIds.add(String.valueOf(id));
            }
        }
        Map<String, Object> matches = new LinkedHashMap<>();
        Map<String, Object> people = new LinkedHashMap<>();
        for (Map<String, Object> request : requests.values()) {
            String rideId = String.valueOf(request.get("rideId"));
            String userTripId = String.valueOf(request.get("userTripId"));
            String otherTripId = tripIds.contains(rideId) ? userTripId : tripIds.contains(userTripId) ? rideId : null;
            Map<String, Object> other = otherTripId == null ? null : rides.get(otherTripId);
            if (other == null) {
                continue;
            }
            Map<String, Object> match = new LinkedHashMap<>(other);
            match.put("request", request);
            matches.put(otherTripId, match);
            Object otherUser = other.get("userId");
            if (otherUser != null && users.containsKey(String.valueOf(otherUser))) {
                people.put(String.valueOf(otherUser), users.get(String.valueOf(otherUser)));
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        if (tripIds.size() == 1) {
            result.put("userRide", ride(tripIds.get(0)));
        }
        result.put("matches", matches);
        result.put("users", people);
        result.put("orderList", new ArrayList<>(matches.keySet()));
        return result;
    }

    private Map<String, Object> createRequest(String userId, String rideId, String status, Map<String, Object> body) throws HttpError {
        Map<String, Object> ride = ride(rideId);
        Map<String, Object> request = new LinkedHashMap<>(body);
        request.remove("rideIds");
        String requestId = UUID.randomUUID().toString();
        request.put("requestId", requestId);
        request.put("rideId", rideId);
        request.put("fromUserId", userId);
        request.put("bookerUserId", userId);
        request.put("toUserId", ride.get("userId"));
        request.put("status", status);
        request.put("requestStatus", status);
        request.put("createdAt", System.currentTimeMillis());
        requests.put(requestId, request);
        notifyUser(String.valueOf(ride.get("userId")), "ride_request", "New ride request", request);
        return request;
    }

    private Map<String, Object> updateRequest(String userId, String requestId, String action, Map<String, Object> body) throws HttpError {
        Map<String, Object> request = request(requestId);
        boolean isRider = userId.equals(request.get("fromUserId"));
        boolean isOwner = userId.equals(request.get("toUserId"));
        if (!isRider && !isOwner) {
            throw new HttpError(HTTP_FORBIDDEN, "Not a party of request " + requestId);
        }
        switch (action) {
            case "accept":
            case "confirm":
                // The driver's accept (confirm): the app reads an accepted (booked) request as "accepted".
                request.put("status", "accepted");
                break;
            case "acknowledge":
                request.put("acknowledged", true);
                break;
            case "decline":
                request.put("status", "declined");
                break;
            default:
                request.put("status", "cancelled");
                break;
        }
        // The answering party names the trips from its own side (its userTripId is the ride): the
        // request keeps the trips it was made with.
        body.forEach(request::putIfAbsent);
        // The app reads the answer under requestStatus (its ride cards' banners).
        request.put("requestStatus", request.get("status"));
        request.put("updatedAt", System.currentTimeMillis());
        String other = String.valueOf(isRider ? request.get("toUserId") : request.get("fromUserId"));
        notifyUser(other, "ride_request_" + action, "Ride request " + request.get("status"), request);
        return request;
    }

    /** A placeholder picture: one solid colour, as PNG bytes. */
    private static byte[] solidPng(int width, int height, java.awt.Color color) {
        java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D pen = picture.createGraphics();
        pen.setColor(color);
        pen.fillRect(0, 0, width, height);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(picture, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return png.toByteArray();
    }

    /** The running offer (Advertisement's fields); its image is a plain green banner. */
    private Map<String, Object> offer() {
        if (!images.containsKey("offer-1.png")) {
            images.put("offer-1.png", solidPng(720, 360, new java.awt.Color(0x2E7D32)));
        }
        Map<String, Object> offer = new LinkedHashMap<>();
        offer.put("id", "offer-1");
        offer.put("contentType", "image");
        offer.put("contentUrl", baseUrl() + "images/offer-1.png");
        offer.put("description", "Share your daily ride and split the cost");
        offer.put("expiryDate", java.time.Instant.now().plus(java.time.Duration.ofDays(30)).toString());
        offer.put("priorty", 1);
        offer.put("destinationUrl", "MYRIDES");
        return offer;
    }

    /** Puts a message in the user's inbox (served by /user/{userId}/messages). */
    private void notifyUser(String userId, String type, String title, Map<String, Object> request) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("messageId", UUID.randomUUID().toString());
        message.put("userId", userId);
        message.put("type", type);
        message.put("title", title);
        message.put("requestId", request.get("requestId"));
        message.put("rideId", request.get("rideId"));
        message.put("messageDescription", title);
        // A tap on the message opens the user's rides.
        message.put("displayScreen", "MYRIDES");
        message.put("viewed", false);
        // UserMessageRepository reads createdAt as UTC text, e.g. 2024-01-31T08:00:00.000Z.
        message.put("createdAt", ISO_MILLIS.format(java.time.Instant.now()));
        inbox.add(message);
    }

    /** The user's inbox, newest first, one page of the given size. */
    private Map<String, Object> userMessages(Call c) throws HttpError {
        String userId = c.match.group(1);
        if (!userId.equals(c.userId)) {
            throw new HttpError(HTTP_FORBIDDEN, "Messages of another user");
        }
        int page = c.num("page") == null ? 0 : c.num("page").intValue();
        int size = c.num("size") == null ? 20 : c.num("size").intValue();
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> m : inbox) {
            if (userId.equals(m.get("userId"))) {
                mine.add(0, m);
            }
        }
        int from = Math.min(page * size, mine.size());
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("messages", new ArrayList<>(mine.subList(from, Math.min(from + size, mine.size()))));
        result.put("total", mine.size());
        return result;
    }

    private Map<String, Object> event(String userId, String type, Map<String, ?> data) {
        Map<String, Object> event = new LinkedHashMap<>(data);
        event.put("eventId", UUID.randomUUID().toString());
        event.put("type", type);
        event.put("userId", userId);
        event.put("createdAt", System.currentTimeMillis());
        events.add(event);
        return event;
    }

    // ---- chat ----

    private Map<String, Object> storeMessage(String userId, Map<String, Object> body) throws HttpError {
        Object to = body.get("toUserId");
        if (to == null || body.get("message") == null) {
            throw new HttpError(HTTP_BAD_REQUEST, "toUserId and message are required");
        }
        Map<String, Object> message = new LinkedHashMap<>(body);
        // A message is kept under the client's key when it gives one, as the app keys its copy.
        String chatId = body.get("clientKey") instanceof String ? (String) body.get("clientKey") : UUID.randomUUID().toString();
        message.put("chatId", chatId);
        message.put("objectId", chatId);
        // The sender is the token's user, whatever the body says.
        message.put("fromUserId", userId);
        message.putIfAbsent("messageType", "text");
        message.put("pending", false);
        long now = System.currentTimeMillis();
        message.put("createdAt", now);
        message.put("updateAt", now);
        messages.add(message);
        return message;
    }

    /** Messages between the caller and the other user named by the call, oldest first. */
    private List<Map<String, Object>> conversation(Call c) {
        String other = c.str("toUserId");
        if (other == null || other.equals(c.userId)) {
            other = c.str("fromUserId");
        }
        if (other == null || other.equals(c.userId)) {
            other = c.str("userId");
        }
        int skip = c.num("skip") == null ? 0 : c.num("skip").intValue();
        int limit = c.num("limit") == null ? Integer.MAX_VALUE : c.num("limit").intValue();
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> m : messages) {
            boolean between = (c.userId.equals(m.get("fromUserId")) && String.valueOf(m.get("toUserId")).equals(other))
                    || (c.userId.equals(String.valueOf(m.get("toUserId"))) && String.valueOf(m.get("fromUserId")).equals(other));
            if (between) {
                found.add(m);
            }
        }
        int from = Math.min(skip, found.size());
        return new ArrayList<>(found.subList(from, (int) Math.min((long) from + limit, found.size())));
    }

    /** The caller's conversations, one entry per other user, newest message first. */
    private List<Object> recentChats(String userId) {
        Map<String, Map<String, Object>> latest = new LinkedHashMap<>();
        for (Map<String, Object> m : messages) {
            String from = String.valueOf(m.get("fromUserId"));
            String to = String.valueOf(m.get("toUserId"));
            if (!userId.equals(from) && !userId.equals(to)) {
                continue;
            }
            String other = userId.equals(from) ? to : from;
            Map<String, Object> chat = new LinkedHashMap<>();
            chat.put("recentChatId", from.compareTo(to) < 0 ? from + "_" + to : to + "_" + from);
            chat.put("objectId", chat.get("recentChatId"));
            chat.put("user1Id", from);
            chat.put("user2Id", to);
            chat.put("fromUserId", from);
            chat.put("toUserId", to);
            chat.put("lastMessage", m.get("message"));
            chat.put("type", m.get("messageType"));
            // The app reads the time of the last message as a UTC date string.
            String at = ISO_MILLIS.format(java.time.Instant.ofEpochMilli((Long) m.get("updateAt")));
            chat.put("updatedAt", at);
            chat.put("updateAt", at);
            Map<String, Object> otherUser = users.get(other);
            if (otherUser != null) {
                chat.put("firstName", otherUser.get("firstName"));
                chat.put("lastName", otherUser.get("lastName"));
                chat.put("otherUserName", otherUser.get("firstName") + (otherUser.get("lastName") != null ? " " + otherUser.get("lastName") : ""));
                chat.put("otherUserImageUrl", otherUser.get("imageUrl"));
            }
            latest.remove(other);
            latest.put(other, chat);
        }
        List<Object> result = new ArrayList<Object>(latest.values());
        Collections.reverse(result);
        return result;
    }

    // ---- parsing ----

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    /** The parts of a multipart body: files (parts with a filename) apart, fields as text. */
    private static Map<String, Object> parseMultipart(byte[] raw, String contentType, Map<String, byte[]> files) {
        Map<String, Object> fields = new LinkedHashMap<>();
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!b.find()) {
            return fields;
        }
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(b.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            if (headers.contains("filename=")) {
                files.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                fields.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static Map<String, Object> parseBody(byte[] raw) {
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new LinkedHashMap<>();
        }
        try {
            Map<String, Object> body = GSON.fromJson(text, new TypeToken<LinkedHashMap<String, Object>>() {
            }.getType());
            return body == null ? new LinkedHashMap<>() : body;
        } catch (JsonSyntaxException e) {
            // A form body (key=value&...) is read like a query string.
            return new LinkedHashMap<>(parseQuery(text));
        }
    }
}
