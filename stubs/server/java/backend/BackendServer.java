// Stand-in for the backend server that com.tornedex.getxapi.GxApiClient talks to: serves its
// endpoints from backend.json and keeps users, coins and orders while it runs.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every endpoint takes a POST of a JSON object carrying app_id and user_id and answers
 * {"meta":{"code","message"},"data":...} with the HTTP status equal to meta.code.
 */
public class BackendServer {

    /** One purchase: who paid, which package, for which account or media. */
    public static class Order {
        public final String userId;
        public final int offerId;
        public final String target;

        Order(String userId, int offerId, String target) {
            this.userId = userId;
            this.offerId = offerId;
            this.target = target;
        }
    }

    private static class User {
        final String id;
        int coins;
        final Set<String> doneTasks = new HashSet<>();

        User(String id, int coins) {
            this.id = id;
            this.coins = coins;
        }
    }

    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, User> users = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();

    private BackendServer(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
        server.createContext("/", this::handle);
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with the class path resource backend.json. */
    public static BackendServer start(int port) throws IOException {
        JsonObject data;
        try (InputStream in = BackendServer.class.getClassLoader().getResourceAsStream("backend.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer backend = new BackendServer(http, data);
        http.start();
        return backend;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The user's balance, or -1 for a user the server has not seen. */
    public synchronized int coins(String userId) {
        User user = users.get(userId);
        return user == null ? -1 : user.coins;
    }

    public synchronized List<Order> orders() {
        return new ArrayList<>(orders);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        JsonObject reply = new JsonObject();
        int code = 200;
        String message = "OK";
        JsonObject request;
        try (InputStream in = exchange.getRequestBody()) {
            request = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            request = null;
        }
        String path = exchange.getRequestURI().getPath();
        if (request == null || !request.has("user_id") || request.get("user_id").isJsonNull()) {
            code = 400;
            message = "Bad request";
        } else {
            User user = user(request.get("user_id").getAsString());
            switch (path) {
                case "/settings":
                    reply.add("data", settings());
                    break;
                case "/login":
                    reply.add("data", userJson(user));
                    break;
                case "/tasks":
                    reply.add("data", tasks("mission"));
                    break;
                case "/user":
                    reply.add("data", userJson(user));
                    break;
                case "/purchase": {
                    JsonObject offer = find(data.getAsJsonArray("packages"), idOf(request, "offer"));
                    if (offer == null) {
                        code = 404;
                        message = "Unknown offer";
                    } else if (user.coins < offer.get("price").getAsInt()) {
                        code = 402;
                        message = "Not enough coins";
                    } else {
                        int price = offer.get("price").getAsInt();
                        JsonObject resource = request.getAsJsonObject("resource");
                        JsonElement target = resource.has("media_id") ? resource.get("media_id") : resource.get("user_id");
                        user.coins -= price;
                        orders.add(new Order(user.id, offer.get("id").getAsInt(), target.getAsString()));
                        message = "Order placed";
                        reply.add("data", userJson(user));
                    }
                    break;
                }
                case "/task/complete": {
                    JsonObject task = find(data.getAsJsonArray("tasks"), idOf(request, "task"));
                    if (task == null) {
                        code = 404;
                        message = "Unknown task";
                    } else if (!user.doneTasks.add(task.get("id").getAsString())) {
                        code = 409;
                        message = "Task already completed";
                    } else {
                        user.coins += task.get("points").getAsInt();
                        message = "Task completed";
                    }
                    break;
                }
                default:
                    code = 404;
                    message = "Not found";
            }
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("code", code);
        meta.addProperty("message", message);
        reply.add("meta", meta);
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A user seen for the first time starts with the data's start_coins. */
    private User user(String id) {
        User user = users.get(id);
        if (user == null) {
            user = new User(id, data.get("start_coins").getAsInt());
            users.put(id, user);
        }
        return user;
    }

    /** The user with the task the data's "pending" names for it, until that task is done. */
    private JsonObject userJson(User user) {
        JsonObject json = new JsonObject();
        json.addProperty("id", user.id);
        json.addProperty("coins", user.coins);
        JsonObject pending = data.getAsJsonObject("pending");
        if (pending.has(user.id) && !user.doneTasks.contains(pending.get(user.id).getAsString())) {
            json.add("task_info", find(data.getAsJsonArray("tasks"), pending.get(user.id)));
        }
        return json;
    }

    private JsonObject settings() {
        JsonObject settings = new JsonObject();
        settings.add("offers", data.get("offers"));
        settings.add("packages", data.get("packages"));
        settings.add("tasks", tasks("ad"));
        JsonArray rate = tasks("rate");
        if (rate.size() > 0) settings.add("rate_task", rate.get(0));
        settings.add("blocked_ids", data.get("blocked_ids"));
        settings.add("init_config", data.get("init_config"));
        settings.add("views_enabled", data.get("views_enabled"));
        return settings;
    }

    private JsonArray tasks(String type) {
        JsonArray tasks = new JsonArray();
        for (JsonElement task : data.getAsJsonArray("tasks")) {
            if (type.equals(task.getAsJsonObject().get("type").getAsString())) tasks.add(task);
        }
        return tasks;
    }

    private static JsonElement idOf(JsonObject request, String member) {
        JsonElement item = request.get(member);
        return item != null && item.isJsonObject() ? item.getAsJsonObject().get("id") : null;
    }

    private static JsonObject find(JsonArray items, JsonElement id) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("id").equals(id)) return item.getAsJsonObject();
        }
        return null;
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend listening at " + backend.url());
    }
}
