/*
 * Serves as the entry point for module executables. execute(context) stores the runtime context
 * and its log, runs validate, and calls the subclass's execute() only if validation succeeds.
 * validate checks public fields carrying @Validate against the annotation's type and required
 * flags and records the outcome in validated.
 */
package com.obmelix.starface.addressbookconnector.core.module;

import com.obmelix.starface.addressbookconnector.core.ValidationException;
import com.obmelix.starface.addressbookconnector.core.annotations.Validate;

import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;

import java.lang.reflect.Field;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;

public abstract class BaseExecutable implements IBaseExecutable {

    protected IRuntimeEnvironment context;
    protected Log log;
    /**
     * Set to false at the start of each validate and to true only after every field has passed.
     */
    protected boolean validated = false;

    @Override
    public void execute(final IRuntimeEnvironment context) throws Exception {
        this.context = context;
        this.context.getLog().debug("context assigned");
        this.log = context.getLog();
        this.context.getLog().debug("logger assigned");
        validate();
        this.context.getLog().debug("validate() invoked");
        execute();
        this.context.getLog().debug("execute() invoked");
    }

    protected void validate() throws ValidationException {
        validated = false;
        try {
            // getFields returns public fields only, including inherited ones, so non-public
            // annotated fields are never checked.
            final Field[] fields = this.getClass().getFields();
            for (final Field field : fields) {
                final Validate annotation = field.getAnnotation(Validate.class);
                // Null fields fail when required and are otherwise skipped; for the rest the
                // type check runs before the blank check.
                if (annotation != null && annotation.required() && field.get(this) == null) {
                    throw new ValidationException(String.format("field '%s' must not be null nor empty", field.getName()));
                }
                if (annotation != null && field.get(this) != null) {
                    final Class<?> cls = field.get(this).getClass();
                    if (!annotation.type().isAssignableFrom(cls)) {
                        throw new ValidationException(String.format("assigned field '%s' is not of type '%s'", field.getName(), annotation.type()));
                    }
                    // A non-required field passes once its type matches; a required field must
                    // also not be blank according to isBlank.
                    if (!annotation.required() || !this.isBlank(field)) {
                        continue;
                    }
                    throw new ValidationException(String.format("field '%s' must not be null nor empty", field.getName()));
                }
            }
            validated = true;
        }
        catch (Exception e) {
            throw new ValidationException(e);
        }
    }

    protected boolean isBlank(final Field field) throws IllegalAccessException {
        final Object obj = field.get(this);
        // The value is judged by its String.valueOf text: an Integer 0 gives "0" and is not blank,
        // while "" or "   " is blank.
        return obj == null || StringUtils.isBlank(String.valueOf(obj));
    }

    protected abstract void execute() throws Exception;

    public Log getLog() {
        return log;
    }

	public boolean isValidated() {
		return this.validated;
	}
}
