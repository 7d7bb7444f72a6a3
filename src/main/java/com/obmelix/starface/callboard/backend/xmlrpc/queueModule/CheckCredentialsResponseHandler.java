package com.obmelix.starface.callboard.backend.xmlrpc.queueModule;

import com.obmelix.starface.callboard.backend.model.LoginStatus;
import com.obmelix.starface.callboard.backend.model.UserRole;
import com.obmelix.starface.callboard.backend.xmlrpc.execution.StarfaceRpcResponseHandler;

import java.util.Map;

/**
 * Turns the answer of CheckCredentials ("valid") into a login status. The PBX knows nothing of
 * call board roles: a valid login comes back as an agent, the role proper is the call board
 * user's.
 */
public class CheckCredentialsResponseHandler implements StarfaceRpcResponseHandler {

    @Override
    public LoginStatus convertResponse(Map<String, Object> response) {
        if (Boolean.TRUE.equals(response.get("valid"))) {
            return LoginStatus.fromString(LoginStatus.SUCCESS.toString(), UserRole.AGENT.toString());
        }
        return LoginStatus.fromString(LoginStatus.FORBIDDEN.toString(), UserRole.FORBIDDEN.toString());
    }
}
