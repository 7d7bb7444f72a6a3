/*
 * Indexes the public fields of Person by their Mapping annotation once, then hands out that index
 * whole or filtered by table or column. The constructor does the reflection, and the getters only
 * read the cached map, so callers can share the instance from getInstance.
 */
package com.obmelix.starface.addressbookconnector.module;

import com.google.common.collect.ImmutableMap;
import com.obmelix.starface.addressbookconnector.core.annotations.Mapping;
import com.obmelix.starface.addressbookconnector.core.persistence.Person;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.stream.Collectors;

public class PersonDataHelper {
    /**
     * Built when the class loads, so the reflective scan runs once for shared use. The public
     * constructor still lets callers build more instances, and each one scans again.
     */
    private static final PersonDataHelper INSTANCE = new PersonDataHelper();

    private final ImmutableMap<Mapping, Field> cachedPersonConfiguration;

    public PersonDataHelper(){

        ImmutableMap.Builder<Mapping, Field> builder = new ImmutableMap.Builder<>();

        // getFields returns only public fields, inherited ones included, so an annotated field
        // that is not public is never mapped.
        for (Field field : Person.class.getFields()) {
            if (field.isAnnotationPresent(Mapping.class)) {
                // Keys are annotation instances, which are equal when all their attribute values
                // match. Two fields carrying identical Mapping values therefore make build throw
                // on the duplicate key.
                builder.put(field.getAnnotation(Mapping.class), field);
            }
        }
        this.cachedPersonConfiguration = builder.build();

    }

    public static PersonDataHelper getInstance() {
        return INSTANCE;
    }

    public Map<Mapping, Field> getFieldMapping() {
        return cachedPersonConfiguration;
    }


    public Map<Mapping, Field> getPersonDataFieldMapping(){
        // Each filter streams the cached entries into a new map; the keys are already unique, so
        // toMap never meets a clash.
        return getFieldMapping().entrySet().stream().filter(mappingFieldEntry -> mappingFieldEntry.getKey().table() == Mapping.Table.PERSONDATA).collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
    }

    public Map<Mapping, Field> getStarfacePersonFieldMapping(){
        // Takes both PERSON and PERSONDATA entries, so the result always contains everything
        // getPersonDataFieldMapping returns.
        return getFieldMapping().entrySet().stream().filter(mappingFieldEntry -> mappingFieldEntry.getKey().table() == Mapping.Table.PERSON || mappingFieldEntry.getKey().table() == Mapping.Table.PERSONDATA).collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
    }

    public Map<Mapping, Field> getCustomFieldMapping(){
        // Selects by column rather than by table: only entries whose column is MODULE_INSTANCE_ID,
        // SOURCE_ID or UUID.
        return getFieldMapping().entrySet().stream().filter(mappingFieldEntry -> mappingFieldEntry.getKey().column() == Mapping.Column.MODULE_INSTANCE_ID || mappingFieldEntry.getKey().column() == Mapping.Column.SOURCE_ID || mappingFieldEntry.getKey().column() == Mapping.Column.UUID).collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
    }
}
