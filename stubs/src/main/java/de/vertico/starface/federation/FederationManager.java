// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.federation;

import de.starface.core.component.StarfaceComponent;

/** The link to federated PBXs: online while the component runs. */
public class FederationManager extends StarfaceComponent {

    public boolean isOnline() {
        return isRunning();
    }
}
