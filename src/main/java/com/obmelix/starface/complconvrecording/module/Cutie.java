/*
 * Runs a configured command either as a shell command or as an Asterisk application on the current
 * call, and exposes its output, error output and result code as output variables. execute picks
 * the path: application commands go to executeAsteriskApplicationCommand, and everything else runs
 * in a shell, with CLI commands first wrapped in the Asterisk console client. The shell path then
 * depends on the platform version from isHardenedStarface. Newer releases go through the
 * platform's Execute4 or ExecuteAsRoot functions. Older ones start bash via sudo directly and
 * drain its streams on the platform executor. The other classes in this package use it by setting
 * executeAsRoot and command and then calling execute.
 */
package com.obmelix.starface.complconvrecording.module;

import de.starface.bo.callhandling.actions.ModuleBusinessObject;
import de.starface.core.component.concurrent.ExecutorComponent;
import de.vertico.commons.io.CircularByteArrayOutputStream;
import de.vertico.starface.StarfaceReleaseInfo;
import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.IAGIRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;
import de.vertico.starface.module.core.runtime.functions.callHandling.audio.StopBackgroundPlayback;
import de.vertico.starface.module.core.runtime.functions.system.Execute4;
import de.vertico.starface.module.core.runtime.functions.system.ExecuteAsRoot;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.output.NullOutputStream;
import org.apache.commons.lang.StringUtils;

@Function(visibility = Visibility.Private)
public class Cutie implements IBaseExecutable {

    /**
     * Account used by executeUnsecureShellCommand for non-root runs; useradd is called for it
     * before each such run.
     */
    private static final String EXECUTE_USER = "moduleuser";

    /**
     * Default capture size in bytes, applied separately to stdout and stderr on the direct sudo
     * path and passed on to the platform functions on the hardened path.
     */
    private static final int DEFAULT_BUFFER_SIZE = 1024;

    /**
     * The three accepted values of executeAs; execute compares against them ignoring case.
     */
    private static final String SHELL_COMMAND = "Shell Command";
    private static final String ASTERISK_APPLICATION_COMMAND = "Asterisk Application Command";
    private static final String ASTERISK_CLI_COMMAND = "Asterisk CLI Command";

    /**
     * Selects the path in execute; any value other than the two Asterisk constants runs as a plain
     * shell command.
     */
    @InputVar(possibleValues =
            {
                    SHELL_COMMAND,
                    ASTERISK_APPLICATION_COMMAND,
                    ASTERISK_CLI_COMMAND
            })
    public String executeAs = SHELL_COMMAND;

    /**
     * Shell text, a CLI command line, or for application commands the form Name(params); for CLI
     * commands execute rewrites this field in place with the wrapped form.
     */
    @InputVar
    public String command = "";

    /**
     * When false, the command runs through Execute4 on hardened systems or as moduleuser on older
     * ones.
     */
    @InputVar
    public boolean executeAsRoot = false;

    /**
     * On the direct path, a value of zero or less discards both streams and keeps only the exit
     * code.
     */
    @InputVar
    public int bufferSize = DEFAULT_BUFFER_SIZE;

    @OutputVar
    public String output = "";

    @OutputVar
    public String errorOutput = "";

    /**
     * Exit code of the command, or -10 (no channel) or -11 (unparsable) from the application path.
     */
    @OutputVar
    public int resultCode = 0;

    /**
     * Set by execute and read by every helper, so the helpers only work after execute has stored
     * it.
     */
    private IRuntimeEnvironment context = null;

    /**
     * Escapes single quotes so the value can be embedded in a single-quoted shell argument.
     */
    static String escapeSingleQuotes(String value) {
        // Example: it's becomes it'\''s, where the first quote closes the string, \' adds a
        // literal quote and the next quote reopens it, so the result wrapped in single quotes
        // stays one shell word; null stays null.
        return value == null ? null : value.replace("'", "'\\''");
    }

