// Stands in for the app's remote content hosts (the sticker list sticker.json and the pack zips on
// Dropbox, the editors' preset images style<N>.jpg and countdown/style<N>.jpg, the weather icon
// styles style_weather_new.json and weather/<name>.zip, which can't be reached here): a static file
// server on loopback serving stubs/content/files.
// Run: java stubs/content/ContentServer.java [port] [folder]; the app then reads its sticker list
// from it when the system property content.base is set to the printed address (StickerLoader);
// unset, the app's own URLs stand. In .json files "{base}" becomes the server's address.
package content;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class ContentServer {

    /** Serves folder on 127.0.0.1:port (0 picks a free port); the address is "http://127.0.0.1:" + getAddress().getPort(). */
    public static HttpServer start(int port, File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            File file = new File(folder, exchange.getRequestURI().getPath());
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
            if (body != null && file.getName().endsWith(".json")) {
                body = new String(body, StandardCharsets.UTF_8).replace("{base}", base).getBytes(StandardCharsets.UTF_8);
            }
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765, new File(args.length > 1 ? args[1] : "stubs/content/files"));
        System.out.println("content.base=http://127.0.0.1:" + server.getAddress().getPort());
    }
}
