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

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.sql.DataSource;

import org.apache.commons.lang3.StringUtils;

/**
 * <p>
 * Main synchronization algorithm for synchronization between an external address book and STARFACE.
 * </p>
 *
 * @param <T> the type of the Fetcher
 * @param <S> the type of the fetched result
 */
public abstract class AbstractSync<T extends Fetcher, S extends Fetchable> extends BaseExecutable {

    /**
     * Keeps track of all contacts that could not have been synchronized due to invalid phone
     * numbers.
     */
    private List<Person> fails = new ArrayList<>();
    /**
     * Internal representation of the default region the module uses to parse phone numbers.
     */
    protected String countryCode;

    /**
     * Entry point delegates the following tasks:
     * <ul>
     *     <li>
     *         {@link AbstractSync#fetch()}
     *     </li>
     *     <li>
     *         {@link AbstractSync#beforeSync()}
     *     </li>
     *     <li>
     *         {@link AbstractSync#executeMapping(List)}
     *     </li>
     *     <li>
     *         {@link AbstractSync#preProcess(List)}
     *     </li>
     *     <li>
     *         {@link AbstractSync#save(List)}
     *     </li>
     *     <li>
     *         {@link AbstractSync#postProcess(List)}
     *     </li>
     * </ul>
     *
     * @throws Exception if any errors occurs in one of the mentioned tasks
     */
    @Override
    protected void execute() throws Exception {
        // The default region is read again on every run, so a changed configuration takes effect
        // at the next sync.
        countryCode = getLocalConfiguration().getDefaultRegion();

        List<S> fetchables = fetch();

        // Returning before beforeSync means an empty fetch leaves the previously synchronized
        // contacts in place instead of deleting them all.
        if (fetchables == null || fetchables.size() == 0) {
            log.debug("could not fetch any contacts. exiting");
            return;
        }

        // All contacts of this instance and source id are deleted once, before any chunk is saved,
        // so contacts saved by this run are never removed by this step.
        beforeSync();

        List<List<S>> partitions = executePartitioning(fetchables);

        // Each chunk goes through mapping, pre-processing, saving and per-chunk post-processing
        // before the next chunk starts, so only one chunk of Person objects exists at a time.
        for (List<S> chunkOfPersons : partitions) {
            /* 4. take fetched entities and map them to Person data class */
            List<Person> persons = executeMapping(chunkOfPersons);
            /* 5. pre-process persons */
            preProcess(persons);
            /* 6. persist Person data class to DB  */
            save(persons);
            /* 7. post-process persons */
            postProcess(persons);
        }

        // This runs once after all chunks and reports the contacts collected in fails across the
        // whole run.
        postProcess();
    }

    /**
     * Allows to implement some post processing tasks for each current chunk of processed contacts.
     *
     * @param persons the processed contact chunk
     * @throws Exception if any exception occurs
     */
    protected void postProcess(List<Person> persons) throws Exception {
    }

    /**
     * @return a specific implementation of a fetcher for an external data source
     */
    abstract protected T getFetcher();

    /**
     * Allows to implement some post processing tasks after all partitions of contacts have been
     * processed.
     */
    protected void postProcess() {
        log.debug("------------------finished sync-------------------");
        // sanitizeNumber adds to fails for every chunk, so this count covers all chunks of the
        // run.
        if (fails.size() > 0) {
            if (fails.size() == 1) {
                log.debug("1 contact could not be saved due to invalid phone number:");
            } else {
                log.debug(fails.size() + " contacts could not be saved due to invalid phone number:");
            }
            for (Object fail : fails) {
                Person person = (Person) fail;
                log.debug(person.toString());
            }
        }
    }

    /**
     * Runs a filter on the fetched contacts that tries to sanitize an e-mail address by parsing and
     * validating it.
     * <p>
     * E.g.: <i>John Doe &lt;john.doe@google&gt;</i> will be transformed to <i>john.doe@google</i>
     *
     * @param persons persons to sanitize
     * @see EmailUtils
     */
    protected void executeEmailFilter(List<Person> persons) {
        log.debug("trying to sanitize e-mail addresses");

        persons.forEach(person -> {
            String sanitizedEmail = EmailUtils.parseEmail(person.getEmail());
            person.setEmail(sanitizedEmail);
        });
    }

