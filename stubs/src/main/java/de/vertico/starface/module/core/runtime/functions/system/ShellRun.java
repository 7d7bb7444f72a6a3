// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.module.core.runtime.functions.system;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Runs a process to its end and keeps its exit code and up to bufferSize chars of each output. */
final class ShellRun {
    String output;
    String errorOutput;
    int resultCode;

    static ShellRun of(int bufferSize, String... command) throws Exception {
        File out = File.createTempFile("host-out", ".txt");
        File err = File.createTempFile("host-err", ".txt");
        try {
            ShellRun run = new ShellRun();
            run.resultCode = new ProcessBuilder(command).redirectOutput(out).redirectError(err).start().waitFor();
            run.output = tail(Files.readString(out.toPath(), StandardCharsets.UTF_8), bufferSize);
            run.errorOutput = tail(Files.readString(err.toPath(), StandardCharsets.UTF_8), bufferSize);
            return run;
        } finally {
            out.delete();
            err.delete();
        }
    }

    private static String tail(String text, int bufferSize) {
        return bufferSize <= 0 ? "" : text.substring(Math.max(0, text.length() - bufferSize));
    }
}
