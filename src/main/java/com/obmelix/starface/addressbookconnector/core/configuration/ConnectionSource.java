/*
 * Describes a provider of a JDBC DataSource together with the kind of database behind it, and the
 * nested enum maps each database kind to its display label and back.
 */
package com.obmelix.starface.addressbookconnector.core.configuration;

import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

public interface ConnectionSource {
	
	public DataSource getDataSource() throws Exception;
	public Database getType();
	
	public static enum Database {
		POSTGRE_SQL("PostgreSQL"),
		MICROSOFT_SQL_SERVER("Microsoft SQL Server"),
		ORACLE_DB("Oracle"),
		MY_SQL("MySQL"),
		PERVASIVE("Pervasive"),
		HANA("SAP HANA");
		
		private static final Map<String, Database> enumMap;
		
	    static {
	        enumMap = new HashMap<String, Database>();
	        for (Database instance : Database.values()) {
	            enumMap.put(instance.toString(), instance);
	        }
	    }
		
		private final String string;
		
		private Database(String string) {
			this.string = string;
		}
		
		@Override
		public String toString() {
			return string;
		}
		
		/**
		 * Lookup is an exact, case-sensitive match against the labels stored in the static block,
		 * so any other string returns null.
		 */
		public static Database fromString(String string) {
			return enumMap.get(string);
		}
	}
}
