// Stand-in for the PBX host (module runtime); see README.
package de.starface.ch.routing.bo.impl;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.UUID;

import host.Settings;

/**
 * The host's call routing. startMonitor records a call leg into a file: a name without folder lands
 * in the monitor folder of the settings, and the format is appended unless the name ends with it.
 * There is no audio channel here, so the recording is one second of silence (8 kHz, 16 bit, mono);
 * the file appears whole (written under another name, then renamed), as the host's mixed recording does.
 */
public class CallRoutingServiceImpl {
    private static final int SAMPLE_RATE = 8000;

    public void startMonitor(UUID callLegId, String fileName, String format, String options) {
        File file = new File(fileName.endsWith("." + format) ? fileName : fileName + "." + format);
        if (!file.isAbsolute()) {
            file = new File(Settings.get("monitor.dir"), file.getPath());
        }
        try {
            File dir = file.getAbsoluteFile().getParentFile();
            dir.mkdirs();
            File part = File.createTempFile("monitor", ".part", dir);
            Files.write(part.toPath(), silence(SAMPLE_RATE * 2));
            Files.move(part.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot record call leg " + callLegId + " to " + file, e);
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
