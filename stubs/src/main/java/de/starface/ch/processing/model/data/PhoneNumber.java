// Stand-in for the PBX host (module runtime); see README.
package de.starface.ch.processing.model.data;

/** A phone number as dialed. */
public class PhoneNumber {
    private final String rawNumber;

    public PhoneNumber(String rawNumber) {
        this.rawNumber = rawNumber;
    }

    public String getRawNumber() {
        return rawNumber;
    }
}
