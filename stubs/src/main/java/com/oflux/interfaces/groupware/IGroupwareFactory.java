// Stand-in for the PBX host (module runtime); see README.
package com.oflux.interfaces.groupware;

import com.oflux.interfaces.groupware.exceptions.GroupwareException;

/** Connects to one kind of groupware server. */
public interface IGroupwareFactory {

    IGroupware getInstance(String server, String username, String password) throws GroupwareException;

    String getHumanReadable();
}
