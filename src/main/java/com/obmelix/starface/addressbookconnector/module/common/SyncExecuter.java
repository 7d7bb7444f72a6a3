/*
 * Takes the module's configuration list, sorts it by priority, and walks it, choosing a branch by
 * concrete type: SQL, LDAP, GroupWise or Exchange. The SQL branch is chosen only when the same
 * list also holds an SQLColumnConfiguration. containsInstanceOf finds that out by scanning the
 * field again.
 */
package com.obmelix.starface.addressbookconnector.module.common;

import com.obmelix.starface.addressbookconnector.core.module.BaseExecutable;
import com.obmelix.starface.addressbookconnector.core.module.Configuration;
import com.obmelix.starface.addressbookconnector.module.exchange.ExchangeConfiguration;
import com.obmelix.starface.addressbookconnector.module.groupwise.GroupWiseConfiguration;
import com.obmelix.starface.addressbookconnector.module.ldap.LDAPConfiguration;
import com.obmelix.starface.addressbookconnector.module.sql.SQLColumnConfiguration;
import com.obmelix.starface.addressbookconnector.module.sql.SQLConfiguration;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;

import java.util.Comparator;
import java.util.List;

@Function(name = "SyncExecuter", visibility = Visibility.Private)
public class SyncExecuter extends BaseExecutable {

    /**
     * Expected to hold Configuration objects; it is declared as List<Object> for the LIST input
     * type.
     */
    @InputVar(label = "configurations", type = VariableType.LIST)
    public List<Object> configurations;

    @Override
    protected void execute() throws Exception {

        // The double cast through the raw type is unchecked, so an element that is not a
        // Configuration fails with ClassCastException only when it is used as one.
        List<Configuration> configurations = (List<Configuration>) (List) this.configurations;

        // Sorts the caller's list in place, ascending by getPriority: priorities 3, 1, 2 are
        // processed as 1, 2, 3. An unmodifiable list would throw here.
        configurations.sort(Comparator.comparing(config -> config.getPriority()));

        for(Configuration configuration : configurations){

            // An SQLConfiguration in a list without any SQLColumnConfiguration skips this branch
            // and is tested against the later types instead. containsInstanceOf rescans the whole
            // list for every SQL element.
            if ((configuration instanceof SQLConfiguration) && containsInstanceOf(SQLColumnConfiguration.class)){

                SQLConfiguration cfg = (SQLConfiguration) configuration;


            }else if (configuration instanceof LDAPConfiguration){

                LDAPConfiguration cfg = (LDAPConfiguration) configuration;
            }else if (configuration instanceof GroupWiseConfiguration){

                GroupWiseConfiguration cfg = (GroupWiseConfiguration) configuration;
            }else if (configuration instanceof ExchangeConfiguration){

                ExchangeConfiguration cfg = (ExchangeConfiguration) configuration;
            }



        }

    }

    /**
     * Reads the same field that execute sorted, so order does not change the result; an empty list
     * gives false.
     */
    private <C extends Configuration> boolean containsInstanceOf(Class<C> configuration){
        List<Configuration> configurations = (List<Configuration>) (List) this.configurations;

        for (Configuration conf : configurations) {
            // True when the element is an instance of the given class or a subclass of it.
            if (configuration.isAssignableFrom(conf.getClass())) {
                return true;
            }
        }
        return false;
    }
}
