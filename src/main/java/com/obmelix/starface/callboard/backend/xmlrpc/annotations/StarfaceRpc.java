package com.obmelix.starface.callboard.backend.xmlrpc.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation for classes and interfaces that define set of public methods with well-defined signature.
 * Indicated methods are expected to perform on XML-RPC. Only methods with {@link StarfaceRpcMethod} annotation will be considered.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface StarfaceRpc {
    /**
     * Module name this XML-RPC invocation should be performed at.
     * If not specified, the name of annotated type will be used as module name
     *
     * Note that only public names, i.e. modules public names (with spaces, signs and uppercase or lowercase letters as they appear in web interface), should be provided
     */
    String name() default "";
}
