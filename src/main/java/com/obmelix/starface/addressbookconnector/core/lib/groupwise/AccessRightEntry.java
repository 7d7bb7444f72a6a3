package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AccessRightEntry complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="AccessRightEntry">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.novell.com/2005/01/GroupWise/types}NameAndEmail">
 *       &lt;sequence>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="appointment" type="{http://schemas.novell.com/2005/01/GroupWise/types}AccessRight" minOccurs="0"/>
 *         &lt;element name="mail" type="{http://schemas.novell.com/2005/01/GroupWise/types}AccessRight" minOccurs="0"/>
 *         &lt;element name="misc" type="{http://schemas.novell.com/2005/01/GroupWise/types}AccessMiscRight" minOccurs="0"/>
 *         &lt;element name="note" type="{http://schemas.novell.com/2005/01/GroupWise/types}AccessRight" minOccurs="0"/>
 *         &lt;element name="task" type="{http://schemas.novell.com/2005/01/GroupWise/types}AccessRight" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AccessRightEntry", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "id",
    "appointment",
    "mail",
    "misc",
    "note",
    "task"
})
public class AccessRightEntry
    extends NameAndEmail
{

    // These elements follow the ones inherited from NameAndEmail, and all of them are optional.
    protected String id;
    // appointment, mail, note and task share the read/write AccessRight type. misc uses
    // AccessMiscRight instead.
    protected AccessRight appointment;
    protected AccessRight mail;
    // Sits between mail and note in propOrder, so the XML order differs from the order of the
    // types.
    protected AccessMiscRight misc;
    protected AccessRight note;
    protected AccessRight task;

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getId() {
        // Returns null when the entry had no id element.
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Gets the value of the appointment property.
     * 
     * @return
     *     possible object is
     *     {@link AccessRight }
     *     
     */
    public AccessRight getAppointment() {
        return appointment;
    }

    /**
     * Sets the value of the appointment property.
     * 
     * @param value
     *     allowed object is
     *     {@link AccessRight }
     *     
     */
    public void setAppointment(AccessRight value) {
        this.appointment = value;
    }

    /**
     * Gets the value of the mail property.
     * 
     * @return
     *     possible object is
     *     {@link AccessRight }
     *     
     */
    public AccessRight getMail() {
        return mail;
    }

    /**
     * Sets the value of the mail property.
     * 
     * @param value
     *     allowed object is
     *     {@link AccessRight }
     *     
     */
    public void setMail(AccessRight value) {
        this.mail = value;
    }

    /**
     * Gets the value of the misc property.
     * 
     * @return
     *     possible object is
     *     {@link AccessMiscRight }
     *     
     */
    public AccessMiscRight getMisc() {
        return misc;
    }

    /**
     * Sets the value of the misc property.
     * 
     * @param value
     *     allowed object is
     *     {@link AccessMiscRight }
     *     
     */
    public void setMisc(AccessMiscRight value) {
        this.misc = value;
    }

    /**
     * Gets the value of the note property.
     * 
     * @return
     *     possible object is
     *     {@link AccessRight }
     *     
     */
    public AccessRight getNote() {
        return note;
    }

    /**
     * Sets the value of the note property.
     * 
     * @param value
     *     allowed object is
     *     {@link AccessRight }
     *     
     */
    public void setNote(AccessRight value) {
        this.note = value;
    }

    /**
     * Gets the value of the task property.
     * 
     * @return
     *     possible object is
     *     {@link AccessRight }
     *     
     */
    public AccessRight getTask() {
        return task;
    }

    /**
     * Sets the value of the task property.
     * 
     * @param value
     *     allowed object is
     *     {@link AccessRight }
     *     
     */
    public void setTask(AccessRight value) {
        this.task = value;
    }

}
