// Stand-in for the PBX host (module runtime); see README.
package de.starface.ch.processing.bo.api.pojo.data;

/** A phone number of an account and the routing service its calls go to. */
public class PojoPhoneNumber {
    private final String extension;
    private final boolean internal;
    private final String serviceName;

    public PojoPhoneNumber(String extension, boolean internal, String serviceName) {
        this.extension = extension;
        this.internal = internal;
        this.serviceName = serviceName;
    }

    public String getExtension() {
        return extension;
    }

    public boolean isInternal() {
        return internal;
    }

    public String getServiceName() {
        return serviceName;
    }

    @Override
    public String toString() {
        return extension;
    }
}
