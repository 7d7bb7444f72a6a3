// Stand-in for the PBX host (module runtime); see README.
package callhandling.dataservicelayer.postgresql.gateway;

import host.Db;

/** Telephone numbers by id (table v_account2phonenumbertelephone); the name is the number. */
public class PhonePostgreSqlGateway {

    public static class Phone {
        private final String name;

        public Phone(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public Phone getPhoneById(int id) {
        return Db.first("SELECT phonenumber FROM v_account2phonenumbertelephone WHERE telephonenumberid = ?",
                rs -> new Phone(rs.getString(1)), id);
    }
}
