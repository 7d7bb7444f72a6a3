package com.obmelix.starface.callboard.backend.xmlrpc.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation for methods that should be considered in Starface RPC invocation
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface StarfaceRpcMethod {
    /**
     * RPC function name to be invoked, i.e. procedure name without irrelevant module instance name.
     * If not specified, the exact same name as declared by annotated method will be invoked.
     */
    String name() default "";
}
