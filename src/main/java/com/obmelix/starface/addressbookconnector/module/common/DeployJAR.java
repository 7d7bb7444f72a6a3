/*
 * Copies a jar into the fixed web application library directory unless a file with the same name
 * is already there. It reports through success whether the jar is present afterwards. The check is
 * delegated to OFileExists and the copy to OCopyFile, both run against the same runtime context.
 */
package com.obmelix.starface.addressbookconnector.module.common;

import com.obmelix.starface.addressbookconnector.module.common.io.OCopyFile;
import com.obmelix.starface.addressbookconnector.module.common.io.OFileExists;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;

import org.apache.commons.lang3.StringUtils;

import java.io.File;

@Function(name = "DeployJAR", visibility = Visibility.Private)
public class DeployJAR implements IBaseExecutable{

    /**
     * Ends with a slash so that the bare file name can be appended directly.
     */
    private static final String TOMCAT_CLASSPATH = "/var/lib/tomcat6/webapps/localhost/starface/WEB-INF/lib/";

    @InputVar(label = "Filename or filepath", type = VariableType.FILE_RESOURCE)
    public String file;

    @OutputVar(label = "success", type = VariableType.BOOLEAN)
    public boolean success = false;

    @Override
    public void execute(IRuntimeEnvironment context) throws Exception {

        // A blank or null file ends the run with only a debug message, leaving success false.
        if (StringUtils.isBlank(file)){
            context.getLog().debug("jar with name '" +file+"' does not exist");
            return;
        }

        // The || short-circuits: if the jar already exists, copyFile is never called and the
        // existing file is kept. Otherwise the copy runs and is checked afterwards. Example: the
        // jar is absent, the copy works, fileExists now returns true, so success becomes true.
        if (!(fileExists(context) || copyFile(context))){
            context.getLog().error("failed to copy jar to " + TOMCAT_CLASSPATH);
        }else{
            context.getLog().debug("succesfully copied jar to " + TOMCAT_CLASSPATH);
            success = true;
            return;
        }

    }

    private boolean fileExists(IRuntimeEnvironment context) throws Exception{
        OFileExists fileExists = new OFileExists();
        // The target is the directory plus the name part of file. A path in file is cut to
        // its name.
        fileExists.file = TOMCAT_CLASSPATH + new File(file).getName();
        fileExists.execute(context);
        return fileExists.exists;
    }

    private boolean copyFile(IRuntimeEnvironment context) throws Exception{
        OCopyFile copyFile = new OCopyFile();
        copyFile.source = file;
        copyFile.destination = TOMCAT_CLASSPATH + new File(file).getName();
        // Overwrite is requested, although this path is reached only after the target was found
        // absent.
        copyFile.forceOverwrite = true;

        copyFile.execute(context);
        // Success is judged by looking for the target afterwards, not by any result from
        // OCopyFile.
        return fileExists(context);
    }


}
