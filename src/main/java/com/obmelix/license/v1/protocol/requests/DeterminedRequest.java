package com.obmelix.license.v1.protocol.requests;

/**
 * Asks the license server again whether an active license still holds.
 */
public class DeterminedRequest extends V1Request {
}
