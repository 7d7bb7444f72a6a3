/*
 * Drives one sync run: it fetches contacts through the subclass's fetcher, stops if nothing came
 * back, and deletes the contacts already stored for this source. It then maps, pre-processes,
 * saves and post-processes the data chunk by chunk. Subclasses supply the fetcher, the remote and
 * local configurations and the mapping from a fetched item to a Person, and may override any step.
 * countryCode is set at the start of execute and read by sanitizeNumber; the fails list collects
 * persons rejected while sanitizing across all chunks until the final postProcess reports them.
 */
package com.obmelix.starface.addressbookconnector.core.module;

import com.google.common.collect.Lists;
import com.obmelix.starface.addressbookconnector.core.annotations.Mapping;
import com.obmelix.starface.addressbookconnector.core.configuration.NamingSchema;
import com.obmelix.starface.addressbookconnector.core.fetch.Fetchable;
import com.obmelix.starface.addressbookconnector.core.fetch.Fetcher;
import com.obmelix.starface.addressbookconnector.core.persistence.DatabasePersonDataPersister;
import com.obmelix.starface.addressbookconnector.core.persistence.DatabasePersonPersister;
import com.obmelix.starface.addressbookconnector.core.persistence.LegacyPersonDataPersister;
import com.obmelix.starface.addressbookconnector.core.persistence.LegacyPersonPersister;
import com.obmelix.starface.addressbookconnector.core.persistence.Person;
import com.obmelix.starface.addressbookconnector.core.persistence.PersonDataPersister;
import com.obmelix.starface.addressbookconnector.core.persistence.PersonDeleter;
import com.obmelix.starface.addressbookconnector.core.persistence.PersonPersister;
import com.obmelix.starface.addressbookconnector.core.util.EmailUtils;
import com.obmelix.starface.addressbookconnector.core.util.PhoneNumberUtils;
import com.obmelix.starface.addressbookconnector.module.PersonDataHelper;
import com.obmelix.starface.addressbookconnector.module.common.MappingConfiguration;

import de.vertico.starface.StarfaceDataSource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.sql.DataSource;

import org.apache.commons.lang3.StringUtils;

/**
 * Lifecycle:
 * execute ->
 * fetch ->
 * partition -> 
 * map -> preprocess -> [custom methods] -> 
 * save -> 
 * postprocess (-> [custom methods])
 */
public abstract class AbstractSync<T extends Fetcher, S extends Fetchable> extends BaseExecutable {
	
	/**
	 * Raw list of Person objects rejected by sanitizeNumber; it is filled over every chunk of a
	 * run and read by postProcess().
	 */
	private List fails = new ArrayList();
	/**
	 * Default country code read from the STARFACE data source at the start of execute;
	 * sanitizeNumber passes it on for every person.
	 */
	protected String countryCode;

	@SuppressWarnings("unchecked")
	@Override
	protected void execute() throws Exception {
		countryCode = PhoneNumberUtils.getInstance().getDefaultCountryCode((DataSource) context.provider().fetch(StarfaceDataSource.class));

		List<S> fetchables = fetch();
		
		// A null or empty result returns before beforeSync, so contacts saved by an earlier run
		// stay in place.
		if (fetchables == null || fetchables.size() == 0) {
			log.debug("could not fetch any contacts. exiting");
			return;
		}
		
		// Deletion happens once, before the first chunk, so chunks saved later in the same run are
		// not removed again.
		beforeSync();
		
		List<List<S>> partitions = executePartitioning(fetchables);

		for (List<S> chunkOfPersons : partitions) {
		
			List<Person> persons = executeMapping(chunkOfPersons);
			
			preProcess(persons);
			
			save(persons);
			
			postProcess(persons);
		}
		
		postProcess();
	}

	/**
	 * Per-chunk hook called after each save; it does nothing here.
	 */
	protected void postProcess(List<Person> persons) {
	}
	
	protected abstract T getFetcher();

