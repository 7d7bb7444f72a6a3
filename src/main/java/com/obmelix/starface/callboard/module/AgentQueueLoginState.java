package com.obmelix.starface.callboard.module;

/**
 * An agent's login state in a queue: logged in (ACTIVE), logged off (INACTIVE), not a member of
 * the queue (DISABLED), or not to be determined (ERROR).
 */
public enum AgentQueueLoginState {
    ACTIVE,
    INACTIVE,
    DISABLED,
    ERROR
}
