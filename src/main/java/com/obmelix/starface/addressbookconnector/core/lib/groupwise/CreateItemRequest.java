package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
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
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/types}item"/>
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/types}notification" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"item", "notification"})
@XmlRootElement(name = "createItemRequest")
public class CreateItemRequest {

    // Fields are bound directly and written in propOrder order, item before notification. Renaming
    // a field without updating propOrder makes JAXB context creation fail. The required flag only
    // shapes the schema: a null item is left out of the output, and nothing here rejects it.
    @XmlElement(required = true)
    protected Item item;
    // Optional; when null, no notification element is written.
    protected SharedFolderNotification notification;

    /**
     * Gets the value of the item property.
     *
     * @return possible object is {@link Item }
     */
    public Item getItem() {
        return item;
    }

    /**
     * Sets the value of the item property.
     *
     * @param value allowed object is {@link Item }
     */
    public void setItem(Item value) {
        this.item = value;
    }

    /**
     * Gets the value of the notification property.
     *
     * @return possible object is {@link SharedFolderNotification }
     */
    public SharedFolderNotification getNotification() {
        return notification;
    }

    /**
     * Sets the value of the notification property.
     *
     * @param value allowed object is {@link SharedFolderNotification }
     */
    public void setNotification(SharedFolderNotification value) {
        this.notification = value;
    }

}
