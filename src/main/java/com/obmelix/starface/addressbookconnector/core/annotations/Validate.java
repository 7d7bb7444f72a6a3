package com.obmelix.starface.addressbookconnector.core.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a public input field that BaseExecutable checks before execute(): its value must be of the
 * given type and, if required, not blank.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Validate {

    boolean required() default false;

    Class<?> type() default Object.class;
}
