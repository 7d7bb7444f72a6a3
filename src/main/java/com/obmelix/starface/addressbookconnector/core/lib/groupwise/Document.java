/*
 * Extends ContainerItem with document metadata: subject, library, number and type name, author and
 * creator, official and current version numbers, three access control lists, size and filename.
 * JAXB reads and writes the fields directly, in propOrder order, after the inherited ContainerItem
 * properties. Every field is optional and null when absent.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * The thirteen names in propOrder match the thirteen fields one for one. Adding or renaming a
 * field needs the same change here, or JAXB rejects the class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Document", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "subject",
    "library",
    "documentNumber",
    "documentTypeName",
    "author",
    "creator",
    "officialVersion",
    "currentVersion",
    "current",
    "official",
    "other",
    "size",
    "filename"
})
public class Document
        extends ContainerItem {

    protected String subject;
    protected NameAndEmail library;
    // documentNumber and both version numbers use Long, because a schema unsignedInt such as
    // 3000000000 exceeds Integer.MAX_VALUE.
    @XmlSchemaType(name = "unsignedInt")
    protected Long documentNumber;
    protected String documentTypeName;
    protected NameAndEmail author;
    protected NameAndEmail creator;
    @XmlSchemaType(name = "unsignedInt")
    protected Long officialVersion;
    @XmlSchemaType(name = "unsignedInt")
    protected Long currentVersion;
    // current, official and other each hold a separate AccessControlList. Nothing here links them
    // to currentVersion or officialVersion, so each is set on its own.
    protected AccessControlList current;
    protected AccessControlList official;
    protected AccessControlList other;
    // The schema default of 0 is only declared here; the field itself starts as null, so getSize
    // returns null until a value is set or read.
    @XmlElement(defaultValue = "0")
    protected Integer size;
    protected String filename;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String value) {
        this.subject = value;
    }

    public NameAndEmail getLibrary() {
        return library;
    }

    public void setLibrary(NameAndEmail value) {
        this.library = value;
    }

    public Long getDocumentNumber() {
        return documentNumber;
    }

    public void setDocumentNumber(Long value) {
        this.documentNumber = value;
    }

    public String getDocumentTypeName() {
        return documentTypeName;
    }

    public void setDocumentTypeName(String value) {
        this.documentTypeName = value;
    }

    public NameAndEmail getAuthor() {
        return author;
    }

    public void setAuthor(NameAndEmail value) {
        this.author = value;
    }

    public NameAndEmail getCreator() {
        return creator;
    }

    public void setCreator(NameAndEmail value) {
        this.creator = value;
    }

    public Long getOfficialVersion() {
        return officialVersion;
    }

    public void setOfficialVersion(Long value) {
        this.officialVersion = value;
    }

    public Long getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(Long value) {
        this.currentVersion = value;
    }

    public AccessControlList getCurrent() {
        return current;
    }

    public void setCurrent(AccessControlList value) {
        this.current = value;
    }

    public AccessControlList getOfficial() {
        return official;
    }

    public void setOfficial(AccessControlList value) {
        this.official = value;
    }

    public AccessControlList getOther() {
        return other;
    }

    public void setOther(AccessControlList value) {
        this.other = value;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer value) {
        this.size = value;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String value) {
        this.filename = value;
    }

}
