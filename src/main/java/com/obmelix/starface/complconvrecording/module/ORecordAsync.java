/*
 * Starts an asynchronous recording of the current call into a wav file under the instance data
 * directory, and returns the file's path in recordFile. getVeryfiedLocation builds and checks the
 * directory and file name, creating the directory if needed. startRecord6x hands the path and the
 * options from getOptions to the platform's call routing service for the caller's call leg.
 */
package com.obmelix.starface.complconvrecording.module;

import de.starface.ch.processing.bo.api.pojo.data.PojoCall;
import de.starface.ch.routing.bo.impl.CallRoutingServiceImpl;
import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.runtime.IAGIRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.AsteriskModules;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;
import de.vertico.starface.module.core.runtime.functions.callHandling.CallHandlingFunction;

import java.io.File;
import java.util.UUID;

import org.apache.commons.lang.StringUtils;
import org.asteriskjava.fastagi.AgiException;

@Function
@AsteriskModules(load = { "app_record.so" })
public class ORecordAsync extends CallHandlingFunction
{
	// Subdirectory used when directoryName is blank.
	private static final String DEFAULT_DIRECTORY = "monitor";
	private static final String FILE_FORMAT = "wav";
	@InputVar(type = VariableType.STRING)
	public String directoryName = "";
	@InputVar(type = VariableType.STRING)
	public String fileName = "";
	// Chooses the option string from getOptions.
	@InputVar(type = VariableType.STRING)
	public RecordMode recordMode = RecordMode.BOTH;
	@OutputVar(type = VariableType.ASTERISK_SOUND_FILE)
	public String recordFile;

	private IAGIRuntimeEnvironment context = null;

	private static enum RecordMode
	{
		BOTH, CALLER, CALLEE, SEPARATED
	}

	protected void executeImpl(IAGIRuntimeEnvironment context) throws Exception
	{

		this.context = context;

		// When validation fails no recording starts and recordFile stays null.
		File location = getVeryfiedLocation();
		if (location != null)
		{
			startRecord6x(location.getAbsolutePath());
			// The path ends in .wav, because the file name built earlier already carries the
			// extension.
			recordFile = location.getAbsolutePath();
		}

	}

	private void startRecord6x(String location) throws AgiException
	{
		CallRoutingServiceImpl crs = context.provider().fetch(CallRoutingServiceImpl.class);

		PojoCall pojoCall = context.getModelCall();

		context.getLog().debug("Asynchronously monitoring " + this.recordMode + " to file:" + location);
		// The recording is tied to the caller's call leg, and FILE_FORMAT is passed separately
		// from the path.
		crs.startMonitor(pojoCall.getCaller().getCallLegId(), location, FILE_FORMAT, getOptions());
	}

	private File getVeryfiedLocation()
	{
		if (StringUtils.isBlank(this.directoryName))
		{
			this.directoryName = DEFAULT_DIRECTORY;
		}

		// Rejecting every "." blocks .. segments; "/" is allowed, so nested subdirectories such as
		// a/b are possible.
		if (this.directoryName.contains(".") || this.directoryName.contains("\\"))
		{
			context.getLog().error("The directory name contains unallowed characters: " + this.directoryName);
			return null;
		}
		File dir = new File(context.getInstanceDataDir() + "/" + this.directoryName);
		if (!dir.exists())
		{
			dir.mkdirs();
		}

		File file;
		if (StringUtils.isBlank(this.fileName))
		{
			do
			{
				// A random name is drawn again until it matches no existing file.
				file = new File(dir, UUID.randomUUID()
					.toString() + "." + FILE_FORMAT);
			}
			while (file.exists());
		}
		else
		{
			// Slashes would put the file outside dir, so they are rejected.
			if (this.fileName.contains("/") || this.fileName.contains("\\"))
			{
				context.getLog().error("The file name contains unallowed characters: " + this.fileName);
				return null;
			}
			// Example: blank directoryName and fileName call1 give
			// <instanceDataDir>/monitor/call1.wav; an existing file of that name is not checked
			// for.
			file = new File(dir, this.fileName + "." + FILE_FORMAT);
		}
		return file;
	}

	private String getOptions()
	{
		String opts;
		// Every mode includes q; caller adds o, callee adds i, both adds m. A null recordMode
		// makes the switch throw NullPointerException.
		switch (this.recordMode)
		{
		case CALLER:
			opts = "qo";
			break;
		case CALLEE:
			opts = "qi";
			break;
		case SEPARATED:
			opts = "q";
			break;
		case BOTH:
		default:
			opts = "qm";
		}
		return opts;
	}
}
