package com.obmelix.starface.setupdoc.system;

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

/**
 * Executes a shell command or an Asterisk application command and captures the output of shell commands.
 */
@Function(visibility = Visibility.Private)
public class Cutie implements IBaseExecutable {

	/**
	 * The unprivileged user used for shell commands that are not executed as root
	 */
	private static final String EXECUTE_USER = "moduleuser";

	private static final int DEFAULT_BUFFER_SIZE = 1024;

	private static final String SHELL_COMMAND = "Shell Command";
	private static final String ASTERISK_APPLICATION_COMMAND = "Asterisk Application Command";
	private static final String ASTERISK_CLI_COMMAND = "Asterisk CLI Command";
	
	/**
	 * The type of command execution to be performed. See:
	 * <br>- {@link #SHELL_COMMAND}
	 * <br>- {@link #ASTERISK_APPLICATION_COMMAND}
	 * <br>- {@link #ASTERISK_CLI_COMMAND}
	 */
	@InputVar(possibleValues = {SHELL_COMMAND, ASTERISK_APPLICATION_COMMAND, ASTERISK_CLI_COMMAND})
	public String executeAs = SHELL_COMMAND;
	
	/**
	 * The syntax of the command differs depending on the type of execution
	 */
	@InputVar
	public String command = "";
	
	/**
	 * Only applicable if executeAs = SHELL COMMAND or ASTERISK CLI COMMAND. Whether the shell command is executed under the root context.
	 */
	@InputVar
	public boolean executeAsRoot = false;
	
	/**
	 * Only applicable if executeAs = SHELL COMMAND or ASTERISK CLI COMMAND. The number of bytes to keep from the end of the stream.
	 * Default = 1024.
	 */
	@InputVar
	public int bufferSize = DEFAULT_BUFFER_SIZE;
	
	/**
	 * Only applicable if executeAs = SHELL COMMAND or ASTERISK CLI COMMAND. The captured stdout stream.
	 */
	@OutputVar
	public String output = "";
	
	/**
	 * Only applicable if executeAs = SHELL COMMAND or ASTERISK CLI COMMAND. The captured stderr stream.
	 */
	@OutputVar
	public String errorOutput = "";
	
	/**
	 * The result code of the command executed.<br>
	 * It is equal to -10 if 'executeAs' = Asterisk Command but there 
	 * is no active channel. <br>
	 * If executeAs = Asterisk Command but the command does not have the correct syntax, then result code is equal to 
	 * -11
	 */
	@OutputVar
	public int resultCode = 0;
	
	private IRuntimeEnvironment context = null;

	@Override
	public void execute(IRuntimeEnvironment context) throws Exception {
		this.context = context;

		long startTime = System.currentTimeMillis();
		if (executeAs.equalsIgnoreCase(ASTERISK_CLI_COMMAND)) {
			// a CLI command runs as a shell command through the Asterisk console client
			command = "asterisk -rx '" + command.replace("'", "'\\''") + "'";
		}
		if (executeAs.equalsIgnoreCase(ASTERISK_APPLICATION_COMMAND)) {
			executeAsteriskApplicationCommand();

		} else if (this.isHardenedStarface()) {
			this.executeShellCommand();

		} else {
			context.getLog().debug("Executing " + executeAs + ": " + command);
			executeUnsecureShellCommand();
			context.getLog().debug("Execution took " + (System.currentTimeMillis() - startTime) + " ms");
		}
	}

	private boolean isHardenedStarface() {
		String[] versionStrings = StarfaceReleaseInfo.getVersion().split(Pattern.quote("."));
		List<Integer> versionParts = new ArrayList<>(4);
		for (String versionString : versionStrings) {
			versionParts.add(Integer.parseInt(versionString));
		}

		if (versionParts.get(0) < 6) {
			return false;
		}
		if (versionParts.get(0) == 6 && versionParts.get(1) < 4) { // 6.*.*
			return false;
		}
		if (versionParts.get(0) == 6 && versionParts.get(1) == 4 && versionParts.get(2) < 3) { // 6.4.*
			return false;
		}
		return true;
	}

