package com.obmelix.starface.callboard.backend.xmlrpc.queueModule;

import com.obmelix.starface.callboard.backend.exceptions.GroupAgentLoginStateResponseException;
import com.obmelix.starface.gmw.liveview.gmw.GroupAgentLoginState;

/**
 * One agent of a queue's live data: login id, names and the agent's login state in that queue.
 */
public class QueueAgent {

    private final String id;
    private final String firstname;
    private final String lastname;
    private final GroupAgentLoginStateResponse groupLoginState;

    public QueueAgent(String id, String firstname, String lastname, GroupAgentLoginStateResponse groupLoginState) {
        this.id = id;
        this.firstname = firstname;
        this.lastname = lastname;
        this.groupLoginState = groupLoginState;
    }

    public String getId() {
        return id;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public GroupAgentLoginStateResponse getGroupLoginState() {
        return groupLoginState;
    }

    /**
     * The agent's queue login state as the PBX names it. ERROR means the PBX could not read it.
     */
    public enum GroupAgentLoginStateResponse {
        ACTIVE,
        INACTIVE,
        DISABLED,
        ERROR;

        /**
         * ERROR has no login state and throws.
         */
        public GroupAgentLoginState parseFromResponse() {
            switch (this) {
                case ACTIVE:
                    return GroupAgentLoginState.ACTIVE;
                case INACTIVE:
                    return GroupAgentLoginState.INACTIVE;
                case DISABLED:
                    return GroupAgentLoginState.DISABLED;
                default:
                    throw new GroupAgentLoginStateResponseException("Login state of agent in queue could not be read: " + this);
            }
        }
    }
}
