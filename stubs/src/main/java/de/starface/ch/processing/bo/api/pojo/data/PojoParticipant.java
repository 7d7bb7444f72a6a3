// Stand-in for the PBX host (module runtime); see README.
package de.starface.ch.processing.bo.api.pojo.data;

import java.util.ArrayList;
import java.util.List;

/** A party of a call: a user or group account of the PBX, or an external party. */
public class PojoParticipant {
    private final int accountId;
    private final PojoParticipantType participantType;
    private final String name;
    private final List<PojoPhoneNumber> numbers;

    public PojoParticipant(int accountId, PojoParticipantType participantType, String name, List<PojoPhoneNumber> numbers) {
        this.accountId = accountId;
        this.participantType = participantType;
        this.name = name;
        this.numbers = new ArrayList<>(numbers);
    }

    public int getAccountId() {
        return accountId;
    }

    public PojoParticipantType getParticipantType() {
        return participantType;
    }

    public String getName() {
        return name;
    }

    public List<PojoPhoneNumber> getNumbers() {
        return numbers;
    }

    /** The first internal number, or null. */
    public PojoPhoneNumber getPrimaryInternalNumber() {
        for (PojoPhoneNumber number : numbers) {
            if (number.isInternal()) {
                return number;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "PojoParticipant(" + participantType + " " + accountId + " " + name + " " + numbers + ")";
    }
}
