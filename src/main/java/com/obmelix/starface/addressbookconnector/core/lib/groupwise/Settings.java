package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse f√ºr Settings complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="Settings">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="group" type="{http://schemas.novell.com/2005/01/GroupWise/types}SettingsGroup" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="setting" type="{http://schemas.novell.com/2005/01/GroupWise/types}Custom" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Settings", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "group",
    "setting"
})
public class Settings {

    // Both lists stay null until they are first requested. The getters create them, so callers
    // never receive null.
    protected List<SettingsGroup> group;
    protected List<Custom> setting;

    /**
     * Gets the value of the group property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the group property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getGroup().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SettingsGroup }
     * 
     * 
     */
    public List<SettingsGroup> getGroup() {
        // Because of lazy creation, an object read without group elements still returns an empty
        // list. An empty list writes no group elements, so empty and absent look the same.
        if (group == null) {
            group = new ArrayList<SettingsGroup>();
        }
        // The live list is returned, and items added or removed here are what gets written.
        return this.group;
    }

    /**
     * Gets the value of the setting property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the setting property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSetting().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Custom }
     * 
     * 
     */
    public List<Custom> getSetting() {
        // The setting list is created lazily in the same way. There is no setter, so change its
        // contents through this list.
        if (setting == null) {
            setting = new ArrayList<Custom>();
        }
        return this.setting;
    }

}
