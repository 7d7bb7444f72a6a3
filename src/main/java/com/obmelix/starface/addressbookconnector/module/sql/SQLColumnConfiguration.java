/*
 * Maps column names in a source table to address-book fields and works out which kinds of sync the
 * configured columns allow. execute() runs in a fixed order: it checks the table name and each
 * column name against a pattern, then sets three capability flags that build on each other. It
 * then caches a map from column name to its Mapping annotation. All of this is done by reflection
 * over the public fields. Any failure is rethrown unchecked, so the capability flags set so far
 * stay as they are and instance stays null.
 */
package com.obmelix.starface.addressbookconnector.module.sql;

import com.google.common.collect.ImmutableMap;
import com.obmelix.starface.addressbookconnector.core.annotations.FullSync;
import com.obmelix.starface.addressbookconnector.core.annotations.Mapping;
import com.obmelix.starface.addressbookconnector.core.annotations.Mapping.Column;
import com.obmelix.starface.addressbookconnector.core.annotations.Mapping.FieldType;
import com.obmelix.starface.addressbookconnector.core.annotations.Mapping.Table;
import com.obmelix.starface.addressbookconnector.core.annotations.PartialSync;
import com.obmelix.starface.addressbookconnector.core.annotations.PartialSyncWithFeedback;
import com.obmelix.starface.addressbookconnector.core.annotations.Validate;
import com.obmelix.starface.addressbookconnector.core.module.Configuration;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

@Function(name = "SQLColumnConfiguration", visibility = Visibility.Private)
public class SQLColumnConfiguration extends Configuration {

	/**
	 * Used with String.matches, which must match the whole value. It has no dot, so column names
	 * cannot be qualified.
	 */
	private final String COLUMN_CONFIGRATION_REGEX = "[-_a-zA-Z\\d^s]+[\\w#@-]{0,127}$";
    /**
     * Like the column pattern, but it allows one optional dot, so a qualified name such as
     * "dbo.contacts" is accepted.
     */
    private final String TABLE_CONFIGRATION_REGEX = "[-_a-zA-Z\\d^s]+[.]?+[\\w#@-]{0,127}$";
	
	/**
	 * A non-blank table name is enough for validateAnnotations(FullSync.class) to report full sync
	 * as possible.
	 */
	@FullSync
	@InputVar(type = VariableType.STRING)
	public String tableName = "";

	@Mapping(table = Table.PERSONDATA, column = Column.UUID)
	@InputVar(type = VariableType.STRING)
	public String uuidColumnName = "";

	@Mapping(table = Table.PERSON, column = Column.FIRSTNAME)
	@InputVar(type = VariableType.STRING)
	public String firstNameColumnName = "";

	@Mapping(table = Table.PERSON, column = Column.FAMILYNAME)
	@InputVar(type = VariableType.STRING)
	public String familyNameColumnName = "";

	@Mapping(table = Table.PERSONDATA, column = Column.COMPANY)
	@InputVar(type = VariableType.STRING)
	public String companyColumnName = "";

	@Mapping(table = Table.PERSONDATA, column = Column.STREET)
	@InputVar(type = VariableType.STRING)
	public String streetColumnName = "";

	@Mapping(table = Table.PERSONDATA, column = Column.POSTCODE)
	@InputVar(type = VariableType.STRING)
	public String postCodeColumnName = "";

	@Mapping(table = Table.PERSONDATA, column = Column.CITY)
	@InputVar(type = VariableType.STRING)
	public String cityColumnName = "";

	@Mapping(table = Table.PERSONDATA, column = Column.STATE)
	@InputVar(type = VariableType.STRING)
	public String stateColumnName = "";

	@Mapping(table = Table.PERSONDATA, column = Column.COUNTRY)
	@InputVar(type = VariableType.STRING)
	public String countryColumnName = "";

