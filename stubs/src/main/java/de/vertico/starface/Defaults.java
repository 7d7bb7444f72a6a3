// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface;

import host.Settings;

/** Fixed places of the host. */
public final class Defaults {
    private Defaults() {
    }

    public static final class Asterisk {
        /** The folder the faxes are stored in as &lt;id&gt;.pdf, with a trailing slash (setting fax.storage). */
        public static final String FAX_STORAGE = Settings.get("fax.storage");

        private Asterisk() {
        }
    }
}