    @Override
    public void execute(IRuntimeEnvironment context) throws Exception {

        this.context = context;

        long startTime = System.currentTimeMillis();

        // The comparison ignores case. Every other value takes the shell path; a CLI command runs
        // there through the Asterisk console client.
        if (executeAs.equalsIgnoreCase(ASTERISK_APPLICATION_COMMAND))
            executeAsteriskApplicationCommand();
        else {
            // Example: core show channels becomes asterisk -rx 'core show channels', which then
            // runs like any shell command, including as root when requested.
            if (executeAs.equalsIgnoreCase(ASTERISK_CLI_COMMAND))
                command = "asterisk -rx '" + escapeSingleQuotes(command) + "'";
            // Only the direct path logs the command and its duration.
            if (isHardenedStarface()) {
                executeShellCommand();
            } else {
                context.getLog().debug("Executing " + executeAs + ": " + command);
                executeUnsecureShellCommand();
                context.getLog().debug("Execution took " + (System.currentTimeMillis() - startTime) + " ms");
            }
        }
    }

    private boolean isHardenedStarface() {

        // Pattern.quote is needed because split takes a regex, and a bare dot would match every
        // character and leave no parts.
        String[] versionStrings = StarfaceReleaseInfo.getVersion().split(Pattern.quote("."));
        List<Integer> versionParts = new ArrayList<>(4);

        // Every part must be a plain decimal number; a part such as 4-beta makes parseInt throw
        // NumberFormatException out of execute.
        for (String versionString : versionStrings) {
            versionParts.add(Integer.parseInt(versionString));
        }

        // hardened from 6.4.3 on: compare major, minor and patch version
        if (versionParts.get(0) != 6) return versionParts.get(0) > 6;
        if (versionParts.get(1) != 4) return versionParts.get(1) > 4;

        // Worked cases: 6.4.2 has major 6 and minor 4, then patch 2 < 3, so false; 6.5.0 has minor
        // 5 > 4, so true; 7.0 returns true at the major check without reading further parts.
        return versionParts.get(2) >= 3;
    }

    /**
     * Executes the command via the STARFACE execute functions.
     * <p/>
     * As root, the command will be saved in a single file and executed with /bin/bash
     */
    private void executeShellCommand() throws Exception {

        if (executeAsRoot) {
            // A random UUID name keeps concurrent runs from writing the same script file.
            String scriptFile = "/var/starface/module/modules/repo/" + UUID.randomUUID().toString() + ".sh";

            PrintWriter writer = new PrintWriter(scriptFile, "UTF-8");
            writer.println("#!/bin/bash");
            writer.println(command);
            writer.flush();
            // The writer is closed before execution so the whole script is on disk when it runs.
            writer.close();

            File script = new File(scriptFile);
            script.setExecutable(true);

            // execute file
            try {
                // ExecuteAsRoot receives the script's path rather than the command text; the
                // finally block deletes the script even when execute throws.
                ExecuteAsRoot exe = new ExecuteAsRoot();
                exe.commandFile = scriptFile;
                exe.bufferSize = bufferSize;
                exe.execute(context);
                output = exe.output;
                errorOutput = exe.errorOutput;
                resultCode = exe.resultCode;
            } finally {
                // delete script
                Files.delete(Paths.get(scriptFile));
            }

        } else {
            // For non-root runs the command text is passed directly, with no script file.
            Execute4 exe = new Execute4();
            exe.command = command;
            exe.bufferSize = bufferSize;
            exe.execute(context);
            output = exe.output;
            errorOutput = exe.errorOutput;
            resultCode = exe.resultCode;
        }
    }

