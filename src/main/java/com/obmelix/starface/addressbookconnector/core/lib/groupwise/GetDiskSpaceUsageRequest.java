/*
 * Empty JAXB root element getDiskSpaceUsageRequest. It has no fields, so marshalling it yields an
 * element with no children.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "getDiskSpaceUsageRequest")
public class GetDiskSpaceUsageRequest {

}
