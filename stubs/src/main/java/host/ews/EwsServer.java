// Stand-in for the PBX host (module runtime); see README.
package host.ews;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.Base64;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import host.Settings;

/**
 * Exchange Web Services on localhost (settings ews.port, ews.user, ews.password, ews.calendar.file):
 * SOAP over HTTP with basic authentication, answering FindItem on calendars (EwsCalendar).
 */
public final class EwsServer {
    private static final String SOAP = "http://schemas.xmlsoap.org/soap/envelope/";

    private final HttpServer server;
    private final EwsCalendar calendar = new EwsCalendar(Paths.get(Settings.get("ews.calendar.file")));

    public EwsServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/EWS/Exchange.asmx", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        EwsServer server = new EwsServer(Integer.parseInt(Settings.get("ews.port")));
        System.out.println("EWS stand-in on http://127.0.0.1:" + server.getPort() + "/EWS/Exchange.asmx");
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String expected = "Basic " + Base64.getEncoder().encodeToString(
                    (Settings.get("ews.user") + ":" + Settings.get("ews.password")).getBytes(StandardCharsets.UTF_8));
            if (!expected.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                exchange.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"EWS\"");
                exchange.sendResponseHeaders(401, -1);
                return;
            }
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            NodeList findItems = factory.newDocumentBuilder().parse(new ByteArrayInputStream(exchange.getRequestBody().readAllBytes()))
                    .getElementsByTagNameNS(EwsCalendar.MESSAGES, "FindItem");
            if (findItems.getLength() == 1 && EwsCalendar.isCalendarView((Element) findItems.item(0))) {
                send(exchange, 200, calendar.findItem((Element) findItems.item(0)));
            } else {
                send(exchange, 500, "<s:Fault><faultcode>s:Client</faultcode><faultstring>Not served by this stand-in</faultstring></s:Fault>");
            }
        } catch (Exception e) {
            send(exchange, 500, "<s:Fault><faultcode>s:Server</faultcode><faultstring>" + e + "</faultstring></s:Fault>");
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><s:Envelope xmlns:s=\"" + SOAP + "\"><s:Header>"
                + "<h:ServerVersionInfo xmlns:h=\"" + EwsCalendar.TYPES + "\" MajorVersion=\"14\" MinorVersion=\"2\""
                + " MajorBuildNumber=\"0\" MinorBuildNumber=\"0\" Version=\"Exchange2010_SP2\"/></s:Header><s:Body>" + body
                + "</s:Body></s:Envelope>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
