package com.obmelix.license.protocol;

/**
 * A reply of the license server.
 */
public interface Response extends ProtocolObject {
}
