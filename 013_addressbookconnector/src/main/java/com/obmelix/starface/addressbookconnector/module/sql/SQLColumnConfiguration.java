/*
 * Holds the SQL table and column names for an address book sync, checks them, and reports which
 * sync modes they allow. The execute method runs the steps in order: it checks the table name,
 * checks every mapped column name against a pattern, and derives three sync flags. It then builds
 * an immutable map from column name to its Mapping annotation and publishes this object as
 * instance. Validation, mode detection and the cache all scan the public fields by reflection, so
 * a new annotated field is picked up without other changes.
 */
package com.obmelix.starface.addressbookconnector.module.sql;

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

@Function(
    name = "SQLColumnConfiguration",
    visibility = Visibility.Private
)
public class SQLColumnConfiguration extends Configuration {
  /**
   * String.matches must cover the whole value, so "first_name" passes but "first name" fails,
   * because a space is in neither character class.
   */
  private final String COLUMN_CONFIGRATION_REGEX = "[-_a-zA-Z\\d^s]+[\\w#@-]{0,127}$";
  /**
   * Differs from the column pattern only by one optional dot, so a qualified name such as
   * "dbo.contacts" passes: "dbo" fills the first class, the dot is taken, and "contacts" fills the
   * tail.
   */
  private final String TABLE_CONFIGRATION_REGEX = "[-_a-zA-Z\\d^s]+[.]?+[\\w#@-]{0,127}$";

  @FullSync
  @InputVar(type = VariableType.STRING)
  public String tableName = "";

  /**
   * Each non-blank Mapping field becomes a key in the cache, mapped to this annotation with its
   * target table, column and field type.
   */
  @Mapping(table = Mapping.Table.PERSONDATA, column = Mapping.Column.UUID)
  @InputVar(type = VariableType.STRING)
  public String uuidColumnName = "";


  @Mapping(table = Mapping.Table.PERSON, column = Mapping.Column.FIRSTNAME)
  @InputVar(type = VariableType.STRING)
  public String firstNameColumnName = "";


  @Mapping(table = Mapping.Table.PERSON, column = Mapping.Column.FAMILYNAME)
  @InputVar(type = VariableType.STRING)
  public String familyNameColumnName = "";


  @Mapping(table = Mapping.Table.PERSONDATA, column = Mapping.Column.COMPANY)
  @InputVar(type = VariableType.STRING)
  public String companyColumnName = "";


  @Mapping(table = Mapping.Table.PERSONDATA, column = Mapping.Column.STREET)
  @InputVar(type = VariableType.STRING)
  public String streetColumnName = "";


  @Mapping(table = Mapping.Table.PERSONDATA, column = Mapping.Column.POSTCODE)
  @InputVar(type = VariableType.STRING)
  public String postCodeColumnName = "";


  @Mapping(table = Mapping.Table.PERSONDATA, column = Mapping.Column.CITY)
  @InputVar(type = VariableType.STRING)
  public String cityColumnName = "";


  @Mapping(table = Mapping.Table.PERSONDATA, column = Mapping.Column.STATE)
  @InputVar(type = VariableType.STRING)
  public String stateColumnName = "";


  @Mapping(table = Mapping.Table.PERSONDATA, column = Mapping.Column.COUNTRY)
  @InputVar(type = VariableType.STRING)
  public String countryColumnName = "";


  @Mapping(table = Mapping.Table.PERSONDATA, column = Mapping.Column.PHONE, fieldType = Mapping.FieldType.PHONE_NUMBER)
  @InputVar(type = VariableType.STRING)
  public String phoneColumnName = "";


  @Mapping(table = Mapping.Table.PERSONDATA, column = Mapping.Column.PHONE2, fieldType = Mapping.FieldType.PHONE_NUMBER)
  @InputVar(type = VariableType.STRING)
  public String phoneColumnName2 = "";


  @Mapping(table = Mapping.Table.PERSONDATA, column = Mapping.Column.HOMEPHONE, fieldType = Mapping.FieldType.PHONE_NUMBER)
  @InputVar(type = VariableType.STRING)
  public String homePhoneColumnName = "";


  @Mapping(table = Mapping.Table.PERSONDATA, column = Mapping.Column.MOBILE, fieldType = Mapping.FieldType.PHONE_NUMBER)
  @InputVar(type = VariableType.STRING)
  public String mobile = "";


  @Mapping(table = Mapping.Table.PERSONDATA, column = Mapping.Column.FAX, fieldType = Mapping.FieldType.PHONE_NUMBER)
  @InputVar(type = VariableType.STRING)
  public String faxColumnName = "";


  @Mapping(table = Mapping.Table.PERSONDATA, column = Mapping.Column.EMAIL)
  @InputVar(type = VariableType.STRING)
  public String emailColumnName = "";


  @Mapping(table = Mapping.Table.PERSONDATA, column = Mapping.Column.URL)
  @InputVar(type = VariableType.STRING)
  public String urlColumnName = "";


  /**
   * If any one of these audit columns is set, partial sync becomes possible, but only when full
   * sync is possible too.
   */
  @PartialSync
  @Mapping(table = Mapping.Table.PERSONAUDIT, column = Mapping.Column.CREATED_AT)
  @InputVar(type = VariableType.STRING)
  public String createdAtColumnName = "";

  @PartialSync
  @Mapping(table = Mapping.Table.PERSONAUDIT, column = Mapping.Column.UPDATED_AT)
  @InputVar(type = VariableType.STRING)
  public String updatedAtColumnName = "";


