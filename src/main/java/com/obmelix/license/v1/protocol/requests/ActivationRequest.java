package com.obmelix.license.v1.protocol.requests;

/**
 * Asks the license server to activate the license for a module instance.
 */
public class ActivationRequest extends V1Request {
}
