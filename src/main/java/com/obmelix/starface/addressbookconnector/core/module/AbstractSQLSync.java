/*
 * Runs the address book sync against a SQL source. It counts the remote rows, fetches them page by
 * page at the SQL configuration's partitionSize, and only then replaces this source's contacts.
 * Every page is held in memory before beforeSync deletes existing contacts; after that, each page
 * is mapped, pre-processed and saved in turn. Mapping copies each fetched column into a Person
 * field, found through the cached column configuration and PersonDataHelper's field mapping.
 * countryCode is set first because the sanitizing step of preProcess reads it.
 */
package com.obmelix.starface.addressbookconnector.core.module;

import com.obmelix.starface.addressbookconnector.core.annotations.Mapping;
import com.obmelix.starface.addressbookconnector.core.persistence.Person;
import com.obmelix.starface.addressbookconnector.core.util.PhoneNumberUtils;
import com.obmelix.starface.addressbookconnector.fetch.sql.SQLFetchable;
import com.obmelix.starface.addressbookconnector.fetch.sql.SQLFetcher;
import com.obmelix.starface.addressbookconnector.fetch.sql.StatementBuilder;
import com.obmelix.starface.addressbookconnector.module.PersonDataHelper;
import com.obmelix.starface.addressbookconnector.module.sql.SQLColumnConfiguration;
import com.obmelix.starface.addressbookconnector.module.sql.SQLConfiguration;

import de.vertico.starface.StarfaceDataSource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

public abstract class AbstractSQLSync extends AbstractSync<SQLFetcher, SQLFetchable>{
	
	private StatementBuilder statementBuilder;

	@Override
	protected void execute() throws Exception {
		countryCode = PhoneNumberUtils.getInstance().getDefaultCountryCode((DataSource) context.provider().fetch(StarfaceDataSource.class));
		
		int count = countRemoteContacts();
		if (count == 0) {
			log.debug("exiting due to 0 found remote contacts.");
			return;
		}

		List<List<SQLFetchable>> pages = new ArrayList<>();
		
		// Pages through the remote table in steps of the SQL partitionSize, e.g. count 2500 with
		// partitionSize 1000 reads offsets 0, 1000 and 2000. partitionSize must be positive,
		// otherwise i never advances.
		for (int i = 0; i < count; i += getSQLConfiguration().partitionSize) {
			List<SQLFetchable> fetchables = fetch(i);
			
			// A failed page ends the run before any existing contacts of this source are removed.
			if (fetchables == null) {
				log.debug("error fetching contacts from remote");
				return;
			}
			pages.add(fetchables);
		}
		
		// Runs only after a non-zero count and a complete fetch, so an empty remote table or a
		// failed page leaves the existing contacts of this source untouched.
		beforeSync();
		
		for (List<SQLFetchable> fetchables : pages) {
			
			List<Person> persons = executeMapping(fetchables);
			
			preProcess(persons);
			
			save(persons);
		}
		
		// Only the closing postProcess() runs here; the per-page postProcess(List) hook that the
		// base loop calls is not invoked on this path.
		postProcess();
	}
	
	protected List<SQLFetchable> fetch(int from) throws Exception {
		// Passes the row offset and both configurations to a fresh SQLFetcher, since getFetcher
		// creates a new one on every call.
		return getFetcher().fetch(log, this.getSQLConfiguration(), getSQLColumnConfiguration(), from);
	}

	protected abstract int countRemoteContacts() throws Exception;
	
	@Override
	public Person map(SQLFetchable fetchable) throws Exception {
		Person person = new Person();
		
		// An IllegalAccessException on one column is logged and the remaining columns are still
		// mapped, so a Person can come back partly filled.
		fetchable.forEach((key, value) -> {
			try {
				mapValue(person, key, value);
				
			} catch (IllegalAccessException e) {
				log.error("Could not map { " + key + " : " + value + " } to person", e);
			}
		});
		
		return person;
	}
	
	private void mapValue(Person persistable, String key, Object value) throws IllegalAccessException {
		SQLColumnConfiguration sqlColumnConfiguration = getSQLColumnConfiguration();
		Map<String, Mapping> cachedColumnConfiguration = sqlColumnConfiguration.getCachedColumnConfiguration();
		
		Mapping customColumnMapping = cachedColumnConfiguration.get(key);
		
		// Columns without an entry in the cached column configuration are ignored.
		if (customColumnMapping == null) {
			return;
		}
		
		// A null value mapped to the first or family name is stored as a single space instead of
		// null.
		if (customColumnMapping.column() == Mapping.Column.FAMILYNAME || customColumnMapping.column() == Mapping.Column.FIRSTNAME) {
			if (value == null) {
				value = " ";
			}
		}

		Field contactField = PersonDataHelper.getInstance().getFieldMapping().get(customColumnMapping);
		
		// Mappings with no matching Person field are skipped; set() stores the value unchanged, so
		// its type must be assignable to the field's type.
		if (contactField != null) {
			contactField.set(persistable, value);
		}
	}
	
	protected StatementBuilder getStatementBuilder() throws Exception {
		// Built once on first use and kept in the field for later calls.
		if (statementBuilder == null) {
			this.statementBuilder = new StatementBuilder(getSQLConfiguration(), getSQLColumnConfiguration(), this.log);			
		}
		return statementBuilder;
	}
	
	protected abstract SQLColumnConfiguration getSQLColumnConfiguration();

	protected abstract SQLConfiguration getSQLConfiguration();

	@Override
	public String getSourceId() {
		// Unless a subclass overrides it, every SQL sync uses this same id, which beforeSync and
		// addPersonMetaData combine with the module instance id.
		return "SQLSync";
	}

	@Override
	protected Configuration getRemoteConfiguration() throws Exception {
		// Returns null because this class's execute fetches through fetch(int) and never calls the
		// base fetch() that would pass this configuration on.
		return null;
	}

	@Override
	protected SQLFetcher getFetcher() {
		return new SQLFetcher();
	}
}
