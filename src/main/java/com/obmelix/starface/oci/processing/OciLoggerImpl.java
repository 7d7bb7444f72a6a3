/*
 * Wraps a commons-logging Log. The plain methods pass straight through, while each oci method
 * first compares its level with a configurable threshold, then prepends a fixed prefix and
 * delegates to the matching plain method. The threshold can be changed at runtime through
 * setOciLogLevel; the wrapped Log still applies its own level afterwards.
 */
package com.obmelix.starface.oci.processing;

import org.apache.commons.logging.Log;

public class OciLoggerImpl implements OciLogger {
	
	/**
	 * Declaration order is the severity order used by compareTo: ERROR is lowest, DEBUG highest.
	 */
	public static enum OciLogLevel { ERROR, WARN, INFO, DEBUG }

	private final String logPrefix;
	private final Log log;
	private OciLogLevel ociLogLevel;
	
	public OciLoggerImpl(Log log, String logPrefix) {
		this.log = log;
		// The trailing space separates the prefix from the message text.
		this.logPrefix = logPrefix + " ";
		// By default only oci errors and warnings are passed on.
		ociLogLevel = OciLogLevel.WARN;
	}
	
	public void setOciLogLevel(OciLogLevel logLevel) {
		this.ociLogLevel = logLevel;
	}

	@Override
	public void error(Object msg) {
		log.error(msg);
	}

	@Override
	public void error(Object msg, Throwable e) {
		log.error(msg, e);
	}

	@Override
	public void warn(Object msg) {
		log.warn(msg);
	}

	@Override
	public void warn(Object msg, Throwable e) {
		log.warn(msg, e);
	}
	
	@Override
	public void info(Object msg) {
		log.info(msg);
	}

	@Override
	public void info(Object msg, Throwable e) {
		log.info(msg, e);		
	}

	@Override
	public void debug(Object msg) {
		log.debug(msg);
	}

	@Override
	public void debug(Object msg, Throwable e) {
		log.debug(msg, e);
	}

	@Override
	public void ociError(Object msg) {
		// A message passes when the threshold is at or after its level in enum order; ERROR is
		// first, so this holds for every threshold.
		if (ociLogLevel.compareTo(OciLogLevel.ERROR) >= 0) {
			error(logPrefix + msg);
		}
	}

	@Override
	public void ociError(Object msg, Throwable e) {
		if (ociLogLevel.compareTo(OciLogLevel.ERROR) >= 0) {
			error(logPrefix + msg, e);
		}
	}

	@Override
	public void ociWarn(Object msg) {
		if (ociLogLevel.compareTo(OciLogLevel.WARN) >= 0) {
			// With threshold WARN, ociError and ociWarn log but ociInfo and ociDebug do not.
			warn(logPrefix + msg);
		}
	}

	@Override
	public void ociWarn(Object msg, Throwable e) {
		if (ociLogLevel.compareTo(OciLogLevel.WARN) >= 0) {
			warn(logPrefix + msg, e);
		}
	}
	
	@Override
	public void ociInfo(Object msg) {
		if (ociLogLevel.compareTo(OciLogLevel.INFO) >= 0) {
			info(logPrefix + msg);
		}
	}

	@Override
	public void ociInfo(Object msg, Throwable e) {
		if (ociLogLevel.compareTo(OciLogLevel.INFO) >= 0) {
			info(logPrefix + msg, e);
		}
	}

	@Override
	public void ociDebug(Object msg) {
		// Only a DEBUG threshold lets this through.
		if (ociLogLevel.compareTo(OciLogLevel.DEBUG) >= 0) {
			debug(logPrefix + msg);
		}
	}

	@Override
	public void ociDebug(Object msg, Throwable e) {
		if (ociLogLevel.compareTo(OciLogLevel.DEBUG) >= 0) {
			debug(logPrefix + msg, e);
		}
	}

}
