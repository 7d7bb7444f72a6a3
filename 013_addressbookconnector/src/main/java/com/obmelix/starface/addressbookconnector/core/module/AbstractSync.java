/*
 * Runs a full address book import: it fetches contacts, removes the entries this sync stored
 * before, then maps, filters, saves and post-processes the contacts in fixed-size chunks.
 * Subclasses supply the fetcher, the remote and local configuration, and the mapping from a
 * fetched item to a Person, while the base class fixes the order of the steps. Contacts dropped
 * during phone number sanitizing are collected in a shared list across all chunks and reported
 * once in the closing summary. The source id used for deleting and for tagging must stay the same
 * within a run.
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

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.sql.DataSource;

import org.apache.commons.lang3.StringUtils;

public abstract class AbstractSync<T extends Fetcher, S extends Fetchable> extends BaseExecutable {
    /**
     * Collects every person that sanitizeNumber rejects, across all chunks of a run, so that
     * postProcess() can list them at the end.
     */
    private final List<Person> fails = new ArrayList<>();
    /**
     * Refreshed from the local configuration's default region at the start of each execute, before
     * any fetching.
     */
    protected String countryCode;

    @Override
    protected void execute() throws Exception {
        countryCode = getLocalConfiguration().getDefaultRegion();
        List<S> fetchables = fetch();
        // The early return happens before beforeSync, so when nothing is fetched the previously
        // stored contacts of this source are left in place.
        if (fetchables == null || fetchables.size() == 0) {
            log.debug("could not fetch any contacts. exiting");
            return;
        }
        beforeSync();
        // Each chunk goes through mapping, pre-processing, saving and post-processing before the
        // next chunk starts, so an exception in any chunk stops the run after the earlier chunks
        // were already saved.
        List<List<S>> partitions = executePartitioning(fetchables);
        for (List<S> chunkOfPersons : partitions) {
            List<Person> persons = executeMapping(chunkOfPersons);
            preProcess(persons);
            save(persons);
            postProcess(persons);
        }
        postProcess();
    }

    protected void postProcess(List<Person> persons) throws Exception{
    }

    protected abstract T getFetcher();

    protected void postProcess() {
        log.debug("------------------finished sync-------------------");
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

    protected void executeEmailFilter(List<Person> persons) {
        log.debug("trying to sanitize e-mail addresses");
        persons.forEach(person ->  {
            String sanitizedEmail = EmailUtils.parseEmail(person.getEmail());
            person.setEmail(sanitizedEmail);
        });
    }

    protected void executeNoPhoneNumberFilter(List<Person> persons) {
        log.debug("filter out contacts without any telephone/fax number");
        int sizeBeforeFilter = persons.size();
        persons.removeIf(this::hasNoPhoneFields);
        log.debug("filtered out " + (sizeBeforeFilter - persons.size()) + " " + "contacts without telephone/fax number");
    }

    /**
     * StringUtils.isBlank is true for null, empty and whitespace-only values, so a person is
     * removed only when all five phone and fax fields are blank in that sense.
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
        if (filters.size() == 0) {
            log.debug("no custom filters configured. skipping.");
            return;
        }
        for (Map.Entry<Pattern, Mapping> entry : filters.entrySet()) {
            log.debug("apply filter '" + entry.getKey().toString() + "' on field '" + entry.getValue().column().toString() + "'");
        }
        // A person is kept if at least one configured pattern matches its field, so the filters
        // work as an OR. For example, with two filters, a person that matches only the second one
        // is kept.
        persons.removeIf(person -> !filter(person, filters));
        log.debug("filtered out " + (sizeBeforeCustomFilter - persons.size()) + " contacts");
    }

    /**
     * Applies a literal String.replace per mapped field (not a regex). For example, pattern "-"
     * with replacement "/" turns "a-b-c" into "a/b/c". Fields whose schema has a blank pattern or
     * a blank replacement are left unchanged. Any error for one field is logged, and the loop goes
     * on with the next field and person.
     */
    protected void executeCustomNamingScheme(List<Person> persons) {
        Map<Mapping, Field> personFieldMapping = PersonDataHelper.getInstance().getFieldMapping();
        for (Person person : persons) {
            for (Map.Entry<Mapping, Field> mapping : personFieldMapping.entrySet()) {
                try {
                    NamingSchema schema = getLocalConfiguration().getNamingSchemaParams().get(mapping.getKey());
                    if (StringUtils.isBlank(schema.getPattern()) || StringUtils.isBlank(schema.getReplacement())) {
                        continue;
                    }
                    String oldValue = (String) mapping.getValue().get(person);
                    String newValue = oldValue.replace(schema.getPattern(), schema.getReplacement());
                    mapping.getValue().set(person, newValue);
                } catch (Exception e) {
                    log.error("Unexpected error occurred while executing custom naming scheme", e);
                }
            }
        }
    }

    /**
     * Returns true on the first entry whose regex matches the whole field value. An exception on
     * one entry is logged and the next entry is tried. Returns false when nothing matched.
     */
    private boolean filter(Person person, Map<Pattern, Mapping> filters) {
        for (Map.Entry<Pattern, Mapping> entry : filters.entrySet()) {
            //first, get field from mapping
            try {
                Field field = PersonDataHelper.getInstance().getFieldMapping().get(entry.getValue());
                // String.valueOf turns a null field into the text "null", so a pattern such as
                // ".*" still matches an empty field.
                String value = String.valueOf(field.get(person));

                //second, match the given regex against field value
                Pattern regex = entry.getKey();

                if (regex.matcher(value).matches()) {
                    return true;
                }
            } catch (Exception e) {
                log.error("Unexpected error occurred during filter phase", e);
            }
        }
        return false;
    }

    protected void beforeSync() throws Exception {
        log.debug("--------------------before sync-------------------");
        DataSource dataSource = getLocalConfiguration().getDataSource();
        String moduleInstanceId = getLocalConfiguration().getModuleInstanceId();
        // Removes everything stored under this module instance and getSourceId() once per run,
        // before any chunk is saved.
        PersonDeleter.deleteAllBySourceId(dataSource, moduleInstanceId, getSourceId(), log);
        log.debug("--------------------------------------------------\n\n");
    }

    protected List<List<S>> executePartitioning(List<S> fetchables) {
        log.debug("---------------execute partitioning---------------");
        int partitionSize = getLocalConfiguration().partitionSize;
        log.debug("partitioning " + fetchables.size() + " contacts into chunks of " + partitionSize);
        // Guava's Lists.partition returns consecutive sublist views of the fetched list, with only
        // the last one possibly smaller. For example, 250 contacts with size 100 give chunks of
        // 100, 100 and 50. A size of zero or less makes it throw.
        List<List<S>> partitions = Lists.partition(fetchables, partitionSize);
        log.debug("partitioned contacts into " + partitions.size() + " chunks");
        log.debug("--------------------------------------------------\n\n");
        return partitions;
    }

    protected List<Person> executeMapping(List<S> fetchables) throws Exception {
        log.debug("-----------------execute mapping------------------");
        // Produces exactly one Person per fetched item, in the same order. An exception from map
        // aborts the whole run.
        List<Person> persons = new ArrayList<>(fetchables.size());
        for (S fetchable : fetchables) {
            Person p = map(fetchable);
            persons.add(p);
        }
        log.debug("mapped " + persons.size() + " contacts");
        log.debug("--------------------------------------------------\n\n");
        return persons;
    }

    protected abstract Person map(S fetchable) throws Exception;

    protected void preProcess(List<Person> persons) throws Exception {
        log.debug("------------------pre-processing------------------");
        // Sanitizing runs first so that rejected persons end up in the fails list. The filters
        // then shrink the list, deletePrevious sees only the persons that are left, and the
        // instance and source ids are set last, just before save.
        sanitizeNumber(persons);
        executeNoPhoneNumberFilter(persons);
        executeEmailFilter(persons);
        executeCustomFilter(persons);
        deletePrevious(persons);
        addPersonMetaData(persons);

        log.debug("--------------------------------------------------\n\n");
    }

    protected void save(List<Person> persons) throws Exception {
        log.debug("--------------------persisting--------------------");
        log.debug("persisting " + persons.size() + " persons");
        PersonPersister personPersister;
        PersonDataPersister personDataPersister;
        // The configuration flag picks between the legacy persisters and the database persisters.
        // In both cases the persons are persisted before their person data.
        if (getLocalConfiguration().useLegacyAPI) {
            log.debug("using STARFACE API to persist contacts");
            personPersister = new LegacyPersonPersister(context);
            personDataPersister = new LegacyPersonDataPersister(getLocalConfiguration().getDataSource());
        } else {
            log.debug("using o-33 FAST API to persist contacts");
            personPersister = new DatabasePersonPersister(getLocalConfiguration().getDataSource());
            personDataPersister = new DatabasePersonDataPersister(getLocalConfiguration().getDataSource());
        }
        int targetFolder = getLocalConfiguration().targetFolder;

        personPersister.persist(persons, targetFolder, log);
        personDataPersister.persist(persons, log);
        log.debug("--------------------------------------------------\n\n");
    }

    protected void addPersonMetaData(List<Person> persons) {
        String instanceId = getLocalConfiguration().getModuleInstanceId();
        // Must match the id that beforeSync deletes by. Otherwise a later run would not remove
        // these entries.
        String sourceId = getSourceId();
        for (Person person : persons) {
            person.setModuleInstanceId(instanceId);
            person.setSourceId(sourceId);
        }
        log.debug("added instance_id '" + instanceId + "' to " + persons.size() + " contacts");
        log.debug("added source_id '" + sourceId + "' to " + persons.size() + " contacts");
    }

    protected void sanitizeNumber(List<Person> persons) {
        log.debug("sanitizing phone numbers of " + persons.size() + " contacts");
        // Uses an explicit iterator so that rejected persons can be removed during the loop
        // without a ConcurrentModificationException.
        for (Iterator<Person> it = persons.iterator(); it.hasNext(); ) {
            Person person = it.next();
            log.debug("sanitize with default country-code: " + getLocalConfiguration().getDefaultRegion());
            logPerson(person, "person before sanitize number");
            Person failed = PhoneNumberUtils.getInstance().sanitizePhoneNumbers(person, getLocalConfiguration().useDoubleZeroContryCode, getLocalConfiguration().getDefaultRegion());
            // A null result means the numbers were sanitized in place. A non-null result is the
            // rejected person, which is recorded in fails and removed from this chunk.
            if (failed == null) {
                logPerson(person, "person after sanitize number");
            } else {
                log.debug("skipped, user has no phone numbers");
                fails.add(failed);
                it.remove();
            }
        }
        log.debug("successfully sanitized " + persons.size() + " contacts");
    }

    private void logPerson(Person person, String message) {
        try {
            // Centres the message in dashes up to about 50 characters. For example, "person before
            // sanitize number" has 29 characters, so (50-29)>>1 = 10 dashes go on each side, for
            // 49 in total. Messages longer than 50 give a negative count, for which
            // StringUtils.repeat returns an empty string.
            int lenL = (50 - message.length()) >> 1;
            String repeat = StringUtils.repeat('-', lenL);
            String msg = repeat.concat(message).concat(repeat);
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
            log.debug(StringUtils.repeat('-', msg.length()));
        } catch (Exception e) {
        }
    }

    protected void deletePrevious(List<Person> persons) throws Exception {
        DataSource dataSource = getLocalConfiguration().getDataSource();
        String moduleInstanceId = getLocalConfiguration().getModuleInstanceId();
        String commonIdentifier = getLocalConfiguration().getCommonIdentifier();

        PersonDeleter.deleteByDataDefaultField(dataSource, persons, moduleInstanceId, commonIdentifier, log);
    }

    protected abstract Configuration getRemoteConfiguration() throws Exception;

    /**
     * Passes the remote configuration to the subclass's fetcher. Both abstract getters are called
     * again on each fetch.
     */
    protected List<S> fetch() throws Exception {
        return getFetcher().fetch(log, getRemoteConfiguration());
    }

    protected abstract MappingConfiguration getLocalConfiguration();

    /**
     * Defaults to the subclass's simple class name. Overriding it changes which stored records
     * beforeSync deletes and how new ones are tagged.
     */
    protected String getSourceId() {
        return getClass().getSimpleName();
    }
}
