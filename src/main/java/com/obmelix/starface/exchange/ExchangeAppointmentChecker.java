/*
 * Implements AppointmentChecker with Exchange Web Services. For one mailbox, it queries the
 * calendar for appointments in the window from now to five minutes ahead. Each one is mapped to
 * the module's Appointment with its iCal UID, subject and status. A failed query, a failed read of
 * an item's properties, or a failure to build an Appointment is turned into
 * AppointmentCheckerUserNotReadableException, which CheckAppointments handles by skipping that
 * user for the run.
 */
package com.obmelix.starface.exchange;

import com.obmelix.starface.appointmentchecker.Appointment;
import com.obmelix.starface.appointmentchecker.AppointmentChecker;
import com.obmelix.starface.appointmentchecker.AppointmentCheckerUserNotReadableException;
import com.obmelix.starface.appointmentchecker.AppointmentStatus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import microsoft.exchange.webservices.data.core.ExchangeService;
import microsoft.exchange.webservices.data.core.enumeration.property.LegacyFreeBusyStatus;
import microsoft.exchange.webservices.data.core.enumeration.property.Sensitivity;
import microsoft.exchange.webservices.data.core.enumeration.property.WellKnownFolderName;
import microsoft.exchange.webservices.data.core.exception.service.local.ServiceLocalException;
import microsoft.exchange.webservices.data.property.complex.FolderId;
import microsoft.exchange.webservices.data.property.complex.Mailbox;
import microsoft.exchange.webservices.data.search.CalendarView;
import microsoft.exchange.webservices.data.search.FindItemsResults;

public class ExchangeAppointmentChecker implements AppointmentChecker {

    /**
     * Set once in the constructor and used for every mailbox queried.
     */
    private ExchangeService service;

    public ExchangeAppointmentChecker(ExchangeService service) {
        this.service = service;
    }

    @Override
    public List<Appointment> getCurrentAppointments(String userEmail)
            throws AppointmentCheckerUserNotReadableException {
        Calendar startCal = Calendar.getInstance();
        Calendar endCal = Calendar.getInstance();
        // The end is five minutes after the start, so an appointment that begins within the next
        // five minutes is already returned as current.
        endCal.add(Calendar.MINUTE, 5);
        FindItemsResults<microsoft.exchange.webservices.data.core.service.item.Appointment> result;
        try {
            result = service.findAppointments(
                new FolderId(WellKnownFolderName.Calendar, new Mailbox(userEmail)),
                new CalendarView(startCal.getTime(), endCal.getTime()));
        } catch(Exception e) {
            // Every exception from the query is reported with the same message, whatever the real
            // cause.
            throw new AppointmentCheckerUserNotReadableException("Unauthorized access", e);
        }
        // With no hits the method returns null rather than an empty list, and that null is what
        // digestNewAppointments receives.
        if(result.getTotalCount() == 0)
            return null;

        List<Appointment> appointments = new ArrayList<>();
        for(microsoft.exchange.webservices.data.core.service.item.Appointment appointment : result.getItems()) {
            String appointmentId, appointmentSubject;
            AppointmentStatus appointmentStatus;
            try {
                appointmentId = appointment.getICalUid();
                appointmentSubject = appointment.getSubject();
                // For private appointments, the fixed subject replaces the real one, so the real
                // subject is never passed on as a status message.
                if(appointment.getSensitivity().equals(Sensitivity.Private))
                    appointmentSubject = "Privat";
                appointmentStatus = getAppointmentStatusFromExchangeAppointmentStatus(appointment.getLegacyFreeBusyStatus());
            } catch(ServiceLocalException e) {
                // One unreadable item makes the whole mailbox unreadable, and the appointments
                // already collected are dropped.
                throw new AppointmentCheckerUserNotReadableException("Appointment data not readable");
            }

            try {
                appointments.add(new Appointment(appointmentId, appointmentSubject, appointmentStatus));
            } catch (IllegalArgumentException illArgEx) {
                throw new AppointmentCheckerUserNotReadableException(
                        "Appointment contains invalid data", illArgEx);
            }
        }

        return appointments;
    }

    /**
     * Maps Exchange status to module status: OOF becomes UNAVAILABLE, and NoData or any unlisted
     * value falls back to FREE.
     */
    private AppointmentStatus getAppointmentStatusFromExchangeAppointmentStatus(
            LegacyFreeBusyStatus status) {
        switch(status) {
            case Free: return AppointmentStatus.FREE;
            case Busy: return AppointmentStatus.BUSY;
            case OOF: return AppointmentStatus.UNAVAILABLE;
            case Tentative: return AppointmentStatus.TENTATIVE;
            case NoData:
            default: return AppointmentStatus.FREE;
        }
    }
}
