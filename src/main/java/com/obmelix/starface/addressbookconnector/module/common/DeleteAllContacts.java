/*
 * Deletes the stored contacts of the module instance that is running this function, using the data
 * source held by the passed mapping configuration; every failure is logged and then rethrown.
 */
package com.obmelix.starface.addressbookconnector.module.common;

import com.obmelix.starface.addressbookconnector.core.annotations.Validate;
import com.obmelix.starface.addressbookconnector.core.module.BaseExecutable;
import com.obmelix.starface.addressbookconnector.core.persistence.PersonDeleter;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;

import javax.sql.DataSource;

/**
 * Removes the contacts of the calling module instance through PersonDeleter.
 */
@Function(name = "DeleteAllContacts", visibility = Visibility.Private)
public class DeleteAllContacts extends BaseExecutable{

    /**
     * Declared as Object but cast to MappingConfiguration in execute, so any other type fails
     * there with a ClassCastException that the catch below handles.
     */
    @InputVar(type = VariableType.OBJECT)
    @Validate(required = true, type = MappingConfiguration.class)
    public Object localConfiguration;

    @Override
    protected void execute() {
        try {

            DataSource dataSource = ((MappingConfiguration) localConfiguration).getDataSource();
            // The instance id comes from the current invocation.
            String instanceId = context.getInvocationInfo().getModuleInstance().getId();
            PersonDeleter.deleteAllByInstanceId(dataSource, instanceId, log);

        }catch (Exception e){
            log.error(this, e);
            // Rethrowing after logging makes any failure, including a bad cast, fail the
            // invocation instead of being silently swallowed.
            throw new RuntimeException(e);
        }
    }

}