	/**
	 * Reports every person collected in fails during the run, one log line per person via its
	 * toString().
	 */
	protected void postProcess() {
		this.log.debug("------------------finished sync-------------------");
		
		if (fails.size() > 0) {
			if (fails.size() == 1) {
				this.log.debug("1 contact could not be saved due to invalid phone number:");				
			} else {				
				this.log.debug(fails.size() + " contacts could not be saved due to invalid phone number:");
			}
			for (Object fail : fails) {
				Person person = (Person) fail;
				this.log.debug(person.toString());
			}
		}
	}
	
	protected void executeEmailFilter(List<Person> persons) {
		this.log.debug("trying to sanitize e-mail addresses");
		
		persons.forEach(person -> {
			// Each address is replaced by whatever EmailUtils.parseEmail returns for it; no person
			// is removed here.
			String sanitizedEmail = EmailUtils.parseEmail(person.getEmail());
			person.setEmail(sanitizedEmail);
		});
	}
	
	protected void executeNoPhoneNumberFilter(List<Person> persons) {
		this.log.debug("filter out contacts without any telephone/fax number");
		
		int sizeBeforeFilter = persons.size();
		
		// removeIf works in place, so the caller's list shrinks; the count logged below is the
		// difference in size.
		persons.removeIf(this::hasNoPhoneFields);
		
		this.log.debug("filtered out " + (sizeBeforeFilter - persons.size()) + " contacts without telephone/fax number");
	}
	
	/**
	 * True only when all five number fields are blank, meaning null, empty or whitespace only; a
	 * single filled field keeps the person.
	 */
	final boolean hasNoPhoneFields(Person person) {
		return StringUtils.isBlank(person.getPhone()) 
			&& StringUtils.isBlank(person.getPhone2()) 
			&& StringUtils.isBlank(person.getFax())
			&& StringUtils.isBlank(person.getPhoneHome())
			&& StringUtils.isBlank(person.getPhoneMobile());
	}
	
	protected void executeCustomFilter(List<Person> persons) {
		
		int sizeBeforeCustomFilter = persons.size();
		Map<Pattern, Mapping> filters = getLocalConfiguration().getCachedFilterConfiguration();
		
		// No configured filters means every person is kept.
		if (filters.size() == 0) {
			log.debug("no custom filters configured. skipping.");
			return;
		}
		
		for (Map.Entry<Pattern, Mapping> entry : filters.entrySet()) {
			log.debug("apply filter '" + entry.getKey().toString() + "' on field '" + entry.getValue().column().toString() +"'");
		}
		
		// A person stays when at least one filter matches, so the filters combine as OR; see
		// filter.
		persons.removeIf(person -> !filter(person, filters));
		
		this.log.debug("filtered out " + (sizeBeforeCustomFilter - persons.size()) + " contacts");
	}

	/**
	 * For every person and every mapped field, this replaces each literal occurrence of the schema
	 * pattern with the replacement via String.replace, not as a regular expression. For example,
	 * pattern 'Str.' and replacement 'Street' turn 'Main Str.' into 'Main Street'.
	 */
	protected void executeCustomNamingScheme(List<Person> persons) {
		Map<Mapping, Field> personFieldMapping = PersonDataHelper.getInstance().getFieldMapping();
		
		for (Person person : persons) {
			for (Map.Entry<Mapping, Field> mapping : personFieldMapping.entrySet()) {
				try {
					NamingSchema schema = (NamingSchema) getLocalConfiguration().getNamingSchemaParams().get(mapping.getKey());
					// Fields whose schema has a blank pattern or replacement are left as they are.
					if (StringUtils.isBlank(schema.getPattern()) || StringUtils.isBlank(schema.getReplacement())) {
						continue;
					}
					String oldValue = (String) mapping.getValue().get(person);
					
					String newValue = oldValue.replace(schema.getPattern(), schema.getReplacement());
					
					mapping.getValue().set(person, newValue);
					
				} catch (Exception e) {
					// A missing schema, a non-String field or a null value throws inside the try;
					// the exception is logged and only that field is skipped.
					log.error(e);
				}
			}
		}
	}
	
