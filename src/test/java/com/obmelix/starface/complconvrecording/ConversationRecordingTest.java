/*
 * Tests the conversation-recording module functions by running each one through host.Runner with
 * "name=value" inputs and checking the map of outputs it returns. The functions covered are a
 * shell and Asterisk command runner, directory creation, file existence, delete, move and
 * asynchronous recording. Before each test, resources.dir and instance.data.dir are pointed into a
 * fresh temporary folder. After each test, those two and starface.version are cleared, so no
 * setting carries into the next test.
 */
package com.obmelix.starface.complconvrecording;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.obmelix.starface.complconvrecording.module.Cutie;
import com.obmelix.starface.complconvrecording.module.OCreateDir;
import com.obmelix.starface.complconvrecording.module.ODeleteFileOrDirectory;
import com.obmelix.starface.complconvrecording.module.OFileExists;
import com.obmelix.starface.complconvrecording.module.OMoveFile;
import com.obmelix.starface.complconvrecording.module.ORecordAsync;

import host.Runner;

public class ConversationRecordingTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void pointHostAtTmp() {
        // Relative source names given to OMoveFile, such as "res.txt", are expected to resolve
        // inside this folder.
        System.setProperty("resources.dir", tmp.getRoot().getPath());
        // ORecordAsync results are expected below the "instance" subfolder of the temporary root.
        System.setProperty("instance.data.dir", new File(tmp.getRoot(), "instance").getPath());
    }

    @After
    public void reset() {
        System.clearProperty("resources.dir");
        System.clearProperty("instance.data.dir");
        // Cleared here even though only one test sets it, so a hardened version never leaks into a
        // test that expects the default path.
        System.clearProperty("starface.version");
    }

    /**
     * Builds the Runner arguments with the function's class name first and the inputs after it, so
     * run(Cutie.class, "a=1") passes [Cutie's full name, "a=1"]; console output is written to an
     * in-memory stream and dropped.
     */
    private static Map<String, Object> run(Class<?> function, String... inputs) throws Exception {
        String[] args = new String[inputs.length + 1];
        args[0] = function.getName();
        System.arraycopy(inputs, 0, args, 1, inputs.length);
        return new Runner(new PrintStream(new ByteArrayOutputStream())).run(args);
    }

    /**
     * Creates the parent directories first so nested names like "in/a.wav" work. Files.writeString
     * truncates an existing file, which lets a test overwrite a source with new text.
     */
    private File file(String name, String text) throws Exception {
        File file = new File(tmp.getRoot(), name);
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), text);
        return file;
    }

    @Test
    public void cutieRunsShellCommandsAsRootOrNot() throws Exception {
        // The command writes 5 to stdout and err to stderr, then exits with 3, so the test checks
        // that both streams are kept apart and that the exit code comes back as an Integer.
        Map<String, Object> out = run(Cutie.class, "executeAsRoot=true", "command=echo $((2+3)); echo err >&2; exit 3");
        assertEquals("5\n", out.get("output"));
        assertEquals("err\n", out.get("errorOutput"));
        assertEquals(3, out.get("resultCode"));
        // Without executeAsRoot, with a two-byte buffer, the shell's $0 trimmed to at most four
        // bytes must come back as "sh" with result code 0.
        out = run(Cutie.class, "command=printf %s \"$0\" | tail -c 4", "bufferSize=2");
        assertEquals("sh", out.get("output"));
        assertEquals(0, out.get("resultCode"));
        // a CLI command goes to the Asterisk CLI (none here), not to the shell
        out = run(Cutie.class, "executeAs=Asterisk CLI Command", "command=echo core show channels");
        assertEquals("", out.get("output"));
        // The error text only has to mention asterisk, since no Asterisk CLI is reachable here.
        assertTrue(((String) out.get("errorOutput")).contains("asterisk"));
    }

    @Test
    public void releasesFrom643OnAreHardenedAcrossMajorVersions() throws Exception {
        // a hardened release runs through the host's execute function; the older path would need sudo
        System.setProperty("starface.version", "7.0.0");
        // With a 7.0.0 version set, a plain printf still has to return its output.
        assertEquals("ok", run(Cutie.class, "command=printf ok").get("output"));
    }

    @Test
    public void asteriskApplicationCommandsAreParsed() throws Exception {
        String as = "executeAs=Asterisk Application Command";
        // An unclosed parenthesis, or a call with no application name, is rejected with -11, while
        // a well-formed Name(args) gives 0.
        assertEquals(-11, run(Cutie.class, as, "command=Dial(x").get("resultCode"));
        assertEquals(-11, run(Cutie.class, as, "command=(x)").get("resultCode"));
        assertEquals(0, run(Cutie.class, as, "command=Playback(hello)").get("resultCode"));
    }

    @Test
    public void createsChecksAndDeletesFilesAndDirectories() throws Exception {
        // The apostrophe and space check that paths with shell-special characters survive every
        // function.
        String dir = tmp.getRoot() + "/it's a/dir";
        Map<String, Object> out = run(OCreateDir.class, "path=" + dir);
        assertEquals(true, out.get("successful"));
        assertEquals(dir, out.get("dir"));
        assertTrue(new File(dir).isDirectory());
        // A directory is not reported as an existing file; only the regular file below it is.
        assertEquals(false, run(OFileExists.class, "file=" + dir).get("exists"));
        File file = file("it's a/dir/x.wav", "x");
        assertEquals(true, run(OFileExists.class, "file=" + file).get("exists"));

        // Deleting the top folder removes the whole non-empty tree.
        assertEquals(true, run(ODeleteFileOrDirectory.class, "file=" + tmp.getRoot() + "/it's a").get("successful"));
        assertFalse(new File(tmp.getRoot(), "it's a").exists());
        // Deleting a path that is already gone still reports success.
        assertEquals(true, run(ODeleteFileOrDirectory.class, "file=" + dir).get("successful"));
    }

    @Test
    public void createDirFailsBelowAFile() throws Exception {
        File file = file("plain", "x");
        try {
            run(OCreateDir.class, "path=" + file + "/sub");
            fail();
        } catch (Exception e) {
            // The exception message must name the exact path that could not be created.
            assertEquals("Could not create directory " + file + "/sub", e.getMessage());
        }
    }

    @Test
    public void movesFilesAndModuleResources() throws Exception {
        File source = file("in/a.wav", "new");
        // The trailing slash makes the destination a directory, so the file keeps its name a.wav
        // inside it.
        String target = tmp.getRoot() + "/out/2026/";
        assertEquals(true, run(OMoveFile.class, "source=" + source, "destination=" + target).get("successful"));
        assertFalse(source.exists());
        assertEquals("new", Files.readString(new File(target, "a.wav").toPath()));

        // an existing destination stays unless overwriting is asked for
        file("in/a.wav", "newer");
        // Without forceOverwrite the earlier "new" content must stay.
        run(OMoveFile.class, "source=" + source, "destination=" + target);
        assertEquals("new", Files.readString(new File(target, "a.wav").toPath()));
        run(OMoveFile.class, "source=" + source, "destination=" + target, "forceOverwrite=true");
        assertEquals("newer", Files.readString(new File(target, "a.wav").toPath()));

        // a name of the module resource folder, and a directory whose contents move
        file("res.txt", "r");
        file("dir/b.txt", "b");
        // A bare name is taken from the resources folder set in pointHostAtTmp.
        run(OMoveFile.class, "source=res.txt", "destination=" + target + "res.txt");
        // For a directory source, its contents (b.txt) land directly in the target rather than in
        // a dir subfolder.
        run(OMoveFile.class, "source=" + tmp.getRoot() + "/dir", "destination=" + target);
        assertEquals("r", Files.readString(new File(target, "res.txt").toPath()));
        assertEquals("b", Files.readString(new File(target, "b.txt").toPath()));

        // A missing source is reported as unsuccessful rather than thrown.
        assertEquals(false, run(OMoveFile.class, "source=" + tmp.getRoot() + "/none.wav", "destination=" + target).get("successful"));
    }

    @Test
    public void recordsTheCallIntoTheInstanceDataDir() throws Exception {
        // The expected path is the instance data dir plus directoryName, then fileName with ".wav"
        // added, as an absolute path.
        Object file = run(ORecordAsync.class, "directoryName=calls/2026", "fileName=call1", "recordMode=CALLER").get("recordFile");
        assertEquals(new File(tmp.getRoot(), "instance/calls/2026/call1.wav").getAbsolutePath(), file);
        byte[] wav = Files.readAllBytes(new File((String) file).toPath());
        // The written file must start with a RIFF header.
        assertEquals("RIFF", new String(wav, 0, 4, StandardCharsets.US_ASCII));

        // With no inputs, the file goes to instance/monitor under a 36-character name of hex
        // digits and dashes.
        String named = (String) run(ORecordAsync.class).get("recordFile");
        assertTrue(named, named.matches(".*/instance/monitor/[0-9a-f-]{36}\\.wav") && new File(named).isFile());
    }

    @Test
    public void rejectsNamesLeavingTheInstanceDataDir() throws Exception {
        // A ".." in directoryName or a slash in fileName yields no recordFile, and nothing is
        // created outside the data dir.
        assertNull(run(ORecordAsync.class, "directoryName=../x").get("recordFile"));
        assertNull(run(ORecordAsync.class, "fileName=a/b").get("recordFile"));
        assertFalse(new File(tmp.getRoot(), "x").exists());
    }
}