	/**
	 * The phone-type fields carry FieldType.PHONE_NUMBER in their Mapping, which comes through the
	 * cache to whoever reads it.
	 */
	@Mapping(table = Table.PERSONDATA, column = Column.PHONE, fieldType = FieldType.PHONE_NUMBER)
	@InputVar(type = VariableType.STRING)
	public String phoneColumnName = "";

	@Mapping(table = Table.PERSONDATA, column = Column.PHONE2, fieldType = FieldType.PHONE_NUMBER)
	@InputVar(type = VariableType.STRING)
	public String phoneColumnName2 = "";

	@Mapping(table = Table.PERSONDATA, column = Column.HOMEPHONE, fieldType = FieldType.PHONE_NUMBER)
	@InputVar(type = VariableType.STRING)
	public String homePhoneColumnName = "";

	@Mapping(table = Table.PERSONDATA, column = Column.MOBILE, fieldType = FieldType.PHONE_NUMBER)
	@InputVar(type = VariableType.STRING)
	public String mobile = "";

	@Mapping(table = Table.PERSONDATA, column = Column.FAX, fieldType = FieldType.PHONE_NUMBER)
	@InputVar(type = VariableType.STRING)
	public String faxColumnName = "";

	@Mapping(table = Table.PERSONDATA, column = Column.EMAIL)
	@InputVar(type = VariableType.STRING)
	public String emailColumnName = "";

	@Mapping(table = Table.PERSONDATA, column = Column.URL)
	@InputVar(type = VariableType.STRING)
	public String urlColumnName = "";

	/**
	 * Setting any of the three audit columns is enough for partial sync, provided full sync is
	 * also possible.
	 */
	@Mapping(table = Table.PERSONAUDIT, column = Column.CREATED_AT)
	@PartialSync
	@InputVar(type = VariableType.STRING)
	public String createdAtColumnName = "";

	@Mapping(table = Table.PERSONAUDIT, column = Column.UPDATED_AT)
	@PartialSync
	@InputVar(type = VariableType.STRING)
	public String updatedAtColumnName = "";

	@Mapping(table = Table.PERSONAUDIT, column = Column.DELETED_AT)
	@PartialSync
	@InputVar(type = VariableType.STRING)
	public String deletedAtColumnName = "";

	@PartialSyncWithFeedback
	@InputVar(type = VariableType.STRING)
	public String syncedAtColumnName = "";
	
	@InputVar(type = VariableType.NUMBER)
	public int priority = 0;
	
	@InputVar(label="isEnabled", description="indicates if the syncer is enabled or not", type = VariableType.BOOLEAN)
	@Validate(required = true)
	public Boolean isEnabled = false;



	/**
	 * Set by execute(); each flag implies the one before it.
	 */
	@OutputVar(type=VariableType.BOOLEAN)
	public boolean canFullSync = false;
	
	@OutputVar(type=VariableType.BOOLEAN)
	public boolean canPartialSync = false;
	
	@OutputVar(type=VariableType.BOOLEAN)
	public boolean canPartialSyncWithFeedback = false;
	
	@OutputVar(type = VariableType.OBJECT, label="columnConfiguration")
	public SQLColumnConfiguration instance;
	
	/**
	 * Null until execute() completes; afterwards it holds an immutable map.
	 */
	private Map<String, Mapping> cachedColumnConfiguration;
	
	@Override
	protected void execute() {

		try {
			this.validateSaneTableName();
			this.validateSaneFieldNames();
			// Chained with &&, so partial sync needs full sync and feedback needs partial. For
			// example, tableName "contacts", updatedAtColumnName "changed" and a blank
			// syncedAtColumnName give true, true, false.
			this.canFullSync = validateAnnotations(FullSync.class);
			this.canPartialSync = this.canFullSync && validateAnnotations(PartialSync.class);
			this.canPartialSyncWithFeedback = this.canPartialSync && validateAnnotations(PartialSyncWithFeedback.class);
			this.buildCache();
			this.instance = this;
		} catch (Exception e) {
			// Rethrows checked exceptions from the validators as they are, without wrapping.
			throwAsUnchecked(e);
		}
	}

	
	
