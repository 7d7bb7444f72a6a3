package com.obmelix.starface.setupdoc.model;

import java.util.List;

/**
 * One configured line of the PBX as a table row: its name, its connection type, its numbers and
 * whether it is connected.
 */
public class ExternalLine implements Tableable {

    @TableColumn(order = 1, name = "Name")
    private final String name;

    @TableColumn(order = 2, name = "Typ")
    private final String type;

    @TableColumn(order = 3, name = "Rufnummern")
    private final List<String> numbers;

    @TableColumn(order = 4, name = "Aktiv")
    private final boolean active;

    public ExternalLine(final String name, final String type, final List<String> numbers,
                        final boolean active) {
        this.name = name;
        this.type = type;
        this.numbers = numbers;
        this.active = active;
    }

    public String getName() {
        return this.name;
    }

    public String getType() {
        return this.type;
    }

    public List<String> getNumbers() {
        return this.numbers;
    }

    public boolean isActive() {
        return this.active;
    }
}
