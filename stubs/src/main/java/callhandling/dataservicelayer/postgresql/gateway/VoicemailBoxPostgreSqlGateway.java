// Stand-in for the PBX host (module runtime); see README.
package callhandling.dataservicelayer.postgresql.gateway;

import host.Db;

/** Voicemail boxes by id (table voicemailbox). */
public class VoicemailBoxPostgreSqlGateway {

    public static class VoicemailBox {
        private final String name;

        public VoicemailBox(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public VoicemailBox getVoicemailBoxById(int id) {
        return Db.first("SELECT name FROM voicemailbox WHERE id = ?", rs -> new VoicemailBox(rs.getString(1)), id);
    }
}
