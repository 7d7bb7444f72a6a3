/*
 * Describes a reference to a stored document, extending Mail with the library, document number,
 * file details, the people tied to it, version data, file size and an access list. JAXB binds
 * every field directly in the propOrder sequence and bypasses the accessors. The getters and
 * setters only read and replace each field, with no checks.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DocumentRef", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
		"library", "documentNumber", "filename", "documentTypeName",
		"author", "creator", "versionCreator", "officialVersion",
		"currentVersion", "versionNumber", "versionDescription", "fileSize",
		"acl" })
public class DocumentRef extends Mail {
	protected NameAndEmail		library;
	// Numbers typed as XML unsignedInt range from 0 to 4294967295, which is past Integer's maximum
	// of 2147483647, so they are held in Long. Nothing here stops a caller from setting a negative
	// or larger value that the schema type cannot hold.
	@XmlSchemaType(name = "unsignedInt")
	protected Long				documentNumber;
	protected String			filename;
	protected String			documentTypeName;
	// author, creator and versionCreator share the NameAndEmail type but are separate elements,
	// written in that order after documentTypeName.
	protected NameAndEmail		author;
	protected NameAndEmail		creator;
	protected NameAndEmail		versionCreator;
	@XmlSchemaType(name = "unsignedInt")
	protected Long				officialVersion;
	@XmlSchemaType(name = "unsignedInt")
	protected Long				currentVersion;
	@XmlSchemaType(name = "unsignedInt")
	protected Long				versionNumber;
	protected String			versionDescription;
	// fileSize has the same unsignedInt limit, so a size of 5000000000 bytes is outside what the
	// schema type can express.
	@XmlSchemaType(name = "unsignedInt")
	protected Long				fileSize;
	protected AccessControlList	acl;

	public NameAndEmail getLibrary() { return this.library; }
	public void setLibrary(NameAndEmail value) { this.library = value; }

	public Long getDocumentNumber() { return this.documentNumber; }
	public void setDocumentNumber(Long value) { this.documentNumber = value; }

	public String getFilename() { return this.filename; }
	public void setFilename(String value) { this.filename = value; }

	public String getDocumentTypeName() { return this.documentTypeName; }
	public void setDocumentTypeName(String value) { this.documentTypeName = value; }

	public NameAndEmail getAuthor() { return this.author; }
	public void setAuthor(NameAndEmail value) { this.author = value; }

	public NameAndEmail getCreator() { return this.creator; }
	public void setCreator(NameAndEmail value) { this.creator = value; }

	public NameAndEmail getVersionCreator() { return this.versionCreator; }
	public void setVersionCreator(NameAndEmail value) { this.versionCreator = value; }

	public Long getOfficialVersion() { return this.officialVersion; }
	public void setOfficialVersion(Long value) { this.officialVersion = value; }

	public Long getCurrentVersion() { return this.currentVersion; }
	public void setCurrentVersion(Long value) { this.currentVersion = value; }

	public Long getVersionNumber() { return this.versionNumber; }
	public void setVersionNumber(Long value) { this.versionNumber = value; }

	public String getVersionDescription() { return this.versionDescription; }
	public void setVersionDescription(String value) { this.versionDescription = value; }

	public Long getFileSize() { return this.fileSize; }
	public void setFileSize(Long value) { this.fileSize = value; }

	public AccessControlList getAcl() { return this.acl; }
	public void setAcl(AccessControlList value) { this.acl = value; }
}
