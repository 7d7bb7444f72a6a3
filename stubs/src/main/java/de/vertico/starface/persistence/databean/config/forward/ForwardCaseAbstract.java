// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.persistence.databean.config.forward;

/** A forward of one phone number (table forward); the subclasses name its case. */
public abstract class ForwardCaseAbstract {
    private int id;
    private final int phoneNumberId;
    private String destination;
    private boolean enabled;

    protected ForwardCaseAbstract(int id, int phoneNumberId, String destination, boolean enabled) {
        this.id = id;
        this.phoneNumberId = phoneNumberId;
        this.destination = destination;
        this.enabled = enabled;
    }

    /** Always, Busy or Timeout. */
    public abstract String getForwardCase();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPhoneNumberId() {
        return phoneNumberId;
    }

    public String getDestination() {
        return destination;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
