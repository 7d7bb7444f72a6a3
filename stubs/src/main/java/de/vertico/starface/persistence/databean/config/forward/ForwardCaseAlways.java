// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.persistence.databean.config.forward;

public class ForwardCaseAlways extends ForwardCaseAbstract {
    public ForwardCaseAlways(int id, int phoneNumberId, String destination, boolean enabled) {
        super(id, phoneNumberId, destination, enabled);
    }

    @Override
    public String getForwardCase() {
        return "Always";
    }
}
