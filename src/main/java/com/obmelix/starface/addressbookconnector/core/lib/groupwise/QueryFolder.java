package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for QueryFolder complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="QueryFolder">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.novell.com/2005/01/GroupWise/types}Folder">
 *       &lt;sequence>
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/types}folderType" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/types}query" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryFolder", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
        "folderType",
        "query"
})
public class QueryFolder
        extends Folder {

    // These two elements follow the inherited Folder elements in the XML, in propOrder sequence.
    // Both are optional and left out when null.
    protected FolderType folderType;
    // Holds the Query instance it was given, not a copy, so later changes made through getQuery()
    // alter what this folder marshals.
    protected Query query;

    /**
     * このクエリフォルダのタイプ。
     * Gets the value of the folderType property.
     *
     * @return possible object is
     * {@link FolderType }
     */
    public FolderType getFolderType() {
        return folderType;
    }

    /**
     * Sets the value of the folderType property.
     *
     * @param value allowed object is
     *              {@link FolderType }
     */
    public void setFolderType(FolderType value) {
        this.folderType = value;
    }

    /**
     * クエリ本体。
     * Gets the value of the query property.
     *
     * @return possible object is
     * {@link Query }
     */
    public Query getQuery() {
        return query;
    }

    /**
     * Sets the value of the query property.
     *
     * @param value allowed object is
     *              {@link Query }
     */
    public void setQuery(Query value) {
        this.query = value;
    }

}
