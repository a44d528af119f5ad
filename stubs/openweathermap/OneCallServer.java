// Stands in for OpenWeatherMap's One Call 3.0 API (api.openweathermap.org, which can't be reached
// here): a loopback server answering GET /data/3.0/onecall?lat=..&lon=.. in that API's JSON shape,
// computed from lat, lon and the request time (sun from the solar position, temperature from
// latitude, season and hour, conditions from place and hour). The appid is not checked.
// Run: java stubs/openweathermap/OneCallServer.java [port]; the app then fetches its weather from
// it when the system property weather.url is set to the printed URL (WeatherFetchTask); unset, the
// app's own URL stands.
package openweathermap;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class OneCallServer {
    private static final int[] CODES = {800, 801, 803, 500, 300, 200, 701};
    private static final String[] ICONS = {"01", "02", "04", "10", "09", "11", "50"};

    /** Serves on 127.0.0.1:port (0 picks a free port); the URL is "http://127.0.0.1:" + port + "/data/3.0/onecall". */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/data/3.0/onecall", exchange -> {
            Map<String, String> q = new HashMap<>();
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : (query == null ? "" : query).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) q.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
            byte[] body;
            int status = 200;
            try {
                body = answer(Double.parseDouble(q.get("lat")), Double.parseDouble(q.get("lon")), System.currentTimeMillis() / 1000).getBytes(StandardCharsets.UTF_8);
            } catch (RuntimeException e) {
                status = 400;
                body = "{\"cod\":\"400\",\"message\":\"wrong latitude or longitude\"}".getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    /** The One Call answer for a place at a time (Unix seconds). */
    public static String answer(double lat, double lon, long now) {
        int offset = (int) Math.round(lon / 15) * 3600;
        StringBuilder json = new StringBuilder(String.format(Locale.ROOT,
                "{\"lat\":%.4f,\"lon\":%.4f,\"timezone\":\"Etc/GMT%+d\",\"timezone_offset\":%d,\"current\":",
                lat, lon, -offset / 3600, offset));
        long[] sun = sun(lat, lon, now);
        json.append(point(lat, lon, now, sun, true)).append(",\"hourly\":[");
        for (int i = 0; i < 48; i++) {
            long t = now / 3600 * 3600 + i * 3600L;
            json.append(i > 0 ? "," : "").append(point(lat, lon, t, sun(lat, lon, t), false));
        }
        json.append("],\"daily\":[");
        for (int i = 0; i < 8; i++) {
            long[] s = sun(lat, lon, now + i * 86400L);
            long noon = (s[0] + s[1]) / 2;
            double min = temp(lat, lon, noon - 9 * 3600), max = temp(lat, lon, noon + 3 * 3600);
            int k = condition(lat, lon, noon);
            json.append(i > 0 ? "," : "").append(String.format(Locale.ROOT,
                    "{\"dt\":%d,\"sunrise\":%d,\"sunset\":%d,\"moonrise\":%d,\"moonset\":%d,\"moon_phase\":%.2f,"
                            + "\"temp\":{\"day\":%.2f,\"min\":%.2f,\"max\":%.2f,\"night\":%.2f,\"eve\":%.2f,\"morn\":%.2f},"
                            + "\"feels_like\":{\"day\":%.2f,\"night\":%.2f,\"eve\":%.2f,\"morn\":%.2f},"
                            + "\"pressure\":%d,\"humidity\":%d,\"dew_point\":%.2f,\"wind_speed\":%.2f,\"wind_deg\":%d,"
                            + "\"weather\":[%s],\"clouds\":%d,\"pop\":%.2f,\"uvi\":%.2f%s}",
                    noon, s[0], s[1], s[0] + 3 * 3600, s[1] + 3 * 3600, (noon / 86400.0 / 29.53) % 1,
                    temp(lat, lon, noon), min, max, temp(lat, lon, s[1] + 4 * 3600), temp(lat, lon, s[1] - 3600), temp(lat, lon, s[0] + 3600),
                    temp(lat, lon, noon) - 1, temp(lat, lon, s[1] + 4 * 3600) - 2, temp(lat, lon, s[1] - 3600) - 1, temp(lat, lon, s[0] + 3600) - 2,
                    1013 - k * 3, 50 + k * 6, min - 2, 2 + k * 0.8, (int) ((lon + 180) * 7) % 360,
                    weather(k, min, true), k * 15, k >= 3 ? 0.2 * k : 0.0, uvi(lat, noon),
                    k >= 3 && k <= 5 ? (min < 0 ? ",\"snow\":" : ",\"rain\":") + (k * 1.5) : ""));
        }
        return json.append("]}").toString();
    }

    /** One current or hourly entry. */
    private static String point(double lat, double lon, long t, long[] sun, boolean current) {
        double temp = temp(lat, lon, t);
        int k = condition(lat, lon, t);
        boolean day = t >= sun[0] && t < sun[1];
        return String.format(Locale.ROOT,
                "{\"dt\":%d,%s\"temp\":%.2f,\"feels_like\":%.2f,\"pressure\":%d,\"humidity\":%d,\"dew_point\":%.2f,"
                        + "\"uvi\":%.2f,\"clouds\":%d,\"visibility\":%d,\"wind_speed\":%.2f,\"wind_deg\":%d,%s\"weather\":[%s]%s}",
                t, current ? String.format(Locale.ROOT, "\"sunrise\":%d,\"sunset\":%d,", sun[0], sun[1]) : "",
                temp, temp - 1.5, 1013 - k * 3, 50 + k * 6, temp - 4, day ? uvi(lat, t) : 0, k * 15, k == 6 ? 3000 : 10000,
                2 + k * 0.8, (int) ((lon + 180) * 7) % 360, current ? "" : String.format(Locale.ROOT, "\"wind_gust\":%.2f,", 4 + k * 1.2),
                weather(k, temp, day),
                current ? "" : String.format(Locale.ROOT, ",\"pop\":%.2f", k >= 3 ? 0.2 * k : 0.0)
                        + (k >= 3 && k <= 5 && temp >= 0 ? ",\"rain\":{\"1h\":" + (k * 0.4) + "}" : ""));
    }

    /** Condition index into CODES: fixed by place, changing every 6 hours. */
    private static int condition(double lat, double lon, long t) {
        return (int) Math.floorMod((long) Math.floor(lat) * 31 + (long) Math.floor(lon) * 17 + t / 21600, (long) CODES.length);
    }

    /** The weather array entry; rain and drizzle turn to snow below 0 °C. */
    private static String weather(int k, double temp, boolean day) {
        int id = k >= 3 && k <= 4 && temp < 0 ? 600 : CODES[k];
        String main = id == 600 ? "Snow" : new String[]{"Clear", "Clouds", "Clouds", "Rain", "Drizzle", "Thunderstorm", "Mist"}[k];
        String icon = (id == 600 ? "13" : ICONS[k]) + (day ? "d" : "n");
        return String.format(Locale.ROOT, "{\"id\":%d,\"main\":\"%s\",\"description\":\"%s\",\"icon\":\"%s\"}", id, main, main.toLowerCase(Locale.ROOT), icon);
    }

    /** Temperature: warmer at the equator and in the local summer, coldest at 3 and warmest at 15 solar time. */
    private static double temp(double lat, double lon, long t) {
        double season = Math.cos(2 * Math.PI * (dayOfYear(t) - 200) / 365.0) * Math.signum(lat);
        double hour = ((t / 3600.0 + lon / 15) % 24 + 24) % 24;
        return 28 - 0.45 * Math.abs(lat) + season * Math.abs(lat) / 4 - 5 * Math.cos(2 * Math.PI * (hour - 3) / 24);
    }

    private static double uvi(double lat, long t) {
        return Math.max(0, 10 * Math.cos(Math.toRadians(lat - declination(t))));
    }

    /** Sunrise and sunset (Unix seconds) of the UTC day of t; polar day and night clamp to the whole or no day. */
    private static long[] sun(double lat, double lon, long t) {
        double cos = -Math.tan(Math.toRadians(lat)) * Math.tan(Math.toRadians(declination(t)));
        double halfDay = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cos)))) / 15 * 3600;
        long noon = t / 86400 * 86400 + (long) ((12 - lon / 15) * 3600);
        return new long[]{noon - (long) halfDay, noon + (long) halfDay};
    }

    private static double declination(long t) {
        return 23.44 * Math.sin(2 * Math.PI * (dayOfYear(t) - 81) / 365.0);
    }

    private static int dayOfYear(long t) {
        return java.time.Instant.ofEpochSecond(t).atZone(java.time.ZoneOffset.UTC).getDayOfYear();
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8766);
        System.out.println("weather.url=http://127.0.0.1:" + server.getAddress().getPort() + "/data/3.0/onecall");
    }
}
