// A small stand-in for the RC status web site used by VehicleScraper, serving made-up vehicles from vehicles.tsv.
package rcstatus;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Answers the two requests VehicleScraper makes on 127.0.0.1. GET /rcdlstatus hands out a new
 * JSESSIONID cookie, a view state and a submit button id; POST /rcdlstatus/vahan/rcDlHome.xhtml
 * answers 403 unless it carries all three, and otherwise looks up tf_reg_no1 + tf_reg_no2 in
 * vehicles.tsv (columns in the order of Vehicle's 12-argument constructor) and replies with a JSF
 * partial response holding the "Registering Authority" div and one table of details.
 */
public class RcStatusServer {

    /** Table cells, two label/value pairs per row; each number is a vehicles.tsv column, -1 blank. */
    private static final String[] LABELS = {"Registration No:", "Registration Date:", "Owner Name:",
            "Fuel Norms:", "Engine No:", "", "Fuel Type:", "Fitness Upto:", "Maker / Model:", "",
            "Chassis No:", "Vehicle Class:", "Insurance Upto:", ""};
    private static final int[] COLUMNS = {0, 8, 1, 2, 7, -1, 10, 4, 6, -1, 3, 5, 11, -1};
    private static final int RTO_NAME = 9;

    private final Map<String, String[]> vehicles = new HashMap<>();
    /** JSESSIONID to {view state, button id}. */
    private final Map<String, String[]> sessions = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;

    private RcStatusServer(int port) throws IOException {
        InputStream in = RcStatusServer.class.getResourceAsStream("vehicles.tsv");
        if (in != null) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    String[] fields = line.split("\t", -1);
                    if (fields.length >= 12 && !fields[0].equals("regNo")) {
                        vehicles.put(fields[0].trim().toUpperCase(Locale.ROOT), fields);
                    }
                }
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/rcdlstatus", this::handle);
        server.start();
    }

    /** Starts a server on the given port, 0 for any free one. */
    public static RcStatusServer start(int port) throws IOException {
        return new RcStatusServer(port);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        RcStatusServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("RC status stand-in listening on " + server.url());
        System.out.println("Point the scraper at it with -Drcstatus.url=" + server.url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (exchange.getRequestMethod().equals("GET") && path.equals("/rcdlstatus")) {
                serveForm(exchange);
            } else if (exchange.getRequestMethod().equals("POST") && path.equals("/rcdlstatus/vahan/rcDlHome.xhtml")) {
                serveLookup(exchange);
            } else {
                send(exchange, 404, "text/plain", "Not found");
            }
        } finally {
            exchange.close();
        }
    }

    private void serveForm(HttpExchange exchange) throws IOException {
        String sessionId = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        String viewState = random.nextLong() + ":" + random.nextLong();
        String button = "form_rcdl:j_idt" + (10 + random.nextInt(90));
        sessions.put(sessionId, new String[] {viewState, button});
        exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + sessionId + "; Path=/rcdlstatus; HttpOnly");
        send(exchange, 200, "text/html; charset=UTF-8", "<!DOCTYPE html><html><head><title>RC Status</title></head><body>"
                + "<form id=\"form_rcdl\" name=\"form_rcdl\" method=\"post\" action=\"/rcdlstatus/vahan/rcDlHome.xhtml\">"
                + "<input type=\"hidden\" name=\"form_rcdl\" value=\"form_rcdl\"/>"
                + "<input id=\"form_rcdl:tf_reg_no1\" name=\"form_rcdl:tf_reg_no1\" type=\"text\" maxlength=\"7\"/>"
                + "<input id=\"form_rcdl:tf_reg_no2\" name=\"form_rcdl:tf_reg_no2\" type=\"text\" maxlength=\"4\"/>"
                + "<button id=\"" + button + "\" name=\"" + button + "\" type=\"submit\">Check Status</button>"
                + "<input type=\"hidden\" name=\"javax.faces.ViewState\" id=\"j_id1:javax.faces.ViewState:0\" value=\""
                + viewState + "\"/></form></body></html>");
    }

    private void serveLookup(HttpExchange exchange) throws IOException {
        Map<String, String> form = readForm(exchange.getRequestBody());
        String[] session = sessions.get(cookie(exchange, "JSESSIONID"));
        if (session == null || !session[0].equals(form.get("javax.faces.ViewState"))
                || !session[1].equals(form.get("javax.faces.source"))) {
            send(exchange, 403, "text/plain", "Unknown session, view state or source");
            return;
        }
        String regNo = (form.getOrDefault("form_rcdl:tf_reg_no1", "")
                + form.getOrDefault("form_rcdl:tf_reg_no2", "")).trim().toUpperCase(Locale.ROOT);
        String[] vehicle = vehicles.get(regNo);
        StringBuilder html = new StringBuilder();
        if (vehicle == null) {
            html.append("<div class=\"ui-messages-error\">Registration No. does not exist!!! Please check the number.</div>");
        } else {
            html.append("<div class=\"font-bold top-space bottom-space text-capitalize\">Registering Authority: ")
                    .append(escape(vehicle[RTO_NAME])).append("</div><table class=\"table\">");
            for (int cell = 0; cell < LABELS.length; cell++) {
                html.append(cell % 2 == 0 ? "<tr>" : "").append("<td>").append(LABELS[cell]).append("</td><td>")
                        .append(COLUMNS[cell] < 0 ? "" : escape(vehicle[COLUMNS[cell]])).append("</td>")
                        .append(cell % 2 == 1 ? "</tr>" : "");
            }
            html.append("</table>");
        }
        send(exchange, 200, "text/xml; charset=UTF-8", "<?xml version='1.0' encoding='UTF-8'?>\n"
                + "<partial-response id=\"j_id1\"><changes><update id=\"form_rcdl:rcdl_pnl\"><![CDATA[" + html
                + "]]></update><update id=\"j_id1:javax.faces.ViewState:0\"><![CDATA[" + session[0]
                + "]]></update></changes></partial-response>");
    }

    private static String cookie(HttpExchange exchange, String name) {
        List<String> headers = exchange.getRequestHeaders().get("Cookie");
        for (String header : headers == null ? Collections.<String>emptyList() : headers) {
            for (String pair : header.split(";")) {
                if (pair.trim().startsWith(name + "=")) {
                    return pair.trim().substring(name.length() + 1);
                }
            }
        }
        return "";
    }

    private static Map<String, String> readForm(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(bytes.toByteArray(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
        return form;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
