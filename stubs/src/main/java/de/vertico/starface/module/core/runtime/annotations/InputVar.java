// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.module.core.runtime.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import de.vertico.starface.module.core.model.VariableType;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface InputVar {
    String label() default "";
    String description() default "";
    VariableType type() default VariableType.STRING;
    String[] possibleValues() default {};
    boolean valueByReferenceAllowed() default false;
    String guiHints() default "";
}
