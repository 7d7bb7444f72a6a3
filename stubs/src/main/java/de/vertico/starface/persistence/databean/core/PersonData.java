// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.persistence.databean.core;

/** One value of a person's data, of a kind (CATConnectorPGSQL.DataDefault). */
public class PersonData {
    private final Integer dataDefaultId;
    private final String value;

    public PersonData(Integer dataDefaultId, String value) {
        this.dataDefaultId = dataDefaultId;
        this.value = value;
    }

    public Integer getDataDefaultId() {
        return dataDefaultId;
    }

    public String getValue() {
        return value;
    }
}
