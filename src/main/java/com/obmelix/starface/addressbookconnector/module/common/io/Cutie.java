/*
 * Runs a configured command for a module and returns its output, error output and result code
 * through the output variables. An Asterisk application command runs on the caller's channel. A
 * shell command goes either through the platform's Execute4 or ExecuteAsRoot functions on releases
 * from 6.4.3 on, or through a bash started under sudo on older releases. A CLI command is first
 * rewritten into a shell command and then takes one of the shell routes. execute() stores the
 * runtime environment in a field before any helper runs, because the helpers read the log,
 * providers and channel from it.
 */
package com.obmelix.starface.addressbookconnector.module.common.io;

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
	 * Account that non-root commands run as on releases before 6.4.3; useradd is called for it
	 * before every such run.
	 */
	private static final String EXECUTE_USER = "moduleuser";
	
	private static final int DEFAULT_BUFFER_SIZE = 1024;

	private static final String SHELL_COMMAND = "Shell Command";
	
	private static final String ASTERISK_APPLICATION_COMMAND = "Asterisk Application Command";
	
	private static final String ASTERISK_CLI_COMMAND = "Asterisk CLI Command";

	/**
	 * Compared case-insensitively against these labels; any other value takes one of the shell
	 * routes.
	 */
	@InputVar(possibleValues = { SHELL_COMMAND, ASTERISK_APPLICATION_COMMAND, ASTERISK_CLI_COMMAND })
	public String executeAs = SHELL_COMMAND;

	@InputVar
	public String command = "";

	@InputVar
	public boolean executeAsRoot = false;

	/**
	 * Number of bytes kept from standard output and from error output, each. On the pre-6.4.3
	 * route a value of 0 or less discards both and only resultCode is set.
	 */
	@InputVar
	public int bufferSize = DEFAULT_BUFFER_SIZE;

	@OutputVar
	public String output = "";

	@OutputVar
	public String errorOutput = "";

	/**
	 * The Asterisk application route sets -10 when no channel exists and -11 when the command
	 * cannot be parsed.
	 */
	@OutputVar
	public int resultCode = 0;
	
	private IRuntimeEnvironment context = null;

	@Override
	public void execute(IRuntimeEnvironment context) throws Exception {

		this.context = context;
		
		final long startTime = System.currentTimeMillis();
		
		// Single quotes inside the command become '\'' so the whole command stays one quoted
		// argument, e.g. core show channels becomes asterisk -rx 'core show channels'.
		if (executeAs.equalsIgnoreCase(ASTERISK_CLI_COMMAND))
		{
			// a CLI command runs as a shell command through the Asterisk console client
			command = "asterisk -rx '" + command.replace("'", "'\\''") + "'";
		}
		// This route ignores both the release and executeAsRoot.
		if (executeAs.equalsIgnoreCase(ASTERISK_APPLICATION_COMMAND))
		{
			executeAsteriskApplicationCommand();
		}
		else if (isHardenedStarface())
		{
			executeShellCommand();
		}
		else
		{
			// Only the pre-6.4.3 route logs the command and how long it took.
			context.getLog().debug("Executing " + executeAs + ": " + command);
			
			executeUnsecureShellCommand();
			
			context.getLog().debug("Execution took " + (System.currentTimeMillis() - startTime) + " ms");
		}
	}
	
	/**
	 * This method checks if the exec shell is hardend or not
	 * it returns true if Starface >= 6.4.3 else false.
	 */
	private boolean isHardenedStarface()
	{
		final String[] versionStrings = StarfaceReleaseInfo.getVersion().split(Pattern.quote("."));

        final List<Integer> versionParts = new java.util.ArrayList<>(4);

		for (final String versionString : versionStrings)
		{
            versionParts.add(Integer.parseInt(versionString));
		}

		//6.x.x.x
		if (versionParts.get(0) < 6)
		{
			return false;
		}
		
		//6.4.x
		if (versionParts.get(0) == 6 && versionParts.get(1) < 4)
		{
			return false;
		}
		
		//6.4.3
		if (versionParts.get(0) == 6 && versionParts.get(1) == 4 && versionParts.get(2) < 3)
		{
			return false;
		}
		
		return true;
	}

	/**
	 * This method executes a Shell Command, as root via a temporary script file if requested.
	 *  
	 * @throws Exception
	 */
	private void executeShellCommand() throws Exception
	{
		if (executeAsRoot)
		{
			// ExecuteAsRoot takes a script file rather than a command string, so the command is
			// written under a random UUID name, which keeps concurrent runs from sharing a file.
			final String scriptFile = "/var/starface/module/modules/repo/" + UUID.randomUUID().toString() + ".sh";
			
			// Write script to a file		
			final PrintWriter writer = new PrintWriter(scriptFile, "UTF-8");
			writer.println("#!/bin/bash");
			writer.println(command);
			writer.flush();
			writer.close();
			
			// Set executable
			final File script = new File(scriptFile);
			script.setExecutable(true);
			
			final ExecuteAsRoot exe = new ExecuteAsRoot();
			exe.commandFile = scriptFile;
			exe.bufferSize = bufferSize;
			// The finally block deletes the script whether or not execution throws.
			try
			{
				exe.execute(context);
				
				output = exe.output;
				errorOutput = exe.errorOutput;
				resultCode =  exe.resultCode;
			}
			finally
			{
				// Delete temporary file
				Files.delete(Paths.get(scriptFile));
			}
		}
		else
		{
			// Without root the command string and buffer size are handed to Execute4 directly.
			final Execute4 exe = new Execute4();
			exe.command = command;
			exe.bufferSize = bufferSize;
			exe.execute(context);
			
			output = exe.output;
			errorOutput = exe.errorOutput;
			resultCode =  exe.resultCode;
		}
	}

	/**
	 * This method executes a Shell Command either as root or as an extra moduleuser,
	 * which is created if not existent.
	 * 
	 * @throws Exception
	 */
	private void executeUnsecureShellCommand() throws Exception
	{
		Process proc;
		
		if (executeAsRoot)
		{
			// Run bash as root
			proc = Runtime.getRuntime().exec("sudo -u root  bash -s");
			
			// Pass command as stdin
			proc.getOutputStream().write(command.getBytes());
			proc.getOutputStream().close();
		}
		else
		{
			// Add 'moduleuser' if not existent
			Runtime.getRuntime().exec("useradd " + EXECUTE_USER).waitFor();
			
			// Run bash as 'moduleuser'
			proc = Runtime.getRuntime().exec("sudo -u " + EXECUTE_USER + " bash -s");
					
			// Pass command as stdin
			proc.getOutputStream().write(command.getBytes());
			proc.getOutputStream().close();
		}
		
		// Both branches drain standard output and error output on executor threads, so the process
		// cannot stall on a full pipe.
		if (bufferSize > 0) // Return outputs
        {
            final ScheduledExecutorService executor = context.provider().fetch(ExecutorComponent.class).getExecutorService();
    		// Counts the two copy tasks; each counts down when its stream ends or fails.
    		final CountDownLatch countdown = new CountDownLatch(2);

    		// 1.) Fetch stderr (up to bufferSize)
			final CircularByteArrayOutputStream errOut = new CircularByteArrayOutputStream(bufferSize);
			copyStream(executor, proc.getErrorStream(), errOut, countdown);
            
            // 2.) Fetch stdout (up to bufferSize)
			final CircularByteArrayOutputStream stdOut = new CircularByteArrayOutputStream(bufferSize);
			copyStream(executor, proc.getInputStream(), stdOut, countdown);
			
            // 3.) Get result code
            resultCode = proc.waitFor(); // blocking
            
			// 4.) Await console output streaming
			countdown.await(10, TimeUnit.SECONDS); // timeout streaming
			
			// Bytes are decoded with the platform default charset.
			output = new String(stdOut.toByteArray());
			errorOutput = new String(errOut.toByteArray());
        }
        else // Only get result code
        {
            final ScheduledExecutorService executor = context.provider().fetch(ExecutorComponent.class).getExecutorService();
            final CountDownLatch countdown = new CountDownLatch(2);
            // Output is read only to be discarded, and the latch is never awaited here.
            copyStream(executor, proc.getErrorStream(), NullOutputStream.NULL_OUTPUT_STREAM, countdown);
            copyStream(executor, proc.getInputStream(), NullOutputStream.NULL_OUTPUT_STREAM, countdown);
        	resultCode = proc.waitFor(); // blocking
        }
	}
	
	/**
	 * Copies one stream on the executor. An IOException ends the copy quietly, and the latch is
	 * counted down in every case.
	 */
	private void copyStream(ScheduledExecutorService executor, InputStream in, OutputStream out, CountDownLatch countdown)
	{
		executor.execute(() -> {
    		try
			{
				IOUtils.copy(in, out);
			}
    		catch (IOException e) {} // Streaming stopped
    		finally
    		{
    			countdown.countDown();	
    		}
        });
	}
	
	/**
	 * This method will execute an Asterisk Application e.g. MeetMe("666")
	 * 
	 * @throws Exception
	 */
	private void executeAsteriskApplicationCommand() throws Exception
	{
		String channelId = null;
		
		try
		{
			// Outside a call the cast or the lookup fails; the exception is dropped, and channelId
			// stays null for the check below.
			channelId = ((IAGIRuntimeEnvironment)context).getCallerChannelName();
		}
		catch (Exception e) {} // Handled in next step
		
		if (channelId == null)
		{
			context.getLog().error("Execute: No active channel exists. Execute as " + executeAs + " cannot operate without an active channel.");
			resultCode = -10;
			return;
		}
				
		// The application name is the text before the first "(". For Playback(hello) the name is
		// Playback and the parameters are hello, the text between the first "(" and the last ")".
		// A command without "(" is the whole name with null parameters. A blank name, or a "("
		// with no closing ")" at the end, leaves the command unparsed and sets -11.
		final String asteriskCommand = StringUtils.substringBefore(command, "(");
		String asteriskParameters = null;
		
		boolean isSuccessfullyParsed = false;
		
		if (StringUtils.isNotBlank(asteriskCommand))
		{
			if (!asteriskCommand.equals(command))
			{
				if (command.startsWith(asteriskCommand + "(") && command.endsWith(")")) 
				{
					asteriskParameters = StringUtils.substringBeforeLast(StringUtils.substringAfter(command, "("), ")");
					isSuccessfullyParsed = true;
				}	
			} 
			else
			{
				isSuccessfullyParsed = true;
			}
		}
		
		if (!isSuccessfullyParsed)
		{
			context.getLog().error("Cannot parse this Asterisk Application Command: " + command + ". Please check the syntax to ensure that it is correct; AppCommand(param1|param2()|...)");
			resultCode = -11;
			return;
		}
		
		final ModuleBusinessObject moduleBusinessObject = context.provider().fetch(ModuleBusinessObject.class);
		// The parameter text goes over as a single array element, separators included, and stays
		// null when there were no parentheses.
		moduleBusinessObject.executeAsteriskApplicationCommand(channelId, asteriskCommand, new String[]{ asteriskParameters });
	}
}
