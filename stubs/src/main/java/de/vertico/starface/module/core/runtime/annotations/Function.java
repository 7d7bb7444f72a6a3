// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.module.core.runtime.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import de.vertico.starface.module.core.model.Visibility;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Function {
    String name() default "";
    String description() default "";
    Visibility visibility() default Visibility.Private;
    boolean rookieFunction() default false;
}
