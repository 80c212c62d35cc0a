// Stands in for Instagram's public profile pages (https://www.instagram.com/<username>/), serving the
// profiles of the class-path resource profiles.json on this machine's loopback address.
package instagram;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * GET /<username>/ answers a page whose script sets window._sharedData to the profile with one page
 * of posts, newest first; ?max_id=<id> answers the page after the post with that id. A private
 * profile shows its counts but no posts. GET /img/<name>.png answers one grey placeholder picture.
 */
public class InstagramServer {

    private final HttpServer server;
    private final Map<String, JsonObject> profiles = new HashMap<>();
    private final int pageSize;
    private final byte[] picture;

    private InstagramServer(HttpServer server, JsonObject data) throws IOException {
        this.server = server;
        pageSize = data.get("page_size").getAsInt();
        for (JsonElement profile : data.getAsJsonArray("profiles")) {
            profiles.put(profile.getAsJsonObject().get("username").getAsString(), profile.getAsJsonObject());
        }
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) image.setRGB(x, y, 0x9e9e9e);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        picture = png.toByteArray();
    }

    public static InstagramServer start(int port) throws IOException {
        JsonObject data;
        try (Reader reader = new InputStreamReader(
                InstagramServer.class.getClassLoader().getResourceAsStream("profiles.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        InstagramServer instagram = new InstagramServer(http, data);
        http.createContext("/", instagram::handle);
        http.start();
        return instagram;
    }

    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/img/")) {
            // Every image path gets the same 8x8 grey PNG, whatever its name, whereas Instagram
            // serves the actual photo or profile picture for each URL.
            send(exchange, 200, "image/png", picture);
            return;
        }
        String username = path.endsWith("/") ? path.substring(1, path.length() - 1) : path.substring(1);
        JsonObject profile = profiles.get(username);
        if (profile == null) {
            send(exchange, 404, "text/html; charset=utf-8",
                    "<html><body>Page not found</body></html>".getBytes(StandardCharsets.UTF_8));
            return;
        }
        // FetchTask cuts the object out of the script text, which must end right after the ";".
        String html = "<!DOCTYPE html>\n<html><head><title>@" + username + "</title></head><body>\n"
                + "<script type=\"text/javascript\">window._sharedData = "
                + new Gson().toJson(sharedData(profile, maxId(exchange.getRequestURI().getRawQuery())))
                + ";</script>\n</body></html>\n";
        send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String maxId(String query) {
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("max_id=")) return pair.substring("max_id=".length());
            }
        }
        return null;
    }

    private JsonObject sharedData(JsonObject profile, String maxId) {
        JsonObject user = profile.deepCopy();
        JsonArray posts = user.remove("posts").getAsJsonArray();
        List<JsonObject> visible = new ArrayList<>();
        if (!user.get("is_private").getAsBoolean()) {
            for (JsonElement post : posts) visible.add(post.getAsJsonObject());
        }
        visible.sort((a, b) -> Long.compare(b.get("date").getAsLong(), a.get("date").getAsLong()));

        // The cursor is the id of the last post of the previous page; an unknown one gives an empty page.
        int start = 0;
        if (maxId != null) {
            start = visible.size();
            for (int i = 0; i < visible.size(); i++) {
                if (visible.get(i).get("id").getAsString().equals(maxId)) start = i + 1;
            }
        }
        int end = Math.min(start + pageSize, visible.size());

        JsonArray nodes = new JsonArray();
        for (JsonObject post : visible.subList(start, end)) {
            String code = post.get("code").getAsString();
            post.addProperty("display_src", url() + "img/" + code + ".png");
            post.addProperty("thumbnail_src", url() + "img/" + code + "_t.png");
            JsonObject owner = new JsonObject();
            owner.add("id", user.get("id"));
            post.add("owner", owner);
            nodes.add(post);
        }
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("has_previous_page", start > 0);
        pageInfo.addProperty("has_next_page", end < visible.size());
        pageInfo.addProperty("start_cursor", start < end ? visible.get(start).get("id").getAsString() : null);
        pageInfo.addProperty("end_cursor", start < end ? visible.get(end - 1).get("id").getAsString() : null);
        JsonObject media = new JsonObject();
        media.addProperty("count", posts.size());
        media.add("page_info", pageInfo);
        media.add("nodes", nodes);
        user.add("media", media);
        user.addProperty("profile_pic_url", url() + "img/" + user.get("username").getAsString() + ".png");

        JsonObject page = new JsonObject();
        page.add("user", user);
        JsonArray profilePages = new JsonArray();
        profilePages.add(page);
        JsonObject entryData = new JsonObject();
        entryData.add("ProfilePage", profilePages);
        JsonObject sharedData = new JsonObject();
        // The result holds only entry_data, whereas Instagram's window._sharedData carries further
        // top-level members besides it.
        sharedData.add("entry_data", entryData);
        return sharedData;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        InstagramServer instagram = start(Integer.parseInt(args[0]));
        System.out.println("Instagram stand-in at " + instagram.url());
    }
}
