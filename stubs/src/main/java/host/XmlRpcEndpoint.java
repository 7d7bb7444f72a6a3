// Stand-in for the PBX host (module runtime); see README.
package host;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.lang3.StringUtils;
import org.apache.xmlrpc.XmlRpcException;
import org.apache.xmlrpc.XmlRpcHandler;
import org.apache.xmlrpc.XmlRpcRequest;
import org.apache.xmlrpc.common.ServerStreamConnection;
import org.apache.xmlrpc.common.XmlRpcHttpRequestConfigImpl;
import org.apache.xmlrpc.server.XmlRpcNoSuchHandlerException;
import org.apache.xmlrpc.server.XmlRpcStreamServer;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * The PBX's XML-RPC endpoint at /xml-rpc: a method {@code <module instance>.<name>} with one struct
 * argument (or none) runs the module's flow of that name and answers with its outputs as a struct.
 * <p>
 * The flows file has one line per method, {@code name = step [+ step ...]} in the runner's step
 * syntax; {@code $key} takes a key of the request struct, a value of the module configuration or an
 * earlier output. A line {@code name = foreach key: steps} runs the steps once per element of the
 * list {@code key}. The module configuration is a properties file (values as the runner takes text).
 */
public final class XmlRpcEndpoint {
    private final Map<String, String> flows = new LinkedHashMap<>();
    private final Map<String, Object> configuration = new LinkedHashMap<>();
    private final PrintStream out;
    private final HttpServer server;
    private final XmlRpcStreamServer rpc = new XmlRpcStreamServer() {
    };

    private XmlRpcEndpoint(int port, Path flowsFile, Path configFile, PrintStream out) throws IOException {
        this.out = out;
        for (String line : Files.readAllLines(flowsFile, StandardCharsets.UTF_8)) {
            line = line.trim();
            if (!line.isEmpty() && !line.startsWith("#")) {
                flows.put(StringUtils.substringBefore(line, "=").trim(), StringUtils.substringAfter(line, "=").trim());
            }
        }
        if (configFile != null) {
            Properties properties = new Properties();
            try (Reader reader = Files.newBufferedReader(configFile, StandardCharsets.UTF_8)) {
                properties.load(reader);
            }
            properties.stringPropertyNames().forEach(key -> configuration.put(key, properties.getProperty(key)));
        }
        rpc.setHandlerMapping(this::handler);
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/xml-rpc", this::exchange);
        server.start();
    }

    /** Serves the flows of the file on the port (0: a free one) until stopped. */
    public static XmlRpcEndpoint start(int port, Path flowsFile, Path configFile, PrintStream out) throws IOException {
        return new XmlRpcEndpoint(port, flowsFile, configFile, out);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private XmlRpcHandler handler(String method) throws XmlRpcNoSuchHandlerException {
        String instance = Settings.get("instance.name");
        String name = StringUtils.substringAfter(method, ".");
        if (!method.startsWith(instance + ".") || !flows.containsKey(name)) {
            throw new XmlRpcNoSuchHandlerException("No such method: " + method);
        }
        return request -> call(flows.get(name), request);
    }

    private Object call(String flow, XmlRpcRequest request) throws XmlRpcException {
        Map<String, Object> values = new HashMap<>(configuration);
        if (request.getParameterCount() > 0) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) request.getParameter(0)).entrySet()) {
                values.put(String.valueOf(entry.getKey()), entry.getValue());
            }
        }
        try {
            Map<String, Object> result = new LinkedHashMap<>();
            if (flow.startsWith("foreach ")) {
                String key = StringUtils.substringBetween(flow, "foreach ", ":").trim();
                String steps = StringUtils.substringAfter(flow, ":");
                Object list = values.get(key);
                for (Object element : list instanceof Object[] ? List.of((Object[]) list) : (Collection<?>) list) {
                    values.put(key, element);
                    result.putAll(run(steps, values));
                }
            } else {
                result.putAll(run(flow, values));
            }
            return toXmlRpc(result);
        } catch (Exception e) {
            throw new XmlRpcException("Flow failed: " + e, e);
        }
    }

    private Map<String, Object> run(String steps, Map<String, Object> values) throws Exception {
        Runner runner = new Runner(out);
        runner.run(values, StringUtils.split(steps.trim()));
        return runner.outputsByField();
    }

    /** Values as XML-RPC carries them without extensions: long as double, lists as arrays, no nulls. */
    private static Object toXmlRpc(Object value) {
        if (value instanceof Long) {
            return ((Long) value).doubleValue();
        } else if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object element : (Collection<?>) value) {
                if (element != null) {
                    list.add(toXmlRpc(element));
                }
            }
            return list.toArray();
        } else if (value instanceof Map) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    map.put(String.valueOf(entry.getKey()), toXmlRpc(entry.getValue()));
                }
            }
            return map;
        }
        return value;
    }

    private void exchange(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
                return;
            }
            ByteArrayOutputStream response = new ByteArrayOutputStream();
            XmlRpcHttpRequestConfigImpl config = new XmlRpcHttpRequestConfigImpl();
            config.setEncoding(StandardCharsets.UTF_8.name());
            rpc.execute(config, new ServerStreamConnection() {
                @Override
                public InputStream newInputStream() {
                    return exchange.getRequestBody();
                }

                @Override
                public OutputStream newOutputStream() {
                    return response;
                }

                @Override
                public void close() {
                }
            });
            exchange.getResponseHeaders().set("Content-Type", "text/xml");
            exchange.sendResponseHeaders(200, response.size());
            try (OutputStream body = exchange.getResponseBody()) {
                response.writeTo(body);
            }
        } catch (XmlRpcException e) {
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }
}
