/*
 * Maps the VersionEventType schema strings to enum constants and back: JAXB uses each
 * @XmlEnumValue when reading or writing XML, and value() and fromValue() give Java callers the
 * same mapping.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "VersionEventType", namespace = "http://schemas.novell.com/2005/01/GroupWise/types")
@XmlEnum
public enum VersionEventType {

    @XmlEnumValue("archive")
    ARCHIVE("archive"),
    @XmlEnumValue("checkIn")
    CHECK_IN("checkIn"),
    @XmlEnumValue("checkOut")
    CHECK_OUT("checkOut"),
    @XmlEnumValue("copyIn")
    COPY_IN("copyIn"),
    @XmlEnumValue("copyOut")
    COPY_OUT("copyOut"),
    @XmlEnumValue("copyVersion")
    COPY_VERSION("copyVersion"),
    @XmlEnumValue("created")
    CREATED("created"),
    @XmlEnumValue("deleteVersion")
    DELETE_VERSION("deleteVersion"),
    @XmlEnumValue("endAccess")
    END_ACCESS("endAccess"),
    @XmlEnumValue("resetStatus")
    RESET_STATUS("resetStatus"),
    @XmlEnumValue("restore")
    RESTORE("restore"),
    @XmlEnumValue("retrieve")
    RETRIEVE("retrieve"),
    @XmlEnumValue("securityModified")
    SECURITY_MODIFIED("securityModified"),
    @XmlEnumValue("versionDownloaded")
    VERSION_DOWNLOADED("versionDownloaded"),
    @XmlEnumValue("viewed")
    VIEWED("viewed"),
    @XmlEnumValue("unknown")
    UNKNOWN("unknown");
    private final String value;

    VersionEventType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Returns the first constant whose string equals v exactly, case included: "checkIn" yields
     * CHECK_IN, while "checkin" or null throws IllegalArgumentException.
     */
    public static VersionEventType fromValue(String v) {
        for (VersionEventType c: VersionEventType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
