/*
 * Configuration executable whose execute does nothing; subclasses supply its priority and enabled
 * flag.
 */
package com.obmelix.starface.addressbookconnector.core.module;

public abstract class Configuration extends BaseExecutable {
    @Override
    protected void execute() {
    }
    
    public abstract int getPriority();
    public abstract boolean isEnabled();
}
