// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.persistence.connector;

import java.util.Vector;

import de.vertico.starface.config.wire.forms.WireUnitBean;
import host.Db;

/** The lines of the PBX: the tables wire and wirenumber. */
public class WireSettingsHandler {

    /** All lines by id, or only those connected ("on"). */
    public Vector<WireUnitBean> getLineConfigs(boolean connectedOnly) {
        return new Vector<>(Db.query("SELECT id, name, connectiontype, connectionstate, starfaceconnect FROM wire"
                + " WHERE NOT ? OR connectionstate = 'on' ORDER BY id",
                rs -> new WireUnitBean(rs.getString(2), rs.getString(3), rs.getString(4), rs.getBoolean(5),
                        Db.query("SELECT number FROM wirenumber WHERE wireid = ? ORDER BY number",
                                n -> n.getString(1), rs.getInt(1))),
                connectedOnly));
    }
}
