// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.module.core.runtime.functions.net;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;

/** Sends a GET to url; an answer of 400 or more is an error. */
public class HttpGet implements IBaseExecutable {
    public String url = "";

    @Override
    public void execute(IRuntimeEnvironment context) throws Exception {
        HttpResponse<String> response = HttpClient.newHttpClient()
                .send(HttpRequest.newBuilder(URI.create(url)).GET().build(), HttpResponse.BodyHandlers.ofString());
        context.getLog().debug("GET " + url + " -> " + response.statusCode());
        if (response.statusCode() >= 400) {
            throw new IOException("GET " + url + " answered " + response.statusCode());
        }
    }
}
