/*
 * Checks the export path options, then reconfigures the shared recording component and starts it.
 * The component is fetched from the provider, so every run works on the same instance. A running
 * one is shut down, reinitialized with the runtime context, given each setting through its setters
 * and only then started. When the check fails, execute logs the problem and returns normally,
 * leaving any running component untouched.
 */
package com.obmelix.starface.callrecording.module;

import com.obmelix.starface.callrecording.CallRecordingComponent;
import com.obmelix.starface.callrecording.exceptions.UnknownPathElementException;
import com.obmelix.starface.callrecording.model.ExportTarget;
import com.obmelix.starface.callrecording.model.PathElement;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;

import java.util.List;

/**
 * Configures and starts the call recording; a running one is restarted with the new settings. With
 * an unknown path element in the export path options it is not started.
 */
@Function(name = "StartComponent", visibility = Visibility.Private)
public class StartComponent implements IBaseExecutable {

    @InputVar(type = VariableType.LIST, description = "Remote numbers whose calls are recorded")
    public List<String> triggerNumbers;

    @InputVar(type = VariableType.LIST, description = "Dialed numbers whose incoming calls are recorded")
    public List<String> incomingTriggerNumbers;

    @InputVar(type = VariableType.STRING, description = "Host of the SMB share the recordings go to")
    public String host;

    @InputVar(type = VariableType.STRING, description = "Domain (workgroup) of the SMB share")
    public String domain;

    @InputVar(type = VariableType.STRING, description = "Name of the SMB share")
    public String share;

    @InputVar(type = VariableType.STRING, description = "User of the SMB share")
    public String user;

    @InputVar(type = VariableType.STRING, description = "Password of the SMB share")
    public String password;

    @InputVar(type = VariableType.STRING, description = "Folder on the SMB share")
    public String targetFolder;

    /**
     * The text is split on commas without trimming, so "COMPANY, YEAR" fails because " YEAR" names
     * no element. Names are also case-sensitive.
     */
    @InputVar(type = VariableType.STRING, description = "Folders below the target folder, e.g. COMPANY,YEAR,MONTH,DAY")
    public String exportPathOptions;

    @InputVar(type = VariableType.LIST, description = "E-mail addresses told about failed exports")
    public List<String> recipients;

    @Override
    public void execute(IRuntimeEnvironment context) throws Exception {
        // Checked before initComponent, which already starts watching the record folder.
        try {
            // A null exportPathOptions throws NullPointerException here, and the catch below does
            // not handle it. An empty string splits into one empty option, which is rejected.
            for (String option : exportPathOptions.split(",")) {
                PathElement.fromString(option);
            }
        } catch (UnknownPathElementException e) {
            context.getLog().error("Call recording not started: " + e.getMessage());
            return;
        }
        CallRecordingComponent component = context.provider().fetch(CallRecordingComponent.class);
        // Restarting is how new settings take effect: the running component is shut down, and the
        // steps below run on it again.
        if (component.isRunning()) {
            component.shutdown();
        }
        component.initComponent(context);
        // All settings are applied after initComponent and before startup, so startup sees every
        // one of them.
        component.setExportPathOptions(exportPathOptions);
        component.setTriggerNumbers(triggerNumbers);
        component.setIncomingTriggerNumbers(incomingTriggerNumbers);
        component.setExportTarget(new ExportTarget(host, domain, share, user, password, targetFolder));
        component.setRecipients(recipients);
        component.startup();
    }
}
