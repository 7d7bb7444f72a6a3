/*
 * Converts protocol objects to and from a JSON envelope that holds the Java class name under
 * "class" and the object's properties under "object". serialize writes that envelope. Both
 * deserialize variants parse it into a tree and share deserializeToType, which loads the named
 * class, requires it to be a ProtocolObject and binds the payload to it. The Joda module lets Joda
 * date-time fields be written and read.
 */
package com.obmelix.license.bo;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.datatype.joda.JodaModule;
import com.obmelix.license.exceptions.DeserializationException;
import com.obmelix.license.exceptions.SerializationException;
import com.obmelix.license.protocol.ProtocolObject;

import java.io.InputStream;

/**
 * This Class is a JSON serialization handler.
 * 
 */
public class JsonHandler implements Serializer {
	
	private static final String CLASS = "class";
	
	private static final String OBJECT = "object";
	
	private final ObjectMapper jsonMapper;
	
	public JsonHandler() {
		jsonMapper = new ObjectMapper();
		jsonMapper.registerModule(new JodaModule());
	}
	
	@Override
	public String serialize(ProtocolObject object) throws SerializationException {
		try {
			ObjectNode rootNode = jsonMapper.createObjectNode();
			// Example: a request becomes {"class":"<its fully qualified name>","object":{...its
			// properties...}}, and deserializeToType later loads that class name.
			rootNode.put(CLASS, object.getClass().getName());
			rootNode.put(OBJECT, jsonMapper.convertValue(object, JsonNode.class));
			
			return jsonMapper.writeValueAsString(rootNode);
		} catch (JsonProcessingException e) {
			throw new SerializationException("Unable to serialize object", e);
		}
	}
	
	@Override
	public <T extends ProtocolObject> T deserialize(String inputString) throws DeserializationException {
		try {
			JsonNode rootNode = jsonMapper.readValue(inputString, JsonNode.class);
			return deserializeToType(rootNode);	
		} catch (Exception e) {
			throw new DeserializationException("Unable to deserialize object", e);
		}
	}
	
	@Override
	public <T extends ProtocolObject> T deserialize(InputStream inputStream) throws DeserializationException {
		try {
			JsonNode rootNode = jsonMapper.readValue(inputStream, JsonNode.class);
			return deserializeToType(rootNode);	
		} catch (Exception e) {
			throw new DeserializationException("Unable to deserialize object", e);
		}
	}
	
	@SuppressWarnings({"unchecked", "unused"})
	private <T extends ProtocolObject> T deserializeToType(JsonNode rootNode) throws Exception {
		// Reading the node's JSON text back as a String strips the quotes around the class name.
		String objectType = jsonMapper.readValue(rootNode.get(CLASS).toString(), String.class);
		// Passing false loads the class without running its static initializers, so the
		// ProtocolObject check below runs before any of its code does.
		Class<?> loadedClass = Class.forName(objectType, false, JsonHandler.class.getClassLoader());
		if (!ProtocolObject.class.isAssignableFrom(loadedClass)) {
			throw new IllegalArgumentException("Unexpected object type: " + objectType);
		}
		Class<T> objectClass = (Class<T>) loadedClass;
		return jsonMapper.readValue(rootNode.get(OBJECT).toString(), objectClass);
	}
}
