/*
 * Describes a timezone by id, description and two TimezoneComponent rules, daylight and standard,
 * bound by JAXB in that order. Task holds one of these and TimezoneList holds many. Every field is
 * optional and stays null when its element is absent, so either component may be null.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Timezone", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "id",
    "description",
    "daylight",
    "standard"
})
public class Timezone {

    protected String id;
    protected String description;
    protected TimezoneComponent daylight;
    protected TimezoneComponent standard;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public TimezoneComponent getDaylight() {
        return daylight;
    }

    public void setDaylight(TimezoneComponent value) {
        this.daylight = value;
    }

    public TimezoneComponent getStandard() {
        return standard;
    }

    public void setStandard(TimezoneComponent value) {
        this.standard = value;
    }

}
