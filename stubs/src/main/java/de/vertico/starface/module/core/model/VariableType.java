// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.module.core.model;

public enum VariableType {
    STRING, NUMBER, BOOLEAN, DATE_TIME, FILE_RESOURCE, LIST, MAP, OBJECT,
    STARFACE_ACCOUNT, STARFACE_GROUP, STARFACE_USER, ASTERISK_SOUND_FILE
}
