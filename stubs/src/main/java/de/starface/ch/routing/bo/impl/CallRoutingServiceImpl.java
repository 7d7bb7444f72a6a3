// Stand-in for the PBX host (module runtime); see README.
package de.starface.ch.routing.bo.impl;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bushe.swing.event.annotation.AnnotationProcessor;
import org.bushe.swing.event.annotation.EventSubscriber;

import de.starface.ch.processing.bo.api.pojo.data.PojoCall;
import de.starface.ch.processing.routing.api.CallRoutingApi;
import de.starface.integration.uci.bo.events.NewCallStateEvent;
import de.starface.integration.uci.java.v30.values.CallState;
import host.HostProvider;
import host.Settings;

/**
 * The host's call routing. startMonitor records a call leg into a file: a name without folder lands
 * in the monitor folder of the settings, and the format is appended unless the name ends with it.
 * As on the host, the finished file appears whole when the call hangs up (a call event in state
 * HANGUP); a leg of no call the host tracks (the runner's call of a call-handling function, which has
 * no end here) is written at once. There is no audio channel here, so the recording is one second of
 * silence (8 kHz, 16 bit, mono).
 */
public class CallRoutingServiceImpl {
    private static final int SAMPLE_RATE = 8000;

    /** The recordings of each running call, written when it hangs up. */
    private final Map<UUID, List<File>> running = new ConcurrentHashMap<>();

    public CallRoutingServiceImpl() {
        AnnotationProcessor.process(this);
    }

    public void startMonitor(UUID callLegId, String fileName, String format, String options) {
        File file = new File(fileName.endsWith("." + format) ? fileName : fileName + "." + format);
        if (!file.isAbsolute()) {
            file = new File(Settings.get("monitor.dir"), file.getPath());
        }
        PojoCall call = HostProvider.INSTANCE.fetch(CallRoutingApi.class).getPojoCallByCallLegId(callLegId, false);
        if (call == null) {
            write(file);
        } else {
            running.computeIfAbsent(call.getCallId(), id -> new CopyOnWriteArrayList<>()).add(file);
        }
    }

    @EventSubscriber
    public void onNewCallStateEvent(NewCallStateEvent event) {
        if (event.getCall().getState() == CallState.HANGUP) {
            List<File> files = running.remove(UUID.fromString(event.getCall().getId()));
            if (files != null) {
                files.forEach(CallRoutingServiceImpl::write);
            }
        }
    }

    /** Writes the file under another name, then renames it, so it appears whole. */
    private static void write(File file) {
        try {
            File dir = file.getAbsoluteFile().getParentFile();
            dir.mkdirs();
            File part = File.createTempFile("monitor", ".part", dir);
            Files.write(part.toPath(), silence(SAMPLE_RATE * 2));
            Files.move(part.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot record to " + file, e);
        }
    }

    private static byte[] silence(int dataBytes) {
        ByteBuffer wav = ByteBuffer.allocate(44 + dataBytes).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + dataBytes).put("WAVE".getBytes());
        wav.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(SAMPLE_RATE)
                .putInt(SAMPLE_RATE * 2).putShort((short) 2).putShort((short) 16);
        wav.put("data".getBytes()).putInt(dataBytes);
        return wav.array();
    }
}
