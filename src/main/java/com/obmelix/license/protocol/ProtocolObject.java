package com.obmelix.license.protocol;

/**
 * Everything that is sent to or received from the license server.
 */
public interface ProtocolObject {
}
