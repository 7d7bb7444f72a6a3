package com.obmelix.license.bo;

import com.obmelix.license.exceptions.DeserializationException;
import com.obmelix.license.protocol.ProtocolObject;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.ResponseHandler;

/**
 * Reads the license server's reply: an HTTP error status is thrown, a reply without a body is
 * null, any other body is deserialized into its protocol object.
 */
public class JsonResponseHandler implements ResponseHandler<ProtocolObject> {
	
	private final Serializer serializer;
	
	public JsonResponseHandler(Serializer serializer) {
		super();
		this.serializer = serializer;
	}

	@Override
	public ProtocolObject handleResponse(HttpResponse response) throws IOException {
		StatusLine status = response.getStatusLine();
		if (status.getStatusCode() >= 300) {
			throw new HttpResponseException(status.getStatusCode(), status.getReasonPhrase());
		}
		
		HttpEntity entity = response.getEntity();
		if (entity == null) {
			return null;
		}
		
		try (InputStream content = entity.getContent()) {
			return serializer.deserialize(content);
		} catch (DeserializationException e) {
			throw new ClientProtocolException(e);
		}
	}
}
