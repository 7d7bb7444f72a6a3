/*
 * Base for keyed trackers that keep state in a concurrent map; subclasses fill it, while lookup,
 * removal and clearing act directly on that shared map.
 */
package com.obmelix.starface.oci.processing.tracker;

import com.obmelix.starface.oci.exceptions.AccountDataException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class EventTracker<K, V> {

    protected final Map<K, V> trackerData = new ConcurrentHashMap<>();

    public V getData(K key) throws AccountDataException {
        return trackerData.get(key);
    }

    public void removeData(K key) {
        trackerData.remove(key);
    }

    public void clear() {
        trackerData.clear();
    }
}
