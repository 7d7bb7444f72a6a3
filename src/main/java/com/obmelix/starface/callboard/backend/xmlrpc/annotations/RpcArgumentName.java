/*
 * Gives the struct member name under which a parameter's value is sent; runtime retention is
 * needed because GenericRpc reads it by reflection.
 */
package com.obmelix.starface.callboard.backend.xmlrpc.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Definitive RPC method's argument public name annotation
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface RpcArgumentName {
    String value();
}