	/**
	 * Returns true at the first pattern that matches the whole field text, because Matcher.matches
	 * needs the entire string; a null field is tested as the text 'null'. For example, '.*GmbH'
	 * matches 'Foo GmbH' but not 'Foo GmbH Berlin'. An exception for one entry is logged and the
	 * next filter is tried; if none matches, the result is false.
	 */
	private boolean filter(Person person, Map<Pattern, Mapping> filters) {
		for (Map.Entry<Pattern, Mapping> entry : filters.entrySet()) {
			try {
				Field field = PersonDataHelper.getInstance().getFieldMapping().get(entry.getValue());
				
				String value = String.valueOf(field.get(person));
				
				Pattern regex = entry.getKey();
				
				boolean matches = regex.matcher(value).matches();
				
				if (!matches) {
					continue;
				}
				
				return true;
				
			} catch (Exception e) {
				log.error(e);
			}
		}
		
		return false;
	}

	protected void beforeSync() throws Exception {
		this.log.debug("--------------------before sync-------------------");
		
		DataSource dataSource = getLocalConfiguration().getDataSource();
		String moduleInstanceId = getLocalConfiguration().getModuleInstanceId();
		
		// Removes every stored contact of this module instance and source id, so the run replaces
		// them instead of adding to them.
		PersonDeleter.deleteAllBySourceId(dataSource, moduleInstanceId, getSourceId(), log);
	
		this.log.debug("--------------------------------------------------\n\n");
	}


	protected List<List<S>> executePartitioning(List<S> fetchables) {
		this.log.debug("---------------execute partitioning---------------");
		
		int partitionSize = this.getLocalConfiguration().partitionSize;
		this.log.debug("partitioning " + fetchables.size() + " contacts into chunks of " + partitionSize);
		// Guava returns consecutive sublists of the given size with a shorter last one; for
		// example, 2500 contacts with partitionSize 1000 give chunks of 1000, 1000 and 500. A
		// partitionSize below 1 throws IllegalArgumentException.
		List<List<S>> partitions = Lists.partition(fetchables, partitionSize);
		this.log.debug("partitioned contacts into " + partitions.size() + " chunks");
		this.log.debug("--------------------------------------------------\n\n");
		return partitions;
	}
	
	@SuppressWarnings("unchecked")
	protected List<Person> executeMapping(List<S> fetchables) throws Exception {
		this.log.debug("-----------------execute mapping------------------");		

		// Produces one Person per fetchable in the same order; an exception from map leaves this
		// method and ends execute.
		List<Person> persons = new ArrayList<>(fetchables.size());

		for (S fetchable : fetchables) {
			Person p = map(fetchable);
			persons.add(p);
		}
		
		this.log.debug("mapped " + persons.size() + " contacts");
		this.log.debug("--------------------------------------------------\n\n");
		
		return persons;
	}

	protected abstract Person map(S fetchable) throws Exception;
	
	protected void preProcess(List<Person> persons) throws Exception {
		this.log.debug("------------------pre-processing------------------");
		
		// Sanitizing comes first, so the no-number filter and the later steps see the numbers as
		// sanitizeNumber left them.
		sanitizeNumber(persons);
		
		executeNoPhoneNumberFilter(persons);
		
		executeEmailFilter(persons);
		
		executeCustomFilter(persons);
		
		// Receives only the persons that survived the filters above, together with the configured
		// commonIdentifier.
		deletePrevious(persons);
		
		addPersonMetaData(persons);
		
		this.log.debug("--------------------------------------------------\n\n");
	}
	
	protected void save(List<Person> persons) throws Exception {
		this.log.debug("--------------------persisting--------------------");
		this.log.debug("persisting " + persons.size() + " persons");
		
		PersonPersister personPersister;
		PersonDataPersister personDataPersister;
		
		// A new persister pair is created for each chunk, chosen by the useLegacyAPI flag of the
		// local configuration.
		if (this.getLocalConfiguration().useLegacyAPI) {
			this.log.debug("using STARFACE API to persist contacts");
			personPersister = new LegacyPersonPersister(this.context);
			personDataPersister = new LegacyPersonDataPersister(this.getLocalConfiguration().getDataSource());
			
		} else {
			this.log.debug("using Examplesoft FAST API to persist contacts");
			personPersister = new DatabasePersonPersister(this.getLocalConfiguration().getDataSource());
			personDataPersister = new DatabasePersonDataPersister(this.getLocalConfiguration().getDataSource());
		}
	
		int targetFolder = this.getLocalConfiguration().targetFolder;
		
		// Persons are written to the target folder first, then their data through the second
		// persister.
		personPersister.persist(persons, targetFolder, this.log);
		
		personDataPersister.persist(persons, this.log);
	
		this.log.debug("--------------------------------------------------\n\n");
	}
	
