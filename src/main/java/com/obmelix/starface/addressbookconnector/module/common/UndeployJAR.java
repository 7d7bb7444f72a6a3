/*
 * Removes a jar of the given name from the fixed web application library directory. It reports
 * through success whether the jar was there before and is gone afterwards. The existence checks go
 * to OFileExists and the deletion to ODeleteFileOrDirectory, all on the same runtime context.
 */
package com.obmelix.starface.addressbookconnector.module.common;

import com.obmelix.starface.addressbookconnector.module.common.io.ODeleteFileOrDirectory;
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

@Function(name = "UndeployJAR", visibility = Visibility.Private)
public class UndeployJAR  implements IBaseExecutable {

    /**
     * The same directory that DeployJAR copies into; only the name part of file is appended to it.
     */
    private static final String TOMCAT_CLASSPATH = "/var/lib/tomcat6/webapps/localhost/starface/WEB-INF/lib/";

    @InputVar(type = VariableType.FILE_RESOURCE)
    public String file;

    @OutputVar(type = VariableType.BOOLEAN)
    public boolean success = false;

    @Override
    public void execute(IRuntimeEnvironment context) throws Exception {

        // Blank or null input returns at once, leaving success false.
        if (StringUtils.isBlank(file)){
            context.getLog().debug("jar with name '" +file+"' does not exist");
            return;
        }

        // ! binds before ^, and ^ evaluates both sides, so the check always runs before the
        // delete. Jar present and then removed gives false^true, which is success. Jar present and
        // still there gives false^false, which is an error. Jar absent, with deleteFile reporting
        // it gone, gives true^true, which is also an error.
        if (!fileExists(context) ^ deleteFile(context)){
            context.getLog().debug("succesfully deleted jar from " + TOMCAT_CLASSPATH);
            success = true;
        }else{
            context.getLog().error("failed to deleteByUUID jar from " + TOMCAT_CLASSPATH);
        }
    }


    private boolean fileExists(IRuntimeEnvironment context) throws Exception{
        OFileExists fileExists = new OFileExists();
        fileExists.file = TOMCAT_CLASSPATH + new File(file).getName();
        fileExists.execute(context);
        return fileExists.exists;
    }

    private boolean deleteFile(IRuntimeEnvironment context) throws Exception{
        ODeleteFileOrDirectory deleteFile = new ODeleteFileOrDirectory();
        deleteFile.file = TOMCAT_CLASSPATH + new File(file).getName();
        deleteFile.execute(context);
        // Deletion is reported by checking the target again, not by any result from
        // ODeleteFileOrDirectory.
        return !fileExists(context);
    }

}
