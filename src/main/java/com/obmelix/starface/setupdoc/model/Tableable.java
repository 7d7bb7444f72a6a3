package com.obmelix.starface.setupdoc.model;

/**
 * By implementing this Interface, a Object is claimed to fill a Table
 */
public interface Tableable {
}
