package com.obmelix.starface.addressbookconnector.core.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a column field of SQLColumnConfiguration that must be filled in for this sync mode.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PartialSyncWithFeedback {
}
