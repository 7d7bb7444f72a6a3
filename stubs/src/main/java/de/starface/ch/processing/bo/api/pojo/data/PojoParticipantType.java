// Stand-in for the PBX host (module runtime); see README.
package de.starface.ch.processing.bo.api.pojo.data;

public enum PojoParticipantType {
    USER, GROUP, EXTERNAL
}