    /**
     * Runs a filter that filters all contacts that have no phone assigned in any phone field.
     *
     * @param persons persons to sanitize
     */
    protected void executeNoPhoneNumberFilter(List<Person> persons) {
        log.debug("filter out contacts without any telephone/fax number");
        int sizeBeforeFilter = persons.size();
        // This removes from the caller's list, so later pre-processing steps and save only see the
        // remaining contacts.
        persons.removeIf(this::hasNoPhoneFields);
        log.debug("filtered out " + (sizeBeforeFilter - persons.size()) +
                " contacts without telephone/fax number");
    }

    final boolean hasNoPhoneFields(Person person) {
        // isBlank treats null, empty and whitespace-only values alike. A phone value without any
        // digits has already been sanitized to "" and therefore counts as missing.
        return StringUtils.isBlank(person.getPhone())
                && StringUtils.isBlank(person.getPhone2())
                && StringUtils.isBlank(person.getFax())
                && StringUtils.isBlank(person.getPhoneHome())
                && StringUtils.isBlank(person.getPhoneMobile());
    }

    /**
     * Allows to configure a custom regular expression and a specific schema mapping where the
     * expression should be applied on.
     * <p>
     * If no regex matches on its target field the contact is filtered out. Examples:
     * <ul>
     * <li>Only synchronize contacts with a phone beginning with 511</li>
     * <li>Only synchronize contacts from the zip code region 8*</li>
     * <li>Only synchronize contacts with a company name starting with Z</li>
     * </ul>
     *
     * @param persons persons to sanitize
     */
    protected void executeCustomFilter(List<Person> persons) {
        int sizeBeforeCustomFilter = persons.size();
        Map<Pattern, Mapping> filters = getLocalConfiguration().getCachedFilterConfiguration();

        if (filters.size() == 0) {
            log.debug("no custom filters configured. skipping.");
            return;
        }

        for (Map.Entry<Pattern, Mapping> entry : filters.entrySet()) {
            log.debug("apply filter '" + entry.getKey().toString() + "' on field '"
                    + entry.getValue().column().toString() + "'");
        }

        // A contact is kept if at least one pattern matches its field. When filters are configured
        // and none match, the contact is removed.
        persons.removeIf(person -> !filter(person, filters));
        log.debug("filtered out " + (sizeBeforeCustomFilter - persons.size()) + " contacts");
    }

    /**
     * Allows to configure a literal text replacement for a custom naming schema on specific
     * fields to change contact attributes like firstname, lastname, ...
     * <p>
     * E.g.:
     * <ul>
     *     <li>
     *         Pattern: Dr.  | Replacement:
     *         <p>
     *         changes <i>Dr. John Doe</i> to <i>John Doe</i>
     *         <p>
     *     </li>
     *     <li>
     *         Pattern: Prof.  | Replacement:
     *         <p>
     *         changes <i>Prof. John Doe</i> to <i>John Doe</i>
     *         </p>
     *     </li>
     * </ul>
     *
     * @param persons persons to change the field values
     */
    protected void executeCustomNamingScheme(List<Person> persons) {
        Map<Mapping, Field> personFieldMapping = PersonDataHelper.getInstance().getFieldMapping();

        for (Person person : persons) {
            for (Map.Entry<Mapping, Field> mapping : personFieldMapping.entrySet()) {
                try {
                    // A mapping without a naming schema yields null here. The resulting exception
                    // is caught and logged below.
                    NamingSchema schema = getLocalConfiguration().getNamingSchemaParams().get(mapping.getKey());

                    if (StringUtils.isBlank(schema.getPattern()) || StringUtils.isBlank(schema.getReplacement())) {
                        continue;
                    }

                    // A null field value or a non-String field throws. The exception is logged and
                    // the loop goes on with the next field.
                    String oldValue = (String) mapping.getValue().get(person);
                    // This is a literal replacement, not a regex, and it replaces every
                    // occurrence. For example, pattern "Dr. " with an empty replacement turns "Dr.
                    // John" into "John".
                    String newValue = oldValue.replace(schema.getPattern(), schema.getReplacement());
                    mapping.getValue().set(person, newValue);
                } catch (Exception e) {
                    log.error(e);
                }
            }
        }
    }

