package com.obmelix.starface.setupdoc.util;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Utility for reflections like getting all fields of a class or comparing class types.
 *
 */
public class ReflectionUtil {

    /**
     * Returns a list of all Fields in a class and all its super classes
     * @param clazz to get the fields from
     * @return List of fields over the hierarchy. Fields of the given class are the first in the list.
     */
    public static List<Field> getAllFields(Class<?> clazz) {
        List<Field> result = new ArrayList<>();
        Class<?> i = clazz;
        while (i != null && i != Object.class) {
            Collections.addAll(result, i.getDeclaredFields());
            i = i.getSuperclass();
        }

        return result;
    }

    /**
     * Verifies, if a collection consists of elements with differing classes
     * @param collection to be tested
     * @return true - if the collection contains objects of different classes. false otherwise.
     * If the collection is empty, then false is returned.
     */
    public static boolean distinct(List<?> collection) {
        if (collection.size() == 0)
            return false;

        Class<?> first = collection.get(0).getClass();
        for (Object o : collection) {
            if (!o.getClass().equals(first))
                return true;
        }

        return false;
    }
}
