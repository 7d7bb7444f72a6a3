/*
 * Builds the list of external lines from the PBX line configurations. STARFACE Connect lines are
 * skipped unless their connection state is exactly "on". Each kept line becomes an ExternalLine
 * holding its name, its connection type as text, its numbers as strings, and whether its state
 * equals "on".
 */
package com.obmelix.starface.setupdoc.module;

import com.obmelix.starface.setupdoc.model.ExternalLine;

import de.vertico.starface.config.wire.forms.WireUnitBean;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;
import de.vertico.starface.persistence.connector.WireSettingsHandler;

import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

@Function
public class GetExternalLines implements IBaseExecutable {

    @OutputVar
    public List<Object> externalLines;

    @Override
    public void execute(IRuntimeEnvironment context) throws Exception {
        // A new list is created on each run, so entries from an earlier execute do not carry over.
        externalLines = new LinkedList<>();

        WireSettingsHandler wireSettingsHandler = context.provider().fetch(WireSettingsHandler.class);

        List<WireUnitBean> lineBeans = wireSettingsHandler.getLineConfigs(false);
        for (WireUnitBean bean : lineBeans) {
            // only add starface connect lines if they are actually in use
            if (bean.isStarfaceConnect() && !bean.getConnectionState().equals("on")) {
                continue;
            }
            // The active flag repeats the "on" test, so a Connect line that gets here is always
            // active, while other lines can be reported inactive. For example, a normal line in
            // state "off" is listed with false, and a Connect line in state "off" is dropped. A
            // null connection state makes equals throw NullPointerException.
            externalLines.add(new ExternalLine(
                bean.getWireName(),
                bean.getConnectionType().toString(),
                bean.getNumbers().stream().map(o -> o.toString()).collect(Collectors.toList()),
                bean.getConnectionState().equals("on")));
        }
    }

}