    /**
     * Executes all configured filters on a person contact.
     *
     * @param person a contact
     * @param filters the configured filters
     * @return whether the contact should be synchronized or not
     */
    private boolean filter(Person person, Map<Pattern, Mapping> filters) {
        for (Map.Entry<Pattern, Mapping> entry : filters.entrySet()) {
            try {
                // An unknown mapping gives a null field and throws. Like any other error, it is
                // logged and the next filter is tried; it does not keep the contact.
                Field field = PersonDataHelper.getInstance().getFieldMapping().get(entry.getValue());
                // String.valueOf turns a null field value into the text "null", which is what the
                // pattern is then tested against.
                String value = String.valueOf(field.get(person));
                Pattern regex = entry.getKey();
                // matches() needs the whole value to match, so "511.*" keeps "5111234" but "511"
                // does not.
                if (regex.matcher(value).matches()) {
                    return true;
                }
            } catch (Exception e) {
                log.error(e);
            }
        }
        return false;
    }

    /**
     * Deletes all previously synchronized contacts that have the same sourceId and instanceId as the current
     * module instance to prepare persisting the new person chunks.
     *
     * @throws Exception if any errors occurs
     */
    protected void beforeSync() throws Exception {
        log.debug("--------------------before sync-------------------");

        DataSource dataSource = getLocalConfiguration().getDataSource();
        String moduleInstanceId = getLocalConfiguration().getModuleInstanceId();

        // Only contacts stored under both this instance id and this source id are deleted.
        PersonDeleter.deleteAllBySourceId(dataSource, moduleInstanceId, getSourceId(), log);

        log.debug("--------------------------------------------------\n\n");
    }

    /**
     * Partition the incoming fetched person contacts into chunks of a configurable size to avoid consuming
     * to much memory in case of large data sets.
     *
     * @param fetchables the fetched contacts
     * @return the fetched contacts split into chunks of the configured partition size
     */
    protected List<List<S>> executePartitioning(List<S> fetchables) {
        log.debug("---------------execute partitioning---------------");
        int partitionSize = getLocalConfiguration().partitionSize;
        log.debug("partitioning " + fetchables.size() + " contacts into chunks of " + partitionSize);
        // Guava returns consecutive views of fetchables, and the last chunk may be smaller. For
        // example, 250 contacts with size 100 give chunks of 100, 100 and 50. A size of zero or
        // less throws IllegalArgumentException.
        List<List<S>> partitions = Lists.partition(fetchables, partitionSize);
        log.debug("partitioned contacts into " + partitions.size() + " chunks");
        log.debug("--------------------------------------------------\n\n");

        return partitions;
    }

    /**
     * Maps the fetched Persons to a common person data class for processing with Java reflections.
     *
     * @param fetchables the fetched person data
     * @return {@link Person}s
     */
    protected List<Person> executeMapping(List<S> fetchables) throws Exception {
        log.debug("-----------------execute mapping------------------");

        // One Person is created per fetchable, in the same order. An exception from map aborts the
        // whole run.
        List<Person> persons = new ArrayList<>(fetchables.size());
        for (S fetchable : fetchables) {
            Person p = map(fetchable);
            persons.add(p);
        }

        log.debug("mapped " + persons.size() + " contacts");
        log.debug("--------------------------------------------------\n\n");

        return persons;
    }

    /**
     * Maps the fetched Persons to a common person data class for processing with Java reflections.
     *
     * @param fetchable the source of the Person data
     * @return a {@link Person}
     * @throws Exception if an exception occurs
     */
    abstract protected Person map(S fetchable) throws Exception;

    /**
     * Delegates the following pre-processing tasks:
     * <ul>
     *     <li>{@link AbstractSync#sanitizeNumber(List)}</li>
     *     <li>{@link AbstractSync#executeNoPhoneNumberFilter(List)}</li>
     *     <li>{@link AbstractSync#executeEmailFilter(List)}</li>
     *     <li>{@link AbstractSync#executeCustomFilter(List)}</li>
     *     <li>{@link AbstractSync#deletePrevious(List)}</li>
     *     <li>{@link AbstractSync#addPersonMetaData(List)}</li>
     * </ul>
     *
     * @param persons the mapped persons
     */
    protected void preProcess(List<Person> persons) throws Exception {
        log.debug("------------------pre-processing------------------");
        // Sanitizing runs first so that contacts with unparseable numbers are dropped before any
        // other step sees them.
        sanitizeNumber(persons);
        // This runs after sanitizing because sanitizing can reduce a phone field to "" and make
        // the contact phoneless.
        executeNoPhoneNumberFilter(persons);
        executeEmailFilter(persons);
        // Custom filters see the already sanitized numbers and e-mail addresses.
        executeCustomFilter(persons);
        // deletePrevious only receives the contacts that survived all filters.
        deletePrevious(persons);
        // Meta data is added last, so only contacts that will actually be saved are tagged.
        addPersonMetaData(persons);
        log.debug("--------------------------------------------------\n\n");
    }

