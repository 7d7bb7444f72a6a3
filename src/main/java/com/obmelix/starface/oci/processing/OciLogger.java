/*
 * Logging contract with plain level methods plus a second, oci-prefixed set that OciLoggerImpl
 * filters by its own threshold and prefixes.
 */
package com.obmelix.starface.oci.processing;

public interface OciLogger {

	// standard logging.
	public void error(Object msg);
	public void error(Object msg, Throwable e);
	public void warn(Object msg);
	public void warn(Object msg, Throwable e);
	public void info(Object msg);
	public void info(Object msg, Throwable e);
	public void debug(Object msg);
	public void debug(Object msg, Throwable e);

	// oci specific logging.
	public void ociError(Object msg);
	public void ociError(Object msg, Throwable e);
	public void ociWarn(Object msg);
	public void ociWarn(Object msg, Throwable e);
	public void ociInfo(Object msg);
	public void ociInfo(Object msg, Throwable e);
	public void ociDebug(Object msg);
	public void ociDebug(Object msg, Throwable e);
	
}
