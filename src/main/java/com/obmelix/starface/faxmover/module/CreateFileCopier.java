/*
 * Builds a FileCopier from the function's input values and the current runtime context, and
 * outputs it as an untyped object that StartFaxMover later casts back.
 */
package com.obmelix.starface.faxmover.module;

import com.obmelix.starface.faxmover.FileCopier;

import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;

/**
 * Creates a FileCopier, which later can be used with StartFaxMover
 *
 */
@Function(name = "CreateFileCopier", visibility = Visibility.Private)
public class CreateFileCopier implements IBaseExecutable{

  @InputVar(label = "host")
  public String host = "";

  @InputVar(label = "share")
  public String share = "";


  @InputVar(label = "destDir")
  public String destDir = "";

  @InputVar(label = "user")
  public String user = "";

  @InputVar(label = "password")
  public String password = "";

  @InputVar(label = "workgroup")
  public String workgroup = "";

  @InputVar(label = "ignore Outgoing")
  public boolean ignoreOutgoing = false;

  @OutputVar
  public Object fileCopier;

  @Override
  public void execute(IRuntimeEnvironment context) throws Exception {
    // With the default empty host, the FileCopier constructor throws NullPointerException, so
    // execute fails and fileCopier stays null. The context passed here is the one copyToSmb later
    // uses on the scheduler thread.
    fileCopier = new FileCopier(
        context.getLog(),
        host,
        share,
        destDir,
        user,
        password,
        workgroup,
        ignoreOutgoing,
        context
    );
  }
}
