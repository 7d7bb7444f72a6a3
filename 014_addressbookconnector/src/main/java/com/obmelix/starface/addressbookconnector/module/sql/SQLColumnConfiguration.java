/*
 * Checks user-entered SQL table and column names for an address book sync and works out which sync
 * modes they allow. Each public String field annotated with Mapping names the source column for
 * one person attribute. execute checks the table name and those column names against the regular
 * expressions, then sets the three capability flags from which annotated fields are filled. It
 * then builds a lookup from column name to Mapping and finally exposes itself through instance.
 * Validation failures surface as runtime exceptions, so instance is assigned only after every
 * check and the cache build have succeeded.
 */
package com.obmelix.starface.addressbookconnector.module.sql;

import com.amazonaws.services.cloudfront.model.InvalidArgumentException;
import com.google.common.collect.ImmutableMap;
import com.obmelix.starface.addressbookconnector.core.annotations.FullSync;
import com.obmelix.starface.addressbookconnector.core.annotations.Mapping;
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
   * matches() must cover the whole value: the first class accepts letters, digits, '-', '_', '^'
   * and 's', followed by up to 127 word characters or '#', '@', '-', so 'first_name' passes while
   * 'first name' fails at the space.
   */
  private final String COLUMN_CONFIGRATION_REGEX = "[-_a-zA-Z\\d^s]+[\\w#@-]{0,127}$";
  /**
   * Same as the column pattern but with one optional '.' between the two parts, so a qualified
   * name such as 'dbo.contacts' passes.
   */
  private final String TABLE_CONFIGRATION_REGEX = "[-_a-zA-Z\\d^s]+[.]?+[\\w#@-]{0,127}$";

  /**
   * Carries no Mapping, so it is left out of the column loop and the cache and is checked on its
   * own by validateSaneTableName.
   */
  @FullSync
  @InputVar(type = VariableType.STRING)
  public String tableName = "";

  @Mapping(
    table = Mapping.Table.PERSONDATA,
    column = Mapping.Column.UUID
  )
  @InputVar(type = VariableType.STRING)
  public String uuidColumnName = "";

  @Mapping(
    table = Mapping.Table.PERSON,
    column = Mapping.Column.FIRSTNAME
  )
  @InputVar(type = VariableType.STRING)
  public String firstNameColumnName = "";

  @Mapping(
    table = Mapping.Table.PERSON,
    column = Mapping.Column.FAMILYNAME
  )
  @InputVar(type = VariableType.STRING)
  public String familyNameColumnName = "";

  @Mapping(
    table = Mapping.Table.PERSONDATA,
    column = Mapping.Column.COMPANY
  )
  @InputVar(type = VariableType.STRING)
  public String companyColumnName = "";

  @Mapping(
    table = Mapping.Table.PERSONDATA,
    column = Mapping.Column.STREET
  )
  @InputVar(type = VariableType.STRING)
  public String streetColumnName = "";

  @Mapping(
    table = Mapping.Table.PERSONDATA,
    column = Mapping.Column.POSTCODE
  )
  @InputVar(type = VariableType.STRING)
  public String postCodeColumnName = "";

  @Mapping(
    table = Mapping.Table.PERSONDATA,
    column = Mapping.Column.CITY
  )
  @InputVar(type = VariableType.STRING)
  public String cityColumnName = "";

  @Mapping(
    table = Mapping.Table.PERSONDATA,
    column = Mapping.Column.STATE
  )
  @InputVar(type = VariableType.STRING)
  public String stateColumnName = "";

  @Mapping(
    table = Mapping.Table.PERSONDATA,
    column = Mapping.Column.COUNTRY
  )
  @InputVar(type = VariableType.STRING)
  public String countryColumnName = "";

  @Mapping(
    table = Mapping.Table.PERSONDATA,
    column = Mapping.Column.PHONE,
    fieldType = Mapping.FieldType.PHONE_NUMBER
  )
  @InputVar(type = VariableType.STRING)
  public String phoneColumnName = "";

  @Mapping(
    table = Mapping.Table.PERSONDATA,
    column = Mapping.Column.HOMEPHONE,
    fieldType = Mapping.FieldType.PHONE_NUMBER
  )
  @InputVar(type = VariableType.STRING)
  public String homePhoneColumnName = "";

  @Mapping(table = Mapping.Table.PERSONDATA, column = Mapping.Column.MOBILE, fieldType = Mapping.FieldType.PHONE_NUMBER)
  @InputVar(type = VariableType.STRING)
  public String mobile = "";

  @Mapping(table = Mapping.Table.PERSONDATA, column = Mapping.Column.FAX, fieldType = Mapping.FieldType.PHONE_NUMBER)
  @InputVar(type = VariableType.STRING)
  public String faxColumnName = "";

  @Mapping(
    table = Mapping.Table.PERSONDATA,
    column = Mapping.Column.EMAIL
  )
  @InputVar(type = VariableType.STRING)
  public String emailColumnName = "";

  @Mapping(
    table = Mapping.Table.PERSONDATA,
    column = Mapping.Column.URL
  )
  @InputVar(type = VariableType.STRING)
  public String urlColumnName = "";

  /**
   * The three PartialSync columns: once full sync is possible, filling any one of them is enough
   * to set canPartialSync.
   */
  @PartialSync
  @Mapping(
    table = Mapping.Table.PERSONAUDIT,
    column = Mapping.Column.CREATED_AT
  )
  @InputVar(type = VariableType.STRING)
  public String createdAtColumnName = "";

  @PartialSync
  @Mapping(
    table = Mapping.Table.PERSONAUDIT,
    column = Mapping.Column.UPDATED_AT
  )
  @InputVar(type = VariableType.STRING)
  public String updatedAtColumnName = "";

  @PartialSync
  @Mapping(
    table = Mapping.Table.PERSONAUDIT,
    column = Mapping.Column.DELETED_AT
  )
  @InputVar(type = VariableType.STRING)
  public String deletedAtColumnName = "";

  /**
   * Carries no Mapping, so validateSaneFieldNames checks it separately and buildCache leaves it
   * out of the lookup.
   */
  @PartialSyncWithFeedback
  @InputVar(type = VariableType.STRING)
  public String syncedAtColumnName = "";

  @InputVar(type = VariableType.NUMBER)
  public int priority = 0;

  /**
   * Boxed Boolean: isEnabled() unboxes it, so a null here throws NullPointerException.
   */
  @InputVar(
    label = "isEnabled",
    description = "indicates if the syncer is enabled or not",
    type = VariableType.BOOLEAN
  )
  @Validate(required = true)
  public Boolean isEnabled = false;

  /**
   * Computed by execute; these start false and stay false when an earlier check throws.
   */
  @OutputVar(type = VariableType.BOOLEAN)
  public boolean canFullSync = false;

  @OutputVar(type = VariableType.BOOLEAN)
  public boolean canPartialSync = false;

  @OutputVar(type = VariableType.BOOLEAN)
  public boolean canPartialSyncWithFeedback = false;

  /**
   * Refers to this object once execute has passed every check, handing later steps the validated
   * configuration and its cache.
   */
  @OutputVar(
    type = VariableType.OBJECT,
    label = "columnConfiguration"
  )
  public SQLColumnConfiguration instance;

  /**
   * utility map for column keys to annotations
   */
  private Map<String, Mapping> cachedColumnConfiguration;

  @Override
  protected void execute() {
    // The order matters: each capability flag builds on the one before it, and the cache should
    // only hold names that passed validation.
    try {
      // basic check for table name
      validateSaneTableName();

      // check column names for disallowed special characters
      validateSaneFieldNames();

      // determine if only fullSync is possible or if partialSync should be allowed as some mappings are optional
      canFullSync = validateAnnotations(FullSync.class);
      // Short-circuit: without full-sync support validateAnnotations is not consulted at all, and
      // one filled PartialSync field suffices, not all three.
      canPartialSync = this.canFullSync && validateAnnotations(PartialSync.class);
      canPartialSyncWithFeedback = this.canPartialSync && validateAnnotations(PartialSyncWithFeedback.class);

      // if all is good cache column mappings
      buildCache();

      this.instance = this;
    } catch (IllegalAccessException e) {
      // Rethrows the checked reflection exception unwrapped, so execute need not declare it.
      throwAsUnchecked(e);
    }
  }

  @Override
  public int getPriority() {
    return this.priority;
  }

  @Override
  public boolean isEnabled() {
    return this.isEnabled;
  }

  private void validateSaneTableName() {
    if (StringUtils.isBlank(this.tableName)) {
      // Empty and whitespace-only names are rejected before the pattern test.
      throw new InvalidArgumentException("table name must not be empty");
    }
    if (!this.tableName.matches(TABLE_CONFIGRATION_REGEX)) {
      throw new InvalidArgumentException(
        "table name '" + this.tableName + "' too funky. Rename to something that won't cause issues"
      );
    }
  }

  public void validateSaneFieldNames() throws IllegalArgumentException, IllegalAccessException {

    // getFields returns public fields only, including inherited public ones; the column settings
    // here are all public, so each one is visited.
    Field[] fields = SQLColumnConfiguration.class.getFields();

    for (Field field : fields) {

      // Annotated fields that isBlank(field) reports as blank are skipped, so only filled-in
      // column names have to match the pattern.
      if (field.isAnnotationPresent(Mapping.class) && !isBlank(field)) {
        String value = String.valueOf(field.get(this));
        if (!value.matches(COLUMN_CONFIGRATION_REGEX)) {
          throw new IllegalArgumentException(
            "column '" + value + "' must not contain any special characters except '-', '_', '@' or '#' "
          );
        }
      }
    }

    // isNotBlank comes first, so an empty syncedAt column is allowed.
    if (
      StringUtils.isNotBlank(this.syncedAtColumnName) && !this.syncedAtColumnName.matches(COLUMN_CONFIGRATION_REGEX)
    ) {
      throw new IllegalArgumentException(
        "column '" + this.syncedAtColumnName + "' must not contain any special characters except '-', '_', '@' or '#' "
      );
    }
  }

  private void buildCache() throws IllegalAccessException {
    // Keys are the configured column names and values the Mapping of the field holding them; for
    // example, firstNameColumnName = 'fname' yields 'fname' -> Mapping(PERSON, FIRSTNAME).
    Map<String, Mapping> tmp = new HashMap<>();
    Field[] fields = SQLColumnConfiguration.class.getFields();
    for (Field f : fields) {
      if (f.isAnnotationPresent(Mapping.class)) {
        // The cast holds for the Mapping fields declared in this class because each of them is a
        // String.
        String key = (String) f.get(this);
        // skip empty config values
        if (StringUtils.isNotBlank(key)) {
          Mapping annotation = f.getAnnotation(Mapping.class);
          // If two fields name the same column, put keeps only the last one visited, and getFields
          // does not fix its order, so which Mapping survives is not determined.
          tmp.put(key, annotation);
        }
      }
    }
    // The copy is immutable, so callers of getCachedColumnConfiguration cannot change the lookup;
    // before execute has run, the getter returns null.
    this.cachedColumnConfiguration = ImmutableMap.copyOf(tmp);
  }

  /**
   * Returns true at the first field that carries the annotation and is not blank, so it answers
   * whether any such field is filled, not whether all are; it returns false only when none is.
   */
  private <C extends Annotation> boolean validateAnnotations(Class<C> annotationClass) {
    for (Field field : this.getClass().getFields()) {
      C annotation = field.getAnnotation(annotationClass);

      try {
        // is annotation present and field contains a columnkey
        if (annotation == null || isBlank(field)) {
          continue;
        }

        return true;
      } catch (IllegalAccessException e) {
        throwAsUnchecked(e);
      }
    }
    return false;
  }

  public Map<String, Mapping> getCachedColumnConfiguration() {
    return this.cachedColumnConfiguration;
  }

  @SuppressWarnings("unchecked")
  private static <E extends Throwable> void throwAsUnchecked(Exception exception) throws E {
    throw (E) exception;
  }
}