    /**
     * Persists all partitions of contacts to the STARFACE address book and additional person data.
     *
     * @param persons all person partitions
     * @throws Exception if any persistence errors occur
     * @see PersonPersister
     * @see PersonDataPersister
     */
    protected void save(List<Person> persons) throws Exception {
        log.debug("--------------------persisting--------------------");
        log.debug("persisting " + persons.size() + " persons");

        PersonPersister personPersister;
        PersonDataPersister personDataPersister;

        // The persisters are chosen anew on every call, so each chunk gets fresh instances.
        if (getLocalConfiguration().useLegacyAPI) {
            /* using STARFACE API to persist the extracted contacts */
            log.debug("using STARFACE API to persist contacts");

            personPersister = new LegacyPersonPersister(context);
            personDataPersister = new LegacyPersonDataPersister(getLocalConfiguration().getDataSource());
        } else {
            /* using o-byte FAST API to persist the extracted contacts */
            log.debug("using o-byte FAST API to persist contacts");

            personPersister = new DatabasePersonPersister(getLocalConfiguration().getDataSource());
            personDataPersister = new DatabasePersonDataPersister(getLocalConfiguration().getDataSource());
        }

        int targetFolder = getLocalConfiguration().targetFolder;
        // The target folder applies only to the address book entries. The additional person data
        // for the chunk is written after them.
        personPersister.persist(persons, targetFolder, log);
        personDataPersister.persist(persons, log);

        log.debug("--------------------------------------------------\n\n");
    }

    /**
     * Configures each mapped person with meta information required to identify it as an external
     * contact in the STARFACE address book.
     * <p>
     * E.g.:
     * <ul>
     * <li>module instance id</li>
     * <li>module source id</li>
     * </ul>
     *
     * @param persons the synchronized persons to apply the meta information on
     */
    protected void addPersonMetaData(List<Person> persons) {
        String instanceId = getLocalConfiguration().getModuleInstanceId();
        // beforeSync deletes by this same source id, so it must stay the same between runs.
        String sourceId = getSourceId();

        for (Person person : persons) {
            person.setModuleInstanceId(instanceId);
            person.setSourceId(sourceId);
        }

        log.debug("added instance_id '" + instanceId + "' to " + persons.size() + " contacts");
        log.debug("added source_id '" + sourceId + "' to " + persons.size() + " contacts");
    }

    /**
     * Iterates over all persons and all phone number fields and sanitizes/ standardizes the
     * recognized phone number to E.164 formatting.
     * <p>
     * E.g.:
     * <ul>
     * <li>+49 (0) 511 1234</li>
     * <li>0049-511-1234</li>
     * <li>0511-1234</li>
     * </ul>
     * <p>
     * to
     * <ul>
     * <li>+495111234</li>
     * <li>+495111234</li>
     * <li>+495111234</li>
     * </ul>
     *
     * @param persons
     */
    protected void sanitizeNumber(List<Person> persons) {
        log.debug("sanitizing phone numbers of " + persons.size() + " contacts");
        Person failed;
        Iterator<Person> it = persons.iterator();

        while (it.hasNext()) {
            Person person = it.next();

            logPerson(person, "person before sanitize number");
            // A non-null result means one of the numbers failed to parse. Fields handled before
            // the failure may already be rewritten.
            failed = PhoneNumberUtils.getInstance().sanitizePhoneNumbers(person,
                    getLocalConfiguration().useDoubleZeroContryCode,
                    getLocalConfiguration().getDefaultRegion());
            if (failed != null) {
                log.debug("skipped, user has no phone numbers");
                fails.add(failed);
                // Removing through the iterator lets the list shrink during iteration without a
                // ConcurrentModificationException.
                it.remove();
            } else {
                logPerson(person, "person after sanitize number");
            }
        }

        log.debug("successfully sanitized " + persons.size() + " contacts");
    }

