/*
 * Reads the PBX line configurations and turns each kept line into an ExternalLine in the
 * externalLines output. execute fetches the WireSettingsHandler from the context's provider and
 * asks it for line configs with the argument false. It then maps each bean's wire name, connection
 * type, the users of its numbers and whether its state is on.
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
import java.util.Vector;
import java.util.stream.Collectors;

@Function
public class GetExternalLines implements IBaseExecutable {

    @OutputVar
    public List<Object> externalLines; // List<ExternalLine>

    @Override
    public void execute(IRuntimeEnvironment context) throws Exception {
        // A new list on every run, so results from an earlier run are not kept.
        externalLines = new LinkedList<>();
        WireSettingsHandler wireSettingsHandler =
                context.provider().fetch(WireSettingsHandler.class);
        Vector<WireUnitBean> lineBeans = wireSettingsHandler.getLineConfigs(false);

        // Lines that are not STARFACE Connect are kept whatever their state; their connected flag
        // below is true only when the state equals on.
        for (WireUnitBean bean : lineBeans) {
            // skip STARFACE Connect lines that are not connected
            if (bean.isStarfaceConnect() && !bean.getConnectionState().equals("on")) {
                continue;
            }
            // Each number of the line contributes its getUser value, in the order the bean returns
            // them.
            ExternalLine ext = new ExternalLine(
                    bean.getWireName(),
                    bean.getConnectionType().toString(),
                    bean.getNumbers().stream()
                            .map(k -> k.getUser())
                            .collect(Collectors.toList()),
                    bean.getConnectionState().equals("on"));

            externalLines.add(ext);
        }
    }
}
