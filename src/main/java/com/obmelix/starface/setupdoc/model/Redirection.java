/*
 * One table row describing call forwarding for a login: login ID, name, the phone numbers, and the
 * forwarding targets for the always, busy and timeout cases, each held as a List. The columns sort
 * 1 to 6 in declaration order, matching the constructor's parameter order.
 */
package com.obmelix.starface.setupdoc.model;

import java.util.List;

public class Redirection implements Tableable {


    @TableColumn(order = 1, name = "Login-ID")
    private final String loginId;

    @TableColumn(order = 2, name = "Name")
    private final String name;

    @TableColumn(order = 3, name = "Rufnummer")
    private final List<String> phones;

    /**
     * The three target lists are independent of phones and of each other; nothing checks that
     * their sizes match, and a List keeps order and duplicates as given.
     */
    @TableColumn(order = 4, name = "Immer")
    private final List<String> onAlwaysList;

    @TableColumn(order = 5, name = "Besetzt")
    private final List<String> onBusyList;

    @TableColumn(order = 6, name = "Zeitüberschreitung")
    private final List<String> onTimeoutList;


    public Redirection(final String loginId, final String name, final List<String> phones,
                       final List<String> onAlwaysList, final List<String> onBusyList,
                       final List<String> onTimeoutList) {
        this.loginId = loginId;
        this.name = name;
        this.phones = phones;
        this.onAlwaysList = onAlwaysList;
        this.onBusyList = onBusyList;
        this.onTimeoutList = onTimeoutList;
    }

    public String getLoginId() {
        return this.loginId;
    }

    public String getName() {
        return this.name;
    }

    public List<String> getPhones() {
        return this.phones;
    }

    public List<String> getOnAlwaysList() {
        return this.onAlwaysList;
    }

    public List<String> getOnBusyList() {
        return this.onBusyList;
    }

    public List<String> getOnTimeoutList() {
        return this.onTimeoutList;
    }

}