	protected void addPersonMetaData(List<Person> persons) {
		String instanceId = getLocalConfiguration().getModuleInstanceId();
		String sourceId = getSourceId();
		
		for (Person person : persons) {
			person.setModuleInstanceId(instanceId);
			person.setSourceId(sourceId);
		}
		
		this.log.debug("added instance_id '" + instanceId + "' to " + persons.size() + " contacts");
		this.log.debug("added source_id '" + sourceId + "' to " + persons.size() + " contacts");
	}

	protected void sanitizeNumber(List<Person> persons) {
		this.log.debug("sanitizing phone numbers of " + persons.size() + " contacts");
		
		Iterator<Person> it = persons.iterator();
		while (it.hasNext()) {
			Person person = it.next();
			logPerson(person, "person before sanitize number");
			// A non-null return marks the person as failed; it is moved into fails and removed
			// through the iterator, which allows removal during iteration without a
			// ConcurrentModificationException.
			Person failed = PhoneNumberUtils.getInstance().sanitizePhoneNumbers(countryCode,
					person, 
					getLocalConfiguration().useDoubleZeroContryCode,
					getLocalConfiguration().getSpecialRateNumbers(), 
					getLocalConfiguration().getDefaultRegion());
			
			if (failed != null) {
				this.log.debug("skipped, user has no phone numbers");
				fails.add(failed);
				it.remove();
			} else {
				logPerson(person, "person after sanitize number");
			}
		}

		this.log.debug("successfully sanitized " + persons.size() + " contacts");
	}

	private void logPerson(Person person, String message) {
		// Any exception, for example from a null person, is swallowed so that logging never stops
		// sanitizing.
		try {
			// Centers the message in dashes: 'person before sanitize number' has 29 characters, so
			// len is 21 and lenL 10, giving 10 dashes on each side. A message over 50 characters
			// gets none, since repeat returns an empty string for a count below 1.
			int len = (50 - message.length());
			int lenL = (int) Math.floor(len / 2);
			String repeat = StringUtils.repeat('-', lenL);
			String msg = repeat + message + repeat;
			this.log.debug(msg);
			
			String name = person.getFirstName() + " " + person.getFamilyName();
			String phone = person.getPhone();
			String phone2 = person.getPhone2();
			String mobile = person.getPhoneMobile();
			String home = person.getPhoneHome();
			String fax = person.getFax();
			
			this.log.debug(name);
			this.log.debug(phone);
			this.log.debug(phone2);
			this.log.debug(mobile);
			this.log.debug(home);
			this.log.debug(fax);
			this.log.debug("--------------------------------------------------");
			
		} catch (Exception e) {//ignore
		}
	}

	protected void deletePrevious(List<Person> persons) throws Exception {
		DataSource dataSource = getLocalConfiguration().getDataSource();
		String moduleInstanceId = getLocalConfiguration().getModuleInstanceId();
		String commonIdentifier = getLocalConfiguration().commonIdentifier;
		
		PersonDeleter.deleteByDataDefaultField(dataSource, persons, moduleInstanceId, commonIdentifier, log);
	}

	protected abstract Configuration getRemoteConfiguration() throws Exception;
	
	protected List<S> fetch() throws Exception {
		// Passes getRemoteConfiguration() to the fetcher; subclasses that fetch differently can
		// override this method.
		return getFetcher().fetch(log, getRemoteConfiguration());
	}
	
	protected abstract MappingConfiguration getLocalConfiguration();

	protected String getSourceId() {
		// The default source id is the runtime class's simple name, so each concrete subclass gets
		// its own id unless it overrides this.
		return this.getClass().getSimpleName();
	}
	
}
