// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.persistence.databean.config.forward;

public class ForwardCaseBusy extends ForwardCaseAbstract {
    public ForwardCaseBusy(int id, int phoneNumberId, String destination, boolean enabled) {
        super(id, phoneNumberId, destination, enabled);
    }

    @Override
    public String getForwardCase() {
        return "Busy";
    }
}
