/*
 * Lists the sixteen states, each with a display name, a short code and the set of holidays it
 * observes. The constructor merges a base set shared by all states with the state's own extras
 * into an unmodifiable EnumSet. byCommonName finds a state from user text, and toString returns
 * the display name.
 */
package com.obmelix.common.germanholidays;

import static com.obmelix.common.germanholidays.HolidayCalculator.Holiday.*;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

import com.obmelix.common.germanholidays.HolidayCalculator.Holiday;

/**
 * The 16 German federal states, each with the public holidays it keeps.
 */
public enum State {
    /**
     * The varargs after the code are only the extras; the shared holidays are added in the
     * constructor.
     */
    BADEN_WUERTTEMBERG("Baden-Württemberg", "BW", HEILIGE_DREI_KOENIGE, FRONLEICHNAM, ALLERHEILIGEN),
    BAYERN("Bayern", "BY", HEILIGE_DREI_KOENIGE, FRONLEICHNAM, ALLERHEILIGEN),
    BERLIN("Berlin", "BE", FRAUENTAG),
    BRANDENBURG("Brandenburg", "BB", OSTERSONNTAG, PFINGSTSONNTAG, REFORMATIONSTAG),
    BREMEN("Bremen", "HB", REFORMATIONSTAG),
    HAMBURG("Hamburg", "HH", REFORMATIONSTAG),
    HESSEN("Hessen", "HE", FRONLEICHNAM),
    MECKLENBURG_VORPOMMERN("Mecklenburg-Vorpommern", "MV", FRAUENTAG, REFORMATIONSTAG),
    NIEDERSACHSEN("Niedersachsen", "NI", REFORMATIONSTAG),
    NORDRHEIN_WESTFALEN("Nordrhein-Westfalen", "NW", FRONLEICHNAM, ALLERHEILIGEN),
    RHEINLAND_PFALZ("Rheinland-Pfalz", "RP", FRONLEICHNAM, ALLERHEILIGEN),
    SAARLAND("Saarland", "SL", FRONLEICHNAM, MARIAE_HIMMELFAHRT, ALLERHEILIGEN),
    SACHSEN("Sachsen", "SN", REFORMATIONSTAG, BUSS_UND_BETTAG),
    SACHSEN_ANHALT("Sachsen-Anhalt", "ST", HEILIGE_DREI_KOENIGE, REFORMATIONSTAG),
    SCHLESWIG_HOLSTEIN("Schleswig-Holstein", "SH", REFORMATIONSTAG),
    THUERINGEN("Thüringen", "TH", WELTKINDERTAG, REFORMATIONSTAG);

    private final String commonName;
    private final String abbreviation;
    private final Set<Holiday> holidays;

    State(String commonName, String abbreviation, Holiday... ownHolidays) {
        this.commonName = commonName;
        this.abbreviation = abbreviation;
        // the holidays every state keeps, then the state's own
        Set<Holiday> all = EnumSet.of(NEUJAHR, KARFREITAG, OSTERMONTAG, TAG_DER_ARBEIT, CHRISTI_HIMMELFAHRT,
                PFINGSTMONTAG, TAG_DER_DEUTSCHEN_EINHEIT, ERSTER_WEIHNACHTSTAG, ZWEITER_WEIHNACHTSTAG);
        // An extra that is already in the base set changes nothing, since the result is a set.
        Collections.addAll(all, ownHolidays);
        // The wrapper stops callers from changing the set. Iteration follows Holiday declaration
        // order because the set is an EnumSet.
        this.holidays = Collections.unmodifiableSet(all);
    }

    public Set<Holiday> getHolidays() {
        return holidays;
    }

    /** The state with this name or abbreviation, ignoring case. */
    public static State byCommonName(String name) {
        for (State state : values()) {
            // The input is trimmed and then compared against both the name and the code, so " bw "
            // and "baden-württemberg" both find BADEN_WUERTTEMBERG. A null name throws
            // NullPointerException at trim.
            if (state.commonName.equalsIgnoreCase(name.trim()) || state.abbreviation.equalsIgnoreCase(name.trim())) {
                return state;
            }
        }
        // An unknown name throws instead of returning null.
        throw new IllegalArgumentException("Unknown federal state: " + name);
    }

    @Override
    public String toString() {
        // Returns the display name, which byCommonName accepts again.
        return commonName;
    }
}
