// Stand-in for the PBX host (module runtime); see README.
package com.oflux.interfaces.groupware.calendar;

/** An appointment read from a groupware calendar. */
public interface IAppointment {
    // no member is called by the modules here

}
