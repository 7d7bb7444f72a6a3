package com.obmelix.license.v1.protocol.requests;

/**
 * Tells the license server that a module instance gives its license up.
 */
public class DeactivationRequest extends V1Request {
}
