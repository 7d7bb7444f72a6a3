/*
 * Kind of routing target: a phone number or a user.
 */
package com.obmelix.starface.icalrouting;

public enum TargetType {
       NUMBER, USER
}
