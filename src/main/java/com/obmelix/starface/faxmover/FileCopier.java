/*
 * Holds the SMB connection settings and the ignore-outgoing flag for one fax target. copyToSmb
 * builds a fresh OCopyFileToSmb for each fax and runs it with the stored runtime context. The
 * instance is created by CreateFileCopier and handed through StartFaxMover to the
 * FaxMoverComponent, whose scheduler thread calls copyToSmb.
 */
package com.obmelix.starface.faxmover;

import com.obmelix.starface.faxmover.module.OCopyFileToSmb;

import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;

import org.apache.commons.logging.Log;

/**
 * Fax File Copier
 */
public class FileCopier {
  private final Log log;
  private final String host, share, destDir, user, password, workgroup;
  private final boolean ignoreOutgoing;
  private IRuntimeEnvironment context;

  public FileCopier(Log log, String host, String share, String destDir,
                    String user, String password, String workgroup, boolean ignoreOutgoing,
                    IRuntimeEnvironment context) {
    // An empty or null host is rejected when the object is built, not when a copy runs.
    if(host == null || host.isEmpty()) {
      throw new NullPointerException("Host name must be provided!");
    }

    this.log = log;
    this.host = host;
    this.share = share;
    this.destDir = destDir;
    this.user = user;
    this.password = password;
    this.workgroup = workgroup;
    this.ignoreOutgoing = ignoreOutgoing;
    this.context = context;
  }

  public void copyToSmb(String faxFile) {
    log.info("Moving fax file " + faxFile);

    // A new instance per call means no mount state carries over between faxes, and its security
    // falls back to ntlm.
    OCopyFileToSmb copyFileToSmb = new OCopyFileToSmb(host, share, destDir, user, password, workgroup, faxFile);
    try {
      copyFileToSmb.execute(context);
      // A failure without an exception is turned into one so that both cases reach the same
      // log.error. Nothing is rethrown, so the scheduled task always ends normally.
      if (!copyFileToSmb.success) throw new RuntimeException("Copying was failed");
    } catch (Exception e) {
      log.error(e);
    }

  }

  public boolean isIgnoreOutgoing() {
    return ignoreOutgoing;
  }
}
