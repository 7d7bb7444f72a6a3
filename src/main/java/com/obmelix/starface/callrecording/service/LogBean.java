/*
 * Wraps a commons-logging Log and puts a call prefix in front of messages that concern a call.
 */
package com.obmelix.starface.callrecording.service;

import com.obmelix.starface.oci.events.CallEvent;

import de.starface.ch.processing.model.data.Call;

import org.apache.commons.logging.Log;

/**
 * Writes the component's log; messages about a call name the call.
 */
public class LogBean {

    private final Log log;

    public LogBean(Log log) {
        this.log = log;
    }

    public void info(String message) {
        log.info(message);
    }

    public void info(CallEvent event, String message) {
        log.info(prefix(event) + message);
    }

    public void info(Call call, String message) {
        log.info("[call " + call.getId() + "] " + message);
    }

    public void warn(String message) {
        log.warn(message);
    }

    public void warn(String message, Throwable t) {
        log.warn(message, t);
    }

    public void error(String message) {
        log.error(message);
    }

    public void error(String message, Throwable t) {
        log.error(message, t);
    }

    public void error(CallEvent event, String message, Throwable t) {
        log.error(prefix(event) + message, t);
    }

    private static String prefix(CallEvent event) {
        // For example, a call with id X of account A gets "[call X of A] " before the message; the
        // Call overload uses the shorter "[call X] " with no account.
        return "[call " + event.getCall().getId() + " of " + event.getAccount() + "] ";
    }
}
