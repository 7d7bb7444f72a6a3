package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java-Klasse f√ºr anonymous complex type.
 *
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/methods}list"/>
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/types}startDate" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/methods}container" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/methods}types" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/methods}source" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/methods}view" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/methods}count" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"list", "startDate", "container", "types", "source", "view", "count"})
@XmlRootElement(name = "getQuickMessagesRequest")
public class GetQuickMessagesRequest
{

    // list is the only mandatory element. This class does not reject null, so callers must set it
    // before sending.
    @XmlElement(required = true)
    protected MessageList list;
    // startDate lives in the types namespace, not the namespace of its sibling elements, matching
    // the schema reference. Dropping the namespace attribute would write a differently qualified
    // element.
    @XmlElement(namespace = "http://schemas.novell.com/2005/01/GroupWise/types")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar startDate;
    // container, types, source and view are plain optional strings. A null value leaves that
    // element out, and no format is checked here.
    protected String container;
    protected String types;
    protected String source;
    protected String view;
    // count is a primitive int, so it can never be absent: it is always marshalled, and a new
    // request sends -1 until setCount is called. defaultValue takes effect only when an
    // empty count element is unmarshalled.
    @XmlElement(defaultValue = "-1")
    protected int count = -1;

    /**
     * Ruft den Wert der list-Eigenschaft ab.
     *
     * @return possible object is
     * {@link MessageList }
     *
     */
    public MessageList getList()
    {
        return list;
    }

    /**
     * Legt den Wert der list-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link MessageList }
     *
     */
    public void setList(MessageList value)
    {
        this.list = value;
    }

    /**
     * Ruft den Wert der startDate-Eigenschaft ab.
     *
     * @return possible object is
     * {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getStartDate()
    {
        return startDate;
    }

    /**
     * Legt den Wert der startDate-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link XMLGregorianCalendar }
     *
     */
    public void setStartDate(XMLGregorianCalendar value)
    {
        this.startDate = value;
    }

    /**
     * Ruft den Wert der container-Eigenschaft ab.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getContainer()
    {
        return container;
    }

    /**
     * Legt den Wert der container-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setContainer(String value)
    {
        this.container = value;
    }

    /**
     * Ruft den Wert der types-Eigenschaft ab.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getTypes()
    {
        return types;
    }

    /**
     * Legt den Wert der types-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setTypes(String value)
    {
        this.types = value;
    }

    /**
     * Ruft den Wert der source-Eigenschaft ab.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getSource()
    {
        return source;
    }

    /**
     * Legt den Wert der source-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setSource(String value)
    {
        this.source = value;
    }

    /**
     * Ruft den Wert der view-Eigenschaft ab.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getView()
    {
        return view;
    }

    /**
     * Legt den Wert der view-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setView(String value)
    {
        this.view = value;
    }

    /**
     * Ruft den Wert der count-Eigenschaft ab.
     *
     */
    public int getCount()
    {
        // Returns -1 for a request built in code without setCount. After unmarshalling, an empty
        // or missing count element yields -1.
        return count;
    }

    /**
     * Legt den Wert der count-Eigenschaft fest.
     *
     */
    public void setCount(int value)
    {
        this.count = value;
    }

}