    private void logPerson(Person person, String message) {
        try {
            // Centres the message in dashes. "person before sanitize number" has 29 characters, so
            // len is 21, and len / 2 is integer division giving 10 dashes per side. A message
            // longer than 50 characters gets no dashes, because repeat returns "" for a negative
            // count.
            int len = 50 - message.length();
            int lenL = (int) Math.floor(len / 2);

            String repeat = StringUtils.repeat('-', lenL);
            String msg = repeat + message + repeat;
            log.debug(msg);

            String name = person.getFirstName() + " " + person.getFamilyName();
            String phone = person.getPhone();
            String phone2 = person.getPhone2();
            String mobile = person.getPhoneMobile();
            String home = person.getPhoneHome();
            String fax = person.getFax();

            log.debug(name);
            log.debug(phone);
            log.debug(phone2);
            log.debug(mobile);
            log.debug(home);
            log.debug(fax);
            log.debug("--------------------------------------------------");

        } catch (Exception ignored) {
        }
    }

    /**
     * Deletes contacts of this module instance that were synchronized before and match the contacts
     * of the current chunk by the configured common identifier.
     *
     * @param persons the chunk of mapped contacts
     * @throws Exception if any errors occur
     * @see PersonDeleter
     */
    protected void deletePrevious(List<Person> persons) throws Exception {
        DataSource dataSource = getLocalConfiguration().getDataSource();
        String moduleInstanceId = getLocalConfiguration().getModuleInstanceId();
        String commonIdentifier = getLocalConfiguration().commonIdentifier;

        // Only contacts of this module instance whose configured common identifier matches a
        // contact in the current chunk are deleted.
        PersonDeleter.deleteByDataDefaultField(dataSource, persons, moduleInstanceId, commonIdentifier, log);
    }

    /**
     * Assembles a remote configuration containing all mandatory and <b>external</b> connection information
     * that is required to access an external API and fetch contact data. This may include all
     * or a subset of the following settings:
     * <ul>
     *     <li>Server-url, host, or domain</li>
     *     <li>Port</li>
     *     <li>Username</li>
     *     <li>Password/API-Key</li>
     *     <li>...</li>
     * </ul>
     * Make sure to test the connection to be able to inform the user/call center operator about any
     * credential/ connection errors via {@link AbstractSync#context context}.
     *
     * @return a configuration object that stores/provides information to connect to an external address book API
     * @throws Exception when an error during acquisition or assembly of remote configurations occur
     */
    abstract protected Configuration getRemoteConfiguration() throws Exception;

    /**
     * Fetches information from an external address book's API
     *
     * @return a list of data objects representing a contact's fields
     * @throws Exception in case of any fetching/ fetching related errors
     */
    protected List<S> fetch() throws Exception {
        return getFetcher().fetch(log, getRemoteConfiguration());
    }

    /**
     * Returns a configuration object that is not specific to any address book implementation. It contains
     * generic information that may be needed by different parts of the modules algorithm.
     * E.g.:
     * <ul>
     *     <li>
     *         a mapping configuration which maps fetched fields to a target field in STARFACE,
     *     </li>
     *     <li>
     *         a filter configuration which contains regex patterns that will be applied on every contact
     *         and sorts out any contacts for which no pattern matches,
     *     </li>
     *     <li>
     *         a partition configuration that informs the algorithm in how many: pre-processes, inserts,
     *         or update persisters the whole processing of contacts should be split,
     *     </li>
     *     <li>
     *         generic database connection data,
     *     </li>
     *     <li>
     *         ...
     *     </li>
     * </ul>
     * It can be seen as some layer between the algorithm and the specific address book implementation.
     *
     * @return a configuration object for internal synchronization tasks
     */
    abstract protected MappingConfiguration getLocalConfiguration();

    /**
     * @return a human readable and unique identifier of the module's address book implementation
     */
    protected String getSourceId() {
        // Renaming a subclass changes this id. beforeSync would then no longer find the contacts
        // stored under the old name.
        return this.getClass().getSimpleName();
    }
}
