/*
 * Declares a Persistable subtype that adds no fields or methods of its own.
 */
package com.obmelix.starface.callboard.backend.model;

public class AgentBackupSettingsEntry extends Persistable {

}
