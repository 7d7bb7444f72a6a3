/*
 * Bridges the legacy Enumeration interface to Java streams by wrapping it in an Iterator and then
 * in an ordered spliterator of unknown size.
 */
package com.obmelix.starface.addressbookconnector.core.util;

import java.util.Enumeration;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public class StreamUtils {

    private StreamUtils() {
    }

    /**
     * A sequential stream over the remaining elements of the enumeration.
     */
    public static <T> Stream<T> streamEnumeration(Enumeration<T> enumeration) {
        // The size is unknown because an Enumeration cannot report how many elements remain. The
        // false argument makes the stream sequential.
        return StreamSupport.stream(Spliterators.spliteratorUnknownSize(new java.util.Iterator<T>() {
            @Override
            public boolean hasNext() {
                return enumeration.hasMoreElements();
            }

            @Override
            public T next() {
                return enumeration.nextElement();
            }
        }, Spliterator.ORDERED), false);
    }
}
