// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.phonesetup.autoprov;

import de.starface.core.component.StarfaceComponent;

/** The service that provisions phones; isRunning tells whether it has been started. */
public class Autoprovisioning extends StarfaceComponent {
}
