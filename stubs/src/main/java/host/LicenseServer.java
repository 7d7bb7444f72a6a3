// Stand-in for the PBX host (module runtime); see README.
package host;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

/**
 * The licence server on this machine: HTTPS on 127.0.0.1 at the port of the settings, with a
 * certificate for the host name of the settings made on first start (keytool) and a trust store
 * beside it. It refuses every licence request (V1 answer FALSE) and answers anything else with an
 * error response. Clients reach it through -Djdk.net.hosts.file and -Djavax.net.ssl.trustStore.
 */
public final class LicenseServer {
    private static final String PASSWORD = "changeit";
    private static final String REQUESTS = "com.obmelix.license.v1.protocol.requests.";

    private final HttpsServer server;
    private final ObjectMapper json = new ObjectMapper();
    private final List<String> received = new CopyOnWriteArrayList<>();

    private LicenseServer() throws Exception {
        File dir = new File(Settings.get("license.server.dir"));
        File keyStore = new File(dir, "server.p12");
        if (!keyStore.isFile()) {
            makeCertificate(dir, keyStore);
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            keys.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1",
                Integer.parseInt(Settings.get("license.server.port"))), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", this::answer);
        server.start();
    }

    public static LicenseServer start() throws Exception {
        return new LicenseServer();
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("Licence server stand-in on https://127.0.0.1:" + Settings.get("license.server.port")
                + ", trust store " + trustStore());
    }

    /** The trust store that holds this server's certificate (password changeit). */
    public static String trustStore() {
        return new File(Settings.get("license.server.dir"), "trust.p12").getAbsolutePath();
    }

    /** The class names of the requests received so far. */
    public List<String> received() {
        return received;
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        ObjectNode reply = json.createObjectNode();
        try (InputStream in = exchange.getRequestBody()) {
            JsonNode request = json.readTree(in);
            String type = request.path("class").asText();
            received.add(type);
            if (type.startsWith(REQUESTS)) {
                reply.put("class", "com.obmelix.license.v1.protocol.responses.V1Response");
                ObjectNode object = reply.putObject("object");
                object.put("returnCode", "FALSE");
                object.set("license", request.path("object").path("license"));
            } else {
                reply.put("class", "com.obmelix.license.protocol.ErrorResponse");
                reply.putObject("object").put("returnCode", 400);
            }
        } catch (IOException e) {
            reply.put("class", "com.obmelix.license.protocol.ErrorResponse");
            reply.putObject("object").put("returnCode", 400);
        }
        byte[] body = json.writeValueAsBytes(reply);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void makeCertificate(File dir, File keyStore) throws Exception {
        dir.mkdirs();
        String host = Settings.get("license.server.host");
        String keytool = new File(System.getProperty("java.home"), "bin/keytool").getPath();
        File certificate = new File(dir, "server.pem");
        run(keytool, "-genkeypair", "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=" + host, "-ext", "SAN=dns:" + host, "-storetype", "PKCS12",
                "-keystore", keyStore.getPath(), "-storepass", PASSWORD);
        run(keytool, "-exportcert", "-rfc", "-alias", "server", "-keystore", keyStore.getPath(),
                "-storepass", PASSWORD, "-file", certificate.getPath());
        run(keytool, "-importcert", "-noprompt", "-alias", "server", "-file", certificate.getPath(),
                "-storetype", "PKCS12", "-keystore", trustStore(), "-storepass", PASSWORD);
    }

    private static void run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (process.waitFor() != 0) {
            throw new IOException(String.join(" ", command) + ": " + output);
        }
    }
}
