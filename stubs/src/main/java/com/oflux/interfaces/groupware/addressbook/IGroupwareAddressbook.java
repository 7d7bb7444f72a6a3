// Stand-in for the PBX host (module runtime); see README.
package com.oflux.interfaces.groupware.addressbook;

import java.util.List;

import com.oflux.interfaces.groupware.exceptions.GroupwareException;

/** The contacts of a groupware server's public and personal folders. */
public interface IGroupwareAddressbook {

    List<IContact> getContactsFromSharedFolder(String folderName, boolean recursive) throws GroupwareException;

    List<IContact> getContactsFromPersonalFolder(String userIdentifier, boolean recursive) throws GroupwareException;
}
