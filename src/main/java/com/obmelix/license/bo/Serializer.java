/*
 * Converts protocol objects to text and back, and reports failures as checked exceptions.
 */
package com.obmelix.license.bo;

import com.obmelix.license.exceptions.DeserializationException;
import com.obmelix.license.exceptions.SerializationException;
import com.obmelix.license.protocol.ProtocolObject;

import java.io.InputStream;

/**
 * Turns protocol objects into text and back.
 */
public interface Serializer {
	
	/**
	 * The two deserialize overloads read from a string or a stream, and the caller chooses the
	 * result type through T.
	 */
	String serialize(ProtocolObject object) throws SerializationException;
	
	<T extends ProtocolObject> T deserialize(String inputString) throws DeserializationException;
	
	<T extends ProtocolObject> T deserialize(InputStream inputStream) throws DeserializationException;
}
