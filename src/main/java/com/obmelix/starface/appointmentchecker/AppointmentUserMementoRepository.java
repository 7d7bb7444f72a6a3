package com.obmelix.starface.appointmentchecker;

import java.util.HashMap;
import java.util.Map;

/**
 * The users' states between runs, by account id, over the map kept in the instance scope. A user
 * not saved in this run keeps the state of the earlier one.
 */
public class AppointmentUserMementoRepository {

    private final Map<Integer, AppointmentUser.Memento> states;

    public AppointmentUserMementoRepository(Map<Integer, AppointmentUser.Memento> states) {
        this.states = new HashMap<>(states);
    }

    /**
     * The user's state of the last run; null if there is none.
     */
    public AppointmentUser.Memento getAppointmentUserMemento(AppointmentUser user) {
        return states.get(user.getAccountId());
    }

    public void setCurrentAppointmentUserMemento(AppointmentUser user, AppointmentUser.Memento memento) {
        states.put(user.getAccountId(), memento);
    }

    public Map<Integer, AppointmentUser.Memento> getAllCurrentStates() {
        return states;
    }
}