  @PartialSync
  @Mapping(table = Mapping.Table.PERSONAUDIT, column = Mapping.Column.DELETED_AT)
  @InputVar(type = VariableType.STRING)
  public String deletedAtColumnName = "";


  /**
   * Has no Mapping, so the reflective check and the cache both skip it; it is checked on its own
   * at the end of validateSaneFieldNames.
   */
  @PartialSyncWithFeedback
  @InputVar(type = VariableType.STRING)
  public String syncedAtColumnName = "";

  @InputVar(type = VariableType.NUMBER)
  public int priority = 0;

  @InputVar(label = "isEnabled", description = "indicates if the syncer is enabled or not", type = VariableType.BOOLEAN)
  @Validate(required = true)
  public Boolean isEnabled = false;

  /**
   * This flag and the two after it are written only by execute and start as false.
   */
  @OutputVar(type = VariableType.BOOLEAN)
  public boolean canFullSync = false;

  @OutputVar(type = VariableType.BOOLEAN)
  public boolean canPartialSync = false;

  @OutputVar(type = VariableType.BOOLEAN)
  public boolean canPartialSyncWithFeedback = false;

  /**
   * Set to this only after every step has succeeded, so it stays null when execute throws.
   */
  @OutputVar(type = VariableType.OBJECT, label = "columnConfiguration")
  public SQLColumnConfiguration instance;

  /**
   * Keyed by the configured column name; if two fields name the same column, the later put
   * replaces the earlier one, and getFields returns fields in no fixed order.
   */
  private Map<String, Mapping> cachedColumnConfiguration;

  @Override
  protected void execute() {
    // Checked exceptions from the validators are passed on through throwAsUnchecked, so execute
    // declares none.
    try {
      validateSaneTableName();
      validateSaneFieldNames();

      canFullSync = validateAnnotations(FullSync.class);
      // Short-circuit chain where each mode needs the one before: table "contacts",
      // updatedAtColumnName "modified" and a blank syncedAtColumnName give full and partial true,
      // feedback false.
      canPartialSync = canFullSync && validateAnnotations(PartialSync.class);
      canPartialSyncWithFeedback = canPartialSync && validateAnnotations(PartialSyncWithFeedback.class);

      buildCache();
      instance = this;
    } catch (Exception e) {
      throwAsUnchecked(e);
    }
  }

  @Override
  public int getPriority() {
    return this.priority;
  }

  @Override
  public boolean isEnabled() {
    return isEnabled;
  }

  /**
   * Checked before the column names, so a blank or malformed table name fails execute before any
   * flag or cache is set.
   */
  private void validateSaneTableName() throws Exception {
    if (StringUtils.isBlank(tableName))
      throw new Exception("table name must not be empty");

    if (!tableName.matches(TABLE_CONFIGRATION_REGEX))
      throw new Exception("table name '" + tableName + "' too funky. Rename to something that won't cause issues");

  }

  /**
   * Reads the fields declared on SQLColumnConfiguration itself rather than getClass(), and skips
   * Mapping fields that isBlank reports as blank.
   */
  public void validateSaneFieldNames() throws IllegalArgumentException, IllegalAccessException {
    Field[] fields = SQLColumnConfiguration.class.getFields();

    for (Field field : fields) {
      if (field.isAnnotationPresent(Mapping.class) && !isBlank(field)) {
        String value = String.valueOf(field.get(this));

        if (!value.matches(COLUMN_CONFIGRATION_REGEX)) {
          throw new IllegalArgumentException("column '" + value + "' must not contain any special characters except '-', '_', '@' or '#' ");
        }
      }
    }

    if (StringUtils.isNotBlank(syncedAtColumnName) && !syncedAtColumnName.matches(COLUMN_CONFIGRATION_REGEX))
      throw new IllegalArgumentException("column '" + syncedAtColumnName + "' must not contain any special characters except '-', '_', '@' or '#' ");
  }


  /**
   * Runs last, after validation, so every key it stores has already matched the column pattern.
   */
  private void buildCache() throws IllegalAccessException {
    Map<String, Mapping> tmp = new HashMap<>();

    final Field[] fields = SQLColumnConfiguration.class.getFields();
    for (Field f : fields) {
      if (f.isAnnotationPresent(Mapping.class)) {
        // The cast holds because every Mapping field here is a String.
        String key = ((String) f.get(this));
        if (StringUtils.isNotBlank(key)) {
          Mapping annotation = f.getAnnotation(Mapping.class);
          tmp.put(key, annotation);
        }
      }
    }
    // The isNotBlank check keeps null keys out, which ImmutableMap.copyOf would reject.
    this.cachedColumnConfiguration = ImmutableMap.copyOf(tmp);
  }

  /**
   * Returns true as soon as one field with the annotation is not blank, and false when none
   * qualifies; getClass() also includes public fields inherited from Configuration.
   */
  private <C extends Annotation> boolean validateAnnotations(Class<C> annotationClass) {
    for (Field field : this.getClass().getFields()) {
      C annotation = field.getAnnotation(annotationClass);

      try {
        if (annotation != null) {
          if (isBlank(field))
            continue;

          return true;
        }
      } catch (IllegalAccessException e) {
        throwAsUnchecked(e);
      }
    }

    return false;
  }

  /**
   * Returns null until execute has finished successfully.
   */
  public Map<String, Mapping> getCachedColumnConfiguration() {
    return cachedColumnConfiguration;
  }

  // Rethrows a checked exception without having to declare it.
  @SuppressWarnings("unchecked")
  private static <E extends Throwable> void throwAsUnchecked(Exception exception)
    throws E {
    // The cast to E is erased at runtime, so the original exception object propagates unchanged.
    throw (E) exception;
  }
}
