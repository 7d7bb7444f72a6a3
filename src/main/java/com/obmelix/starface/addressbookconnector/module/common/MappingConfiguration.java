/*
 * Holds the module inputs for the local address book and turns the text inputs into compiled
 * caches when the module runs. execute() builds the special rate number patterns, the filter map
 * from pattern to field mapping and the naming schema map from field mapping to schema, then
 * publishes the object itself as output. The cache getters return what the last execute() built,
 * so they are null until it has run. The data source and module instance id are read from the
 * runtime context on every call.
 */
package com.obmelix.starface.addressbookconnector.module.common;

import com.obmelix.starface.addressbookconnector.core.annotations.Mapping;
import com.obmelix.starface.addressbookconnector.core.annotations.Validate;
import com.obmelix.starface.addressbookconnector.core.configuration.NamingSchema;
import com.obmelix.starface.addressbookconnector.core.module.Configuration;
import com.obmelix.starface.addressbookconnector.module.PersonDataHelper;

import de.vertico.starface.StarfaceDataSource;
import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.sql.DataSource;

import org.apache.commons.lang3.StringUtils;

/**
 * The local side of every sync: where and how contacts are stored in the STARFACE address book.
 */
@Function(name = "MappingConfiguration", visibility = Visibility.Private)
public class MappingConfiguration extends Configuration {

    @InputVar(label = "targetFolder", description = "address book folder the contacts are written to", type = VariableType.NUMBER)
    public int targetFolder = 0;

    /**
     * Number of contacts handled and saved in one batch, 1000 unless configured.
     */
    @InputVar(label = "partitionSize", description = "number of contacts processed and saved at once", type = VariableType.NUMBER)
    public int partitionSize = 1000;

    @InputVar(label = "useLegacyAPI", description = "save contacts through the STARFACE address book API", type = VariableType.BOOLEAN)
    public boolean useLegacyAPI = false;

    @Validate(required = true)
    @InputVar(label = "commonIdentifier", description = "datadefault name of the field that identifies a contact, e.g. uuid or email", type = VariableType.STRING)
    public String commonIdentifier = Mapping.Column.UUID.toString();

    @InputVar(label = "useDoubleZeroContryCode", description = "write numbers as 0049... instead of +49...", type = VariableType.BOOLEAN)
    public boolean useDoubleZeroContryCode = false;

    @Validate(required = true)
    @InputVar(label = "defaultRegion", description = "region of numbers without country code, e.g. DE", type = VariableType.STRING)
    public String defaultRegion = "DE";

    @InputVar(label = "specialRateNumbers", description = "comma separated patterns of special rate numbers", type = VariableType.STRING)
    public String specialRateNumbers = "";

    @InputVar(label = "filters", description = "field=regex entries; a contact is kept if one of them matches", type = VariableType.LIST)
    public List<String> filters = new ArrayList<>();

    @InputVar(label = "namingSchemas", description = "field=pattern=replacement entries", type = VariableType.LIST)
    public List<String> namingSchemas = new ArrayList<>();

    @InputVar(type = VariableType.NUMBER)
    public int priority = 0;

    @Validate(required = true)
    @InputVar(label = "isEnabled", description = "indicates if the syncer is enabled or not", type = VariableType.BOOLEAN)
    public Boolean isEnabled = false;

    @OutputVar(type = VariableType.OBJECT, label = "localConfiguration")
    public MappingConfiguration instance;

    private Map<Pattern, Mapping> cachedFilterConfiguration;
    private Map<Mapping, NamingSchema> namingSchemaParams;
    private List<Pattern> cachedSpecialRateNumbers;

    @Override
    protected void execute() {
        // Entries are split at commas, blank ones are skipped and each is trimmed before
        // compiling, so "0900.*, ,0180.*" gives two patterns; an invalid regex throws
        // PatternSyntaxException and stops execute().
        this.cachedSpecialRateNumbers = new ArrayList<>();
        for (String pattern : StringUtils.split(StringUtils.defaultString(specialRateNumbers), ',')) {
            if (StringUtils.isNotBlank(pattern)) {
                cachedSpecialRateNumbers.add(Pattern.compile(pattern.trim()));
            }
        }

        // Keeps the filters in input order. The text before the first "=" is trimmed and names the
        // field, and the untrimmed rest is the regex, so "department=^Sales" maps the pattern
        // "^Sales" to the department mapping. Pattern does not override equals, so two filters
        // with the same regex text stay separate keys.
        this.cachedFilterConfiguration = new LinkedHashMap<>();
        for (String filter : filters) {
            String field = StringUtils.substringBefore(filter, "=").trim();
            cachedFilterConfiguration.put(Pattern.compile(StringUtils.substringAfter(filter, "=")), mappingOf(field));
        }

        this.namingSchemaParams = new HashMap<>();
        for (String schema : namingSchemas) {
            // The limit of 3 splits only at the first two "=" signs, so the replacement may
            // contain "=" and may be empty: "name=^Dr\. =" gives the field name, the pattern
            // "^Dr\. " and an empty replacement. A later schema for the same field replaces an
            // earlier one.
            String[] parts = schema.split("=", 3);
            if (parts.length < 3) {
                throw new IllegalArgumentException("naming schema '" + schema + "' is not of the form field=pattern=replacement");
            }
            namingSchemaParams.put(mappingOf(parts[0].trim()), new NamingSchema(parts[1], parts[2]));
        }

        // Set only after all three caches are built, so a parse error leaves this output unset.
        this.instance = this;
    }

    /**
     * Converts the field name with Mapping.Column.fromString, then takes the first mapping in
     * PersonDataHelper's field mapping whose column matches, in the order its key set yields them.
     * A name with no matching mapping throws IllegalArgumentException, which aborts execute().
     */
    private Mapping mappingOf(String field) {
        Mapping.Column column = Mapping.Column.fromString(field);
        return PersonDataHelper.getInstance().getFieldMapping().keySet().stream()
                .filter(mapping -> mapping.column() == column)
                .findFirst()
                .orElseThrow(() -> new IllegalArgumentException("unknown field '" + field + "'"));
    }

    /**
     * Fetched from the runtime context on each call rather than cached.
     */
    public DataSource getDataSource() {
        return context.provider().fetch(StarfaceDataSource.class);
    }

    public String getModuleInstanceId() {
        return context.getInvocationInfo().getModuleInstance().getId();
    }

    public String getCommonIdentifier() {
        return commonIdentifier;
    }

    public String getDefaultRegion() {
        return defaultRegion;
    }

    public List<Pattern> getSpecialRateNumbers() {
        return cachedSpecialRateNumbers;
    }

    public Map<Pattern, Mapping> getCachedFilterConfiguration() {
        return cachedFilterConfiguration;
    }

    public Map<Mapping, NamingSchema> getNamingSchemaParams() {
        return namingSchemaParams;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public boolean isEnabled() {
        return isEnabled;
    }
}