	private void executeShellCommand() throws Exception {
		if (executeAsRoot) {
			String scriptFile = "/var/starface/module/modules/repo/" + UUID.randomUUID().toString() + ".sh";
			PrintWriter writer = new PrintWriter(scriptFile, "UTF-8");
			writer.println("#!/bin/bash");
			writer.println(command);
			writer.flush();
			writer.close();

			File script = new File(scriptFile);
			script.setExecutable(true);

			try {
				ExecuteAsRoot exe = new ExecuteAsRoot();
				exe.commandFile = scriptFile;
				exe.bufferSize = bufferSize;
				exe.execute(context);
				output = exe.output;
				errorOutput = exe.errorOutput;
				resultCode = exe.resultCode;
			} finally {
				Files.delete(Paths.get(scriptFile));
			}

		} else {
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
		if(executeAsRoot) {
			proc = Runtime.getRuntime().exec("sudo -u root  bash -s");
			proc.getOutputStream().write(command.getBytes());
			proc.getOutputStream().close();
		}
		else {
			Runtime.getRuntime().exec("useradd " + EXECUTE_USER).waitFor();
			proc = Runtime.getRuntime().exec("sudo -u " + EXECUTE_USER + " bash -s");
			proc.getOutputStream().write(command.getBytes());
			proc.getOutputStream().close();
		}
		
		if (bufferSize > 0) {
			final ScheduledExecutorService executor = context.provider().fetch(ExecutorComponent.class).getExecutorService();
			final CountDownLatch countdown = new CountDownLatch(2);
			final CircularByteArrayOutputStream errOut = new CircularByteArrayOutputStream(bufferSize);
			copyStream(executor, proc.getErrorStream(), errOut, countdown);
			final CircularByteArrayOutputStream stdOut = new CircularByteArrayOutputStream(bufferSize);
			copyStream(executor, proc.getInputStream(), stdOut, countdown);
			resultCode = proc.waitFor();		
			countdown.await(10, TimeUnit.SECONDS);			
			output = new String(stdOut.toByteArray());
			errorOutput = new String(errOut.toByteArray());
		} else {
			final ScheduledExecutorService executor = context.provider().fetch(ExecutorComponent.class).getExecutorService();
			final CountDownLatch countdown = new CountDownLatch(2);
			copyStream(executor, proc.getErrorStream(), NullOutputStream.NULL_OUTPUT_STREAM, countdown);
			copyStream(executor, proc.getInputStream(), NullOutputStream.NULL_OUTPUT_STREAM, countdown);
			resultCode =  proc.waitFor();
		}
	}

	private void copyStream(final ScheduledExecutorService executor, final InputStream in, final OutputStream out, final CountDownLatch countdown) {
		executor.execute(new Runnable() {
		
			@Override
			public void run() {
				try {
					IOUtils.copy(in, out);
				} catch (IOException e) {
					// output that cannot be read is ignored
				} finally {
					countdown.countDown();
				}
				
			}
		});
	}
	
	/**
	 * Executes the command as an Asterisk Application Command.<br>
	 * <br>
	 * The syntax should be:<br>
	 * <br>
	 * [AppName]([Param1]|[Param2]|[Param3])<br>
	 * <br>
	 * Examples:<br>
	 * - Answer()<br>
	 * - Bridge(${CHANNEL},${0})<br>
	 * - MusicOnHold(${SILENCE/3})<br>
	 * - Set(CDR(amaflags=3))
	 */
	private void executeAsteriskApplicationCommand() throws Exception {
		// get the current channel
		UUID channelId = null;
		try {
			channelId = ((IAGIRuntimeEnvironment) context).getModelCall().getCaller().getCallLegId();
			
		} catch (Exception ex) { // there is no active call
			//do nothing here... the null check will be done below
		}
		
		if (channelId == null) {
			context.getLog().error("Execute: No active channel exists. Execute as " + executeAs + " cannot operate without an active channel.");
			resultCode = -10;
			return;
		}
				
		// parse the command
		String asteriskCommand = StringUtils.substringBefore(command, "(");
		String asteriskParameters = null;
		boolean isSuccessfullyParsed = false;
		if(StringUtils.isNotBlank(asteriskCommand)) {
			if(!asteriskCommand.equals(command)) {
				if (command.startsWith(asteriskCommand + "(") && command.endsWith(")")) {
					asteriskParameters = StringUtils.substringBeforeLast(StringUtils.substringAfter(command, "("), ")");
					isSuccessfullyParsed = true;
				}			
			} else {
				isSuccessfullyParsed = true;
			}
			
		}
		
		if (!isSuccessfullyParsed) {
			context.getLog().error("Cannot parse this Asterisk Application Command: " + command + ". Please check the syntax to ensure that it is correct; AppCommand(param1|param2()|...)");
			resultCode = -11;
			return;
		}
		
		// first stop any background playback to begin with
		new StopBackgroundPlayback().execute((IAGIRuntimeEnvironment) context);
		
		// pass the command to Asterisk
		context.provider().fetch(ModuleBusinessObject.class).executeAsteriskApplicationCommand(channelId, asteriskCommand, new String[] { asteriskParameters });
	}
}