	@Override
	public int getPriority() {
		return priority;
	}
	
	public boolean isEnabled() {
		return isEnabled;
	}
	
	/**
	 * A blank name fails first with its own message, so the pattern check only sees non-blank
	 * text.
	 */
	private void validateSaneTableName() throws Exception {

	    if (StringUtils.isBlank(this.tableName)) {
	        throw new Exception("table name must not be empty");
	    }
	    if (!this.tableName.matches(this.TABLE_CONFIGRATION_REGEX)) {
	        throw new Exception("table name '" + this.tableName + "' too funky. Rename to something that won't cause issues");
	    }
	}
	
	public void validateSaneFieldNames() throws IllegalArgumentException, IllegalAccessException {

	    Field[] fields = SQLColumnConfiguration.class.getFields();
	    // iterate field instances
	    for (Field field : fields) {
	        // String.valueOf turns a null value into "null", but only fields that isBlank reports
	        // as non-blank get this far.
	        if (field.isAnnotationPresent(Mapping.class) && !isBlank(field)) {
	            String value = String.valueOf(field.get(this));
	            if (!value.matches(this.COLUMN_CONFIGRATION_REGEX)) {
	                throw new IllegalArgumentException("column '" + value + "' must not contain any special characters except '-', '_', '@' or '#' ");
	            }
	        }
	    }
	    // The feedback column is checked separately because it carries no @Mapping.
	    if (StringUtils.isNotBlank(this.syncedAtColumnName) && !this.syncedAtColumnName.matches(this.COLUMN_CONFIGRATION_REGEX)) {
            throw new IllegalArgumentException("column '" + this.syncedAtColumnName + "' must not contain any special characters except '-', '_', '@' or '#' ");
        }
	}
	
	/**
	 * Builds the lookup used by getCachedColumnConfiguration. For example, firstNameColumnName
	 * "first_name" gives "first_name" mapped to the annotation for PERSON and FIRSTNAME.
	 */
	private void buildCache() throws IllegalAccessException {

	    Map<String, Mapping> tmp = new HashMap<>();
	    Field[] fields = SQLColumnConfiguration.class.getFields();

	    for (Field f : fields) {
	        if (f.isAnnotationPresent(Mapping.class)) {
	            String key = (String) f.get(this);
	            if (StringUtils.isNotBlank(key)) 
	            {
	                Mapping annotation = f.getAnnotation(Mapping.class);
	                // If two fields name the same column, the later put replaces the earlier one,
	                // so the winner depends on the order getFields returns.
	                tmp.put(key, annotation);
	            }
	        }
	    }

	    // The copy makes the published map unmodifiable for callers.
	    this.cachedColumnConfiguration = ImmutableMap.copyOf(tmp);
	}
	
	/**
	 * Returns true as soon as one public field carrying the given annotation is not blank. It
	 * returns false when no such field exists or all of them are blank.
	 */
	private <C extends Annotation> boolean validateAnnotations(Class<C> annotationClass) {
	    boolean result = false;

	    for (Field field : this.getClass().getFields()) {
	        C annotation = field.getAnnotation(annotationClass);
	        try {
	            // result is reassigned on every pass, but the break keeps the first true value.
	            result = annotation != null && !isBlank(field);
	            if (result) {
	                break;
	            }
	        } catch (IllegalAccessException e) {
	            throwAsUnchecked(e);
	        }
	    }

	    return result;
	}
	
	/**
	 * Returns null if execute() has not finished successfully.
	 */
	public Map<String, Mapping> getCachedColumnConfiguration() {
		return this.cachedColumnConfiguration;
	}
	
	/**
	 * E is inferred as an unchecked type at each call site, so the cast does nothing at runtime
	 * and the original checked exception is thrown without being declared.
	 */
	@SuppressWarnings("unchecked")
	private static <E extends Throwable> void throwAsUnchecked(Exception exception) throws E {
	    throw (E) exception;
	}
	
	 
	
}
