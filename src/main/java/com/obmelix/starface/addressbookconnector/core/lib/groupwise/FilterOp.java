/*
 * Lists the operators a filter node can carry, from logical joins through comparisons, text
 * matches, existence and type checks and field-to-field comparisons to bit tests. Each constant
 * stores its exact XML text, which is lowercase or camel case, so the constant names differ from
 * the wire text and fromValue is the way to map back.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "FilterOp", namespace = "http://schemas.novell.com/2005/01/GroupWise/types")
@XmlEnum
public enum FilterOp {

    @XmlEnumValue("and")
    AND("and"),
    @XmlEnumValue("or")
    OR("or"),
    @XmlEnumValue("not")
    NOT("not"),
    @XmlEnumValue("eq")
    EQ("eq"),
    @XmlEnumValue("ne")
    NE("ne"),
    @XmlEnumValue("gt")
    GT("gt"),
    @XmlEnumValue("lt")
    LT("lt"),
    @XmlEnumValue("gte")
    GTE("gte"),
    @XmlEnumValue("lte")
    LTE("lte"),
    @XmlEnumValue("contains")
    CONTAINS("contains"),
    @XmlEnumValue("containsWord")
    CONTAINS_WORD("containsWord"),
    @XmlEnumValue("begins")
    BEGINS("begins"),
    @XmlEnumValue("exists")
    EXISTS("exists"),
    @XmlEnumValue("notExist")
    NOT_EXIST("notExist"),
    @XmlEnumValue("isOf")
    IS_OF("isOf"),
    @XmlEnumValue("isNotOf")
    IS_NOT_OF("isNotOf"),
    @XmlEnumValue("fieldEqual")
    FIELD_EQUAL("fieldEqual"),
    @XmlEnumValue("fieldGTE")
    FIELD_GTE("fieldGTE"),
    @XmlEnumValue("fieldGT")
    FIELD_GT("fieldGT"),
    @XmlEnumValue("fieldLTE")
    FIELD_LTE("fieldLTE"),
    @XmlEnumValue("fieldLT")
    FIELD_LT("fieldLT"),
    @XmlEnumValue("fieldNE")
    FIELD_NE("fieldNE"),
    @XmlEnumValue("fieldDateEqual")
    FIELD_DATE_EQUAL("fieldDateEqual"),
    @XmlEnumValue("bitCare")
    BIT_CARE("bitCare"),
    @XmlEnumValue("notContains")
    NOT_CONTAINS("notContains");
    private final String value;

    FilterOp(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear, case-sensitive scan: fromValue("gte") returns GTE, but "GTE" throws
     * IllegalArgumentException because no constant's text is uppercase, and "fieldGTE" only
     * matches FIELD_GTE as a whole.
     */
    public static FilterOp fromValue(String v) {
        for (FilterOp c : FilterOp.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