    private void executeUnsecureShellCommand() throws Exception {

        Process proc;

        if (executeAsRoot) {
            // bash -s reads the script from stdin; closing the stream marks end of input, so bash
            // runs the script and exits instead of waiting for more input.
            proc = Runtime.getRuntime().exec("sudo -u root  bash -s");
            // getBytes uses the platform default charset.
            proc.getOutputStream().write(command.getBytes());
            proc.getOutputStream().close();
        } else {
            // waitFor makes the account exist before sudo runs; its exit status is not read, so a
            // run goes ahead when the account already exists.
            Runtime.getRuntime().exec("useradd " + EXECUTE_USER).waitFor();
            // execute command as 'moduleuser' user
            proc = Runtime.getRuntime().exec("sudo -u " + EXECUTE_USER + " bash -s");
            proc.getOutputStream().write(command.getBytes());
            proc.getOutputStream().close();
        }

        if (bufferSize > 0) {

            ScheduledExecutorService executor = context.provider().fetch(ExecutorComponent.class).getExecutorService();

            // Counts down once per pump, so it reaches zero when both streams are fully read.
            final CountDownLatch countdown = new CountDownLatch(2);

            // Both streams are drained on their own threads while waitFor blocks, so the child
            // cannot stall on a full pipe.
            CircularByteArrayOutputStream errOut = new CircularByteArrayOutputStream(bufferSize);
            copyStream(executor, proc.getErrorStream(), errOut, countdown);

            CircularByteArrayOutputStream stdOut = new CircularByteArrayOutputStream(bufferSize);
            copyStream(executor, proc.getInputStream(), stdOut, countdown);

            // After exit, waits up to 10 s for the pumps to reach end of stream; the result of
            // await is not checked, so output is read either way.
            resultCode = proc.waitFor();
            countdown.await(10, TimeUnit.SECONDS);

            // Decoded with the platform default charset.
            output = new String(stdOut.toByteArray());
            errorOutput = new String(errOut.toByteArray());

        } else {
            ScheduledExecutorService executor = context.provider().fetch(ExecutorComponent.class).getExecutorService();
            final CountDownLatch countdown = new CountDownLatch(2);
            // Streams are still drained, into a null stream, so the child does not block; output
            // and errorOutput keep their earlier values.
            copyStream(executor, proc.getErrorStream(), NullOutputStream.NULL_OUTPUT_STREAM, countdown);
            copyStream(executor, proc.getInputStream(), NullOutputStream.NULL_OUTPUT_STREAM, countdown);
            resultCode = proc.waitFor();
        }

    }

    private void copyStream(ScheduledExecutorService executor, final InputStream in, final OutputStream out, final CountDownLatch countdown) {

        executor.execute(new Runnable() {

            @Override
            public void run() {
                try {
                    IOUtils.copy(in, out);
                } catch (IOException e) {
                    // ignore this exception
                } finally {
                    // Counting down in finally means a pump that hit an IOException still releases
                    // the latch.
                    countdown.countDown();
                }
            }

        });

    }

    /**
     * Executes a given Asterisk Application Command.
     */
    private void executeAsteriskApplicationCommand() throws Exception {

        // fetch current mod-call-leg-id
        UUID channelId = null;

        try {
            // A non-AGI context (ClassCastException) or a missing call or caller
            // (NullPointerException) is caught, leaving channelId null.
            channelId = ((IAGIRuntimeEnvironment) context).getModelCall().getCaller().getCallLegId();
        } catch (Exception exce) {
            // ignore this exception and catch NULL pointer below
        }

        if (channelId == null) {
            context.getLog().error("Execute: No active channel exists. Execute as " + executeAs +
                    " cannot operate without an active channel.");
            // Nothing runs without a channel; the error is only logged and reported through
            // resultCode.
            resultCode = -10; // channel does not exists
            return;
        }

        // substringBefore returns the whole string when there is no "(", so for Answer
        // asteriskCommand equals command.
        String asteriskCommand = StringUtils.substringBefore(command, "(");
        String asteriskParameters = null;

        boolean isSuccessfullyParsed = false;

        // Cases: Playback(hello) gives Playback and hello; Answer is accepted with null
        // parameters; Dial(x fails on the missing ")"; (x) fails because the name is blank.
        if (StringUtils.isNotBlank(asteriskCommand)) {
            if (!asteriskCommand.equals(command)) {
                if (command.startsWith(asteriskCommand + "(") && command.endsWith(")")) {
                    // Cuts after the first "(" and before the last ")", so Foo(a(b)) yields the
                    // parameters a(b).
                    asteriskParameters = StringUtils.substringBeforeLast(StringUtils.substringAfter(command, "("), ")");
                    isSuccessfullyParsed = true;
                }
            } else {
                isSuccessfullyParsed = true;
            }
        }

        if (!isSuccessfullyParsed) {
            context.getLog().error("Cannot parse this Asterisk Application Command: " + command +
                    ". Please check the syntax to ensure that it is correct; AppCommand(param1|param2()|...)");
            resultCode = -11; // cannot parse
            return;
        }

        // Background playback on the channel is stopped first; the parameters go on as a
        // one-element array whose element is null for a call without parentheses.
        new StopBackgroundPlayback().execute((IAGIRuntimeEnvironment) context);

        // execute given asterisk application command
        context.provider().fetch(ModuleBusinessObject.class).executeAsteriskApplicationCommand(channelId,
                asteriskCommand, new String[]{asteriskParameters});
    }

}
