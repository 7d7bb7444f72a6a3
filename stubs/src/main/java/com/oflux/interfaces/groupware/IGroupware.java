// Stand-in for the PBX host (module runtime); see README.
package com.oflux.interfaces.groupware;

import java.util.Date;
import java.util.List;

import com.oflux.interfaces.groupware.addressbook.IGroupwareAddressbook;
import com.oflux.interfaces.groupware.calendar.IAppointment;
import com.oflux.interfaces.groupware.exceptions.GroupwareException;

/** A connected groupware server: its address books and calendars. */
public interface IGroupware extends IGroupwareAddressbook {

    List<IAppointment> getAppointmentsBetween(String email, Date start, Date end) throws GroupwareException;
}
