/*
 * Looks up the module's GUI tab named by TAB_NAME through the invocation context, then creates a
 * text input whose name is set to "Passwort Hash".
 */
package com.obmelix.starface.addressbookconnector.module.common;

import de.vertico.starface.module.core.model.gui.InputGUITab;
import de.vertico.starface.module.core.model.gui.text.TextInput;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;

public class TriggerSyncConfiguration implements IBaseExecutable{

    private static final String TAB_NAME = "Trigger";

    @Override
    public void execute(IRuntimeEnvironment context) throws Exception {

        InputGUITab tab = context.getInvocationInfo().getModule().getGUITabByName(TAB_NAME);

        tab.getChildren();

        TextInput textField = new TextInput();
        textField.setName("Passwort Hash");




    }
}
