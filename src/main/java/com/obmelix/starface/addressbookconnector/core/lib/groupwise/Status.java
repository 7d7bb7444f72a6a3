/*
 * Carries a result record of code, description, info and a problem list, bound by JAXB from fields
 * in that element order. Each response class in this package that has a status embeds one of these
 * as its required status element.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Status", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "code",
    "description",
    "info",
    "problems"
})
public class Status {

    // Primitive int, so a missing code element leaves 0 after unmarshalling and cannot be told
    // apart from an explicit 0.
    protected int code;
    protected String description;
    protected String info;
    protected ProblemList problems;

    public int getCode() {
        return code;
    }

    public void setCode(int value) {
        this.code = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String value) {
        this.info = value;
    }

    public ProblemList getProblems() {
        return problems;
    }

    public void setProblems(ProblemList value) {
        this.problems = value;
    }

}
