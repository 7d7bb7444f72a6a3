// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.persistence.databean.core;

import java.io.Serializable;

/** One value of a person's data, of a kind (CATConnectorPGSQL.DataDefault) and grouping. */
public class PersonData implements Serializable {
    private static final long serialVersionUID = 1L;

    private final Integer dataDefaultId;
    private final String value;
    private int grouping;

    public PersonData(Integer dataDefaultId, String value) {
        this.dataDefaultId = dataDefaultId;
        this.value = value;
    }

    public PersonData(Integer dataDefaultId, String value, int grouping) {
        this(dataDefaultId, value);
        this.grouping = grouping;
    }

    public Integer getDataDefaultId() {
        return dataDefaultId;
    }

    public String getValue() {
        return value;
    }

    public int getGrouping() {
        return grouping;
    }
}
