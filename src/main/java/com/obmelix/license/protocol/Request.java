package com.obmelix.license.protocol;

/**
 * A request to the license server.
 */
public interface Request extends ProtocolObject {
}
