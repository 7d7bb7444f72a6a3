/*
 * Records a conflict for one user: the account id and name copied from the user, plus the conflict
 * message, and builds the German notice text from them. Equality and hash use only the account id
 * and message, so the same conflict for the same account compares equal whatever the stored name.
 */
package com.obmelix.starface.appointmentchecker;

import java.io.Serializable;
import java.util.Objects;

/**
 * Appointments of a user that ask for different actions, so none is taken.
 */
public class ActionConflict implements Serializable {

    private final int accountId;
    private final String userName;
    private final String message;

    /**
     * The user must not be null; its id and name are copied, so later changes to the user are not
     * reflected.
     */
    public ActionConflict(AppointmentUser user, String message) {
        this.accountId = user.getAccountId();
        this.userName = user.getName();
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The text of the mail to the user.
     */
    public String getUserInfoMessage() {
        // The message sits between the greeting and the closing and gets a period added after it.
        return "Hallo " + userName + ",\n\n"
                + "Ihre aktuellen Termine verlangen unterschiedliche Einstellungen für Ihr Telefon:\n"
                + message + ".\n\n"
                + "Deshalb wurde nichts geändert. Bitte prüfen Sie Ihre Termine oder stellen Sie Ihr Telefon selbst ein.\n";
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ActionConflict)) {
            return false;
        }
        ActionConflict other = (ActionConflict) o;
        return accountId == other.accountId && Objects.equals(message, other.message);
    }

    @Override
    public int hashCode() {
        return Objects.hash(accountId, message);
    }
}
