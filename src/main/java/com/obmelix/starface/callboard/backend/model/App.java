/*
 * Lists the app types, each bound to a fixed UUID that is parsed once when the enum class
 * initializes. fromId maps a UUID back to its constant by scanning values() in declaration order.
 * It throws IllegalArgumentException when no constant matches.
 */
package com.obmelix.starface.callboard.backend.model;

import java.util.UUID;

public enum App {
    LIVEMATRIX ("2e843e33-a317-4714-99c8-9d00f0805290"),
    HISTORYDATATABLE ("5c2dca2d-4a4e-4455-b252-b84d867d347c"),
    HISTORYDATACHART ("10b8409d-ccbd-460b-b40b-d0eaee9a2e5d"),
    WAITINGCALLERS ("1da483ba-a5bb-422d-a561-3ae12fc749d3"),
    AGENTDATA ("2826e7ad-cc10-4cf4-8a55-6f3121cab024"),
    SLA ("245a36c0-afaa-11e3-a5e2-0800200c9a66"),
    SURVEYCODESDATA ("0a1956d0-1bb9-11e4-8c21-0800200c9a66"),
    AGENTSTATISTIC ("1c8d7df7-70e2-4d64-9143-e9e6e4bc7528"),
    MINIMATRIX ("c231acb6-27df-11e6-b67b-9e71128cae77");

    private UUID id;
    App(String uuidString) {
        id = UUID.fromString(uuidString);
    }
    public UUID getId() {
        return id;
    }
    /**
     * The comparison is app.id.equals(id), so a null argument matches no constant and ends in the
     * IllegalArgumentException rather than a NullPointerException.
     */
    public static App fromId(final UUID id) {
        for (App app : values()) {
            if (app.id.equals(id)) {
                return app;
            }
        }
        throw new IllegalArgumentException("No app with id " + id + " known");
    }
}
