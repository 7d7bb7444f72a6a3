/**
 * Gives this package's elements a default XML namespace and requires them to be
 * namespace-qualified.
 */
@XmlSchema(namespace = "http://schemas.novell.com/2005/01/GroupWise/methods", elementFormDefault = XmlNsForm.QUALIFIED)
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
