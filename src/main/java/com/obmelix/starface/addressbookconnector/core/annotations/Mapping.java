package com.obmelix.starface.addressbookconnector.core.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.HashMap;
import java.util.Map;

/**
 * Ties a field to a column of the address book: the table it is stored in and its datadefault name.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Mapping {

    Table table();

    Column column();

    FieldType fieldType() default FieldType.TEXT;

    enum Table {
        PERSON,
        PERSONDATA,
        PERSONAUDIT
    }

    enum FieldType {
        TEXT,
        PHONE_NUMBER
    }

    /**
     * toString is the name of the column's row in the datadefault table.
     */
    enum Column {
        UUID("uuid"),
        FIRSTNAME("firstname"),
        FAMILYNAME("familyname"),
        COMPANY("company"),
        STREET("street"),
        POSTCODE("postcode"),
        CITY("city"),
        STATE("state"),
        COUNTRY("country"),
        PHONE("phone"),
        PHONE2("phone2"),
        HOMEPHONE("homephone"),
        MOBILE("mobile"),
        FAX("fax"),
        EMAIL("email"),
        URL("url"),
        CREATED_AT("created_at"),
        UPDATED_AT("updated_at"),
        DELETED_AT("deleted_at"),
        SOURCE_ID("source_id"),
        MODULE_INSTANCE_ID("module_instance_id");

        private static final Map<String, Column> BY_NAME = new HashMap<>();

        static {
            for (Column column : values()) {
                BY_NAME.put(column.name, column);
            }
        }

        private final String name;

        Column(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }

        /**
         * The column of the given datadefault name, or null for an unknown name.
         */
        public static Column fromString(String name) {
            return name == null ? null : BY_NAME.get(name);
        }
    }
}
