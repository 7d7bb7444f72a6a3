/*
 * Runs SetRelais through the host Runner against a local HTTP server that records the URI of each
 * request it gets. Each test gets a fresh server on a free port, started before the test and
 * stopped after it, and compares the recorded request paths with what the relay should have been
 * sent.
 */
package com.obmelix.starface.telcontrol;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.obmelix.starface.telcontrol.module.SetRelais;
import com.sun.net.httpserver.HttpServer;

import host.Runner;

public class TelControlTest {
    private HttpServer device;
    /**
     * The handler runs on the server's threads while the test reads the list, hence a thread-safe
     * list.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void startDevice() throws Exception {
        // Port 0 takes a free port; the tests read it back through getAddress.
        device = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        device.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            // Status 200 with length -1 sends no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        device.start();
    }

    @After
    public void stopDevice() {
        device.stop(0);
    }

    private void setRelais(String... inputs) throws Exception {
        String[] args = new String[inputs.length + 1];
        args[0] = SetRelais.class.getName();
        // The inputs follow the class name, the form in which Runner takes its arguments.
        System.arraycopy(inputs, 0, args, 1, inputs.length);
        new Runner(new PrintStream(new ByteArrayOutputStream())).run(args);
    }

    @Test
    public void switchesTheRelay() throws Exception {
        String ip = "127.0.0.1:" + device.getAddress().getPort();
        setRelais("ip=" + ip, "device=2", "state=1");
        setRelais("ip=" + ip, "device=2", "state=0");
        // Two calls give two requests in order: the device number becomes id and the state becomes
        // action.
        assertEquals(List.of("/xml/?mode=actor&type=switch&id=2&action=1", "/xml/?mode=actor&type=switch&id=2&action=0"),
                requests);
    }

    @Test
    public void unsetInputOnlyLogs() throws Exception {
        // Without the device input, the function only logs and sends nothing.
        setRelais("ip=127.0.0.1:" + device.getAddress().getPort(), "state=1");
        assertTrue(requests.isEmpty());
    }
}
