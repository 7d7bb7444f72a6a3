package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/types}id"/>
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/types}commentToOrganizer" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/types}commentToDelegatee" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/types}distribution"/>
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/types}recurrenceAllInstances" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/types}attachments" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/types}link" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"id", "commentToOrganizer", "commentToDelegatee", "distribution",
        "recurrenceAllInstances",
        "attachments", "link"})
@XmlRootElement(name = "delegateRequest")
public class DelegateRequest {

    // Seven elements are written in propOrder sequence; id and distribution are the two required
    // ones. Renaming a field without updating propOrder makes JAXB context creation fail. A null
    // required field is dropped from the output rather than rejected here.
    @XmlElement(required = true)
    protected String id;
    // Two separate comments, one for the organizer and one for the delegatee. Either may be null,
    // which omits its element; an empty string writes an empty element instead.
    protected String commentToOrganizer;
    protected String commentToDelegatee;
    // Required by the schema alongside id. A null value marshals a request with no distribution
    // element, and nothing here stops that.
    @XmlElement(required = true)
    protected Distribution distribution;
    // Long, because unsignedInt reaches 4294967295, past the int range. The setter accepts
    // negative values or values above that limit, but they are invalid for the schema.
    @XmlSchemaType(name = "unsignedInt")
    protected Long recurrenceAllInstances;
    // attachments and link are both optional and come last in the output. Null omits each element,
    // and a reply without them unmarshals with the field left null.
    protected AttachmentInfo attachments;
    protected LinkInfo link;

    /**
     * Gets the value of the id property.
     *
     * @return possible object is {@link String }
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     *
     * @param value allowed object is {@link String }
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Gets the value of the commentToOrganizer property.
     *
     * @return possible object is {@link String }
     */
    public String getCommentToOrganizer() {
        return commentToOrganizer;
    }

    /**
     * Sets the value of the commentToOrganizer property.
     *
     * @param value allowed object is {@link String }
     */
    public void setCommentToOrganizer(String value) {
        this.commentToOrganizer = value;
    }

    /**
     * Gets the value of the commentToDelegatee property.
     *
     * @return possible object is {@link String }
     */
    public String getCommentToDelegatee() {
        return commentToDelegatee;
    }

    /**
     * Sets the value of the commentToDelegatee property.
     *
     * @param value allowed object is {@link String }
     */
    public void setCommentToDelegatee(String value) {
        this.commentToDelegatee = value;
    }

    /**
     * Gets the value of the distribution property.
     *
     * @return possible object is {@link Distribution }
     */
    public Distribution getDistribution() {
        return distribution;
    }

    /**
     * Sets the value of the distribution property.
     *
     * @param value allowed object is {@link Distribution }
     */
    public void setDistribution(Distribution value) {
        this.distribution = value;
    }

    /**
     * Gets the value of the recurrenceAllInstances property.
     *
     * @return possible object is {@link Long }
     */
    public Long getRecurrenceAllInstances() {
        return recurrenceAllInstances;
    }

    /**
     * Sets the value of the recurrenceAllInstances property.
     *
     * @param value allowed object is {@link Long }
     */
    public void setRecurrenceAllInstances(Long value) {
        this.recurrenceAllInstances = value;
    }

    /**
     * Gets the value of the attachments property.
     *
     * @return possible object is {@link AttachmentInfo }
     */
    public AttachmentInfo getAttachments() {
        return attachments;
    }

    /**
     * Sets the value of the attachments property.
     *
     * @param value allowed object is {@link AttachmentInfo }
     */
    public void setAttachments(AttachmentInfo value) {
        this.attachments = value;
    }

    /**
     * Gets the value of the link property.
     *
     * @return possible object is {@link LinkInfo }
     */
    public LinkInfo getLink() {
        return link;
    }

    /**
     * Sets the value of the link property.
     *
     * @param value allowed object is {@link LinkInfo }
     */
    public void setLink(LinkInfo value) {
        this.link = value;
    }

}
