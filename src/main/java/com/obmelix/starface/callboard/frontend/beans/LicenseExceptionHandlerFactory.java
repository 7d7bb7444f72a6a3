package com.obmelix.starface.callboard.frontend.beans;

import com.obmelix.starface.callboard.backend.exceptions.LicenseException;

import javax.faces.context.ExceptionHandler;
import javax.faces.context.ExceptionHandlerFactory;
import javax.faces.context.ExceptionHandlerWrapper;
import javax.faces.event.ExceptionQueuedEvent;

import org.apache.commons.lang3.exception.ExceptionUtils;

/**
 * Hands a LicenseException on to the servlet container as itself, also where the faces runtime wraps
 * it (e.g. thrown while a bean is made), so that the licence page of web.xml shows it.
 */
public class LicenseExceptionHandlerFactory extends ExceptionHandlerFactory {

    private final ExceptionHandlerFactory parent;

    public LicenseExceptionHandlerFactory(ExceptionHandlerFactory parent) {
        this.parent = parent;
    }

    @Override
    public ExceptionHandler getExceptionHandler() {
        ExceptionHandler wrapped = parent.getExceptionHandler();
        return new ExceptionHandlerWrapper() {
            @Override
            public ExceptionHandler getWrapped() {
                return wrapped;
            }

            @Override
            public void handle() {
                for (ExceptionQueuedEvent event : getUnhandledExceptionQueuedEvents()) {
                    LicenseException licenseException = ExceptionUtils.throwableOfType(event.getContext().getException(), LicenseException.class);
                    if (licenseException != null) {
                        throw licenseException;
                    }
                }
                super.handle();
            }
        };
    }
}
