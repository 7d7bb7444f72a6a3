/*
 * Runs one contact sync. A subclass-supplied fetcher loads source records using the remote
 * configuration. If any records arrive, beforeSync clears this source's earlier contacts. The
 * records are then split into chunks, and each chunk goes through map, preProcess, save and the
 * postProcess(List) hook in turn. Settings such as partition size, target folder, filters and
 * persistence mode come from getLocalConfiguration. Contacts whose phone numbers fail sanitizing
 * are collected in fails across all chunks and reported once by postProcess() at the end.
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

public abstract class AbstractSync<T extends Fetcher, S extends Fetchable> extends BaseExecutable {

    /**
     * Holds persons returned as failed by PhoneNumberUtils.sanitizePhoneNumbers; sanitizeNumber
     * fills it and postProcess() reads it, and nothing clears it, so entries carry over between
     * runs of the same instance.
     */
    private List fails;
    protected PhoneNumberUtils phoneNumberUtils;

    public AbstractSync() {
        this.fails = new ArrayList();
    }

    @Override
    protected void execute() throws Exception {
        StarfaceDataSource dataSource = context.provider().fetch(StarfaceDataSource.class);
        this.phoneNumberUtils = new PhoneNumberUtils();
        final List<S> fetchables = fetch();
        // An empty or null fetch returns here, before beforeSync, so earlier contacts of this
        // source stay in place when nothing is fetched.
        if(fetchables == null || fetchables.size() == 0) {
            log.debug("could not fetch any contacts. exiting");
            return;
        }
        beforeSync();
        final List<List<S>> partitions = executePartitioning(fetchables);
        // Each chunk is mapped into its own new list, so removals made during preProcess never
        // touch the fetched list or the other chunks.
        for (List<S> chunkOfPersons : partitions) {
            final List<Person> persons = executeMapping(chunkOfPersons);
            preProcess(persons);
            save(persons);
            postProcess(persons);
        }
        postProcess();
    }

    protected void postProcess(final List<Person> persons) {
    }

    protected abstract T getFetcher();

    /**
     * Runs once after all chunks and lists every person collected in fails, whichever chunk it
     * came from.
     */
    protected void postProcess() {
        log.debug("------------------finished sync-------------------");
        if (this.fails.size() > 0) {
            if (this.fails.size() == 1) {
                log.debug("1 contact could not be saved due to invalid phone number:");
            }
            else {
                log.debug(this.fails.size() + " contacts could not be saved due to invalid phone number:");
            }
        }
        for (Object fail : this.fails) {
            final Person person = (Person) fail;
            log.debug(person.toString());
        }
    }

    protected void executeEmailFilter(final List<Person> persons) {
        this.log.debug("trying to sanitize e-mail addresses");
        persons.forEach(person -> {
            final String sanitizedEmail = EmailUtils.parseEmail(person.getEmail());
            person.setEmail(sanitizedEmail);
        });
    }

    /**
     * Removes in place the contacts for which hasNoPhoneFields is true.
     */
    protected void executeNoPhoneNumberFilter(final List<Person> persons) {
        final int sizeBeforeFilter = persons.size();
        persons.removeIf(this::hasNoPhoneFields);
        this.log.debug("filtered out " + (sizeBeforeFilter - persons.size()) + " contacts without telephone/fax number");
    }

    final boolean hasNoPhoneFields(final Person person) {
        // StringUtils.isBlank treats null, empty and whitespace-only values alike, so a contact
        // whose only number is "  " counts as having none.
        return StringUtils.isBlank(person.getPhone()) && StringUtils.isBlank(person.getFax()) && StringUtils.isBlank(person.getPhoneHome()) && StringUtils.isBlank(person.getPhoneMobile());
    }

    protected void executeCustomFilter(final List<Person> persons) {
        final int sizeBeforeCustomFilter = persons.size();
        final Map<Pattern, Mapping> filters = this.getLocalConfiguration().getCachedFilterConfiguration();
        // With no filters configured every contact is kept; once at least one filter exists, a
        // contact must match at least one of them to stay.
        if (filters.size() == 0) {
            this.log.debug("no custom filters configured. skipping.");
            return;
        }
        for (Map.Entry<Pattern, Mapping> entry : filters.entrySet()) {
            this.log.debug("apply filter '" + entry.getKey().toString() + "' on field '" + entry.getValue().column().toString() + "'");
        }
        // only contacts matching at least one filter are kept
        persons.removeIf(person -> !this.filter(person, filters));
        this.log.debug("filtered out " + (sizeBeforeCustomFilter - persons.size()) + " contacts");
    }

    /**
     * For every person and every mapped field, replaces each literal occurrence of the schema
     * pattern with its replacement via String.replace, so the pattern is not a regex; pattern
     * "Str." with replacement "Straße" turns "Haupt Str. 5" into "Haupt Straße 5". A blank pattern
     * or replacement skips the field, so a replacement can never delete text.
     */
    protected void executeCustomNamingScheme(final List<Person> persons) {
        final Map<Mapping, Field> personFieldMapping = PersonDataHelper.getInstance().getFieldMapping();
        for (final Person person : persons) {
            for (final Map.Entry<Mapping, Field> mapping : personFieldMapping.entrySet()) {
                try {
                    final NamingSchema schema = (NamingSchema) this.getLocalConfiguration().getNamingSchemaParams().get(mapping.getKey());
                    if (StringUtils.isBlank(schema.getPattern()) || StringUtils.isBlank(schema.getReplacement())) {
                        continue;
                    }
                    final String oldValue = (String) mapping.getValue().get(person);
                    final String newValue = oldValue.replace(schema.getPattern(), schema.getReplacement());
                    mapping.getValue().set(person, newValue);
                }
                catch (Exception e) {
                    this.log.error(e);
                }
            }
        }
    }

    /**
     * Returns true as soon as one pattern matches its field's value, and false if none match or
     * every check throws.
     */
    private boolean filter(final Person person, final Map<Pattern, Mapping> filters) {
        for (Map.Entry<Pattern, Mapping> entry : filters.entrySet()) {
            try {
                final Field field = PersonDataHelper.getInstance().getFieldMapping().get(entry.getValue());
                // String.valueOf turns a null field into the text "null", and the pattern is
                // matched against that text.
                final String value = String.valueOf(field.get(person));
                final Pattern regex = entry.getKey();
                // matches() needs the whole value to match: "Berlin.*" accepts "Berlin Mitte",
                // while "Mitte" would not match it.
                if (!regex.matcher(value).matches()) {
                    continue;
                }
                return true;
            }
            catch (Exception e) {
                // A failing lookup or read is logged, and the next filter is tried instead of
                // rejecting the person.
                this.log.error(e);
            }
        }
        return false;
    }

    /**
     * Runs once per sync, before any chunk is saved, and passes the data source, module instance
     * id and getSourceId to PersonDeleter.deleteAllBySourceId.
     */
    protected void beforeSync() throws Exception {
        this.log.debug("--------------------before sync-------------------");
        final DataSource dataSource = this.getLocalConfiguration().getDataSource();
        final String moduleInstanceId = this.getLocalConfiguration().getModuleInstanceId();
        PersonDeleter.deleteAllBySourceId(dataSource, moduleInstanceId, getSourceId(), this.log);
        this.log.debug("--------------------------------------------------\n\n");
    }

    protected List<List<S>> executePartitioning(final List<S> fetchables) {
        this.log.debug("---------------execute partitioning---------------");
        int partitionSize = this.getLocalConfiguration().partitionSize;
        this.log.debug("partitioning " + fetchables.size() + " contacts into chunks of " + partitionSize);
        // Guava's Lists.partition returns consecutive sublist views: 250 contacts with a partition
        // size of 100 give chunks of 100, 100 and 50. A size of zero or less makes it throw
        // IllegalArgumentException.
        final List<List<S>> partitions = Lists.partition(fetchables, partitionSize);
        this.log.debug("partitioned contacts into " + partitions.size() + " chunks");
        this.log.debug("--------------------------------------------------\n\n");
        return partitions;
    }

    protected List<Person> executeMapping(final List<S> fetchables) throws Exception {
        this.log.debug("-----------------execute mapping------------------");
        final List<Person> persons = new ArrayList<Person>(fetchables.size());
        for (S fetchable : fetchables) {
            final Person p = this.map(fetchable);
            persons.add(p);
        }
        this.log.debug("mapped " + persons.size() + " contacts");
        this.log.debug("--------------------------------------------------\n\n");
        return persons;
    }

    protected abstract Person map(final S p0) throws Exception;

    /**
     * The order matters. Numbers are sanitized first, so the phone filter sees sanitized values.
     * Filters run before deletePrevious, so only surviving contacts reach it. Instance and source
     * ids are set last, right before save.
     */
    protected void preProcess(final List<Person> persons) throws Exception {
        this.log.debug("------------------pre-processing------------------");
        this.sanitizeNumber(persons);
        this.executeNoPhoneNumberFilter(persons);
        this.executeEmailFilter(persons);
        this.executeCustomFilter(persons);
        this.deletePrevious(persons);
        this.addPersonMetaData(persons);
        this.log.debug("--------------------------------------------------\n\n");
    }

    protected void save(final List<Person> persons) throws Exception {
        this.log.debug("--------------------persisting--------------------");
        this.log.debug("persisting " + persons.size() + " persons");
        PersonPersister personPersister;
        PersonDataPersister personDataPersister;
        // useLegacyAPI selects the persister pair; both persisters get the same list, and persons
        // are persisted before their person data.
        if (this.getLocalConfiguration().useLegacyAPI) {
            this.log.debug("using STARFACE API to persist contacts");
            personPersister = new LegacyPersonPersister(this.context);
            personDataPersister = new LegacyPersonDataPersister(this.getLocalConfiguration().getDataSource());
        }
        else {
            this.log.debug("using o-byte FAST API to persist contacts");
            personPersister = new DatabasePersonPersister(this.getLocalConfiguration().getDataSource());
            personDataPersister = new DatabasePersonDataPersister(this.getLocalConfiguration().getDataSource());
        }
        final int targetFolder = this.getLocalConfiguration().targetFolder;
        personPersister.persist(persons, targetFolder, this.log);
        personDataPersister.persist(persons, this.log);
        this.log.debug("--------------------------------------------------\n\n");
    }

    protected void addPersonMetaData(final List<Person> persons) {
        final String instanceId = this.getLocalConfiguration().getModuleInstanceId();
        final String sourceId = this.getSourceId();
        for (final Person p : persons) {
            p.setModuleInstanceId(instanceId);
            p.setSourceId(sourceId);
        }
        this.log.debug("added instance_id '" + instanceId + "' to " + persons.size() + " contacts");
        this.log.debug("added source_id '" + sourceId + "' to " + persons.size() + " contacts");
    }

    /**
     * Uses an explicit iterator so failed persons can be removed while looping; each removed
     * person is also added to fails.
     */
    protected void sanitizeNumber(final List<Person> persons) {
        this.log.debug("sanitizing phone numbers of " + persons.size() + " contacts");
        final Iterator it = persons.iterator();
        while (it.hasNext()) {
            final Person person = (Person) it.next();
            this.logPerson(person, "person before sanitize number");
            final Person failed = PhoneNumberUtils.sanitizePhoneNumbers(person, this.getLocalConfiguration().useDoubleZeroContryCode, this.getLocalConfiguration().getDefaultRegion());
            if (failed != null) {
                this.log.debug("skipped, user has no phone numbers");
                this.fails.add(failed);
                it.remove();
            }
            else {
                this.logPerson(person, "person after sanitize number");
            }
        }
        this.log.debug("successfully sanitized " + persons.size() + " contacts");
    }

    private void logPerson(Person person, String message) {
        // Any exception while building or writing these lines is swallowed, so logging cannot stop
        // the sanitizing loop.
        try {
            // Centers the message in a dash line of about 50 characters. "person before sanitize
            // number" has 29 characters, so len is 21, lenL is 10 and the line is 10 + 29 + 10 =
            // 49 characters long. A message over 50 characters gives a negative count, for which
            // StringUtils.repeat returns an empty string.
            int len = 50 - message.length();
            int lenL = (int) Math.floor(len / 2);
            String repeat = StringUtils.repeat('-', lenL);
            String msg = repeat + message + repeat;
            log.debug(msg);
            String name = person.getFirstName() + " " + person.getFamilyName();
            String phone = person.getPhone();
            String mobile = person.getPhoneMobile();
            String home = person.getPhoneHome();
            String fax = person.getFax();
            
            log.debug(name);
            log.debug(phone);
            log.debug(mobile);
            log.debug(home);
            log.debug(fax);

            log.debug("--------------------------------------------------");
        }
        catch (Exception e) {}
    }

    protected void deletePrevious(final List<Person> persons) throws Exception {
        final DataSource dataSource = this.getLocalConfiguration().getDataSource();
        final String moduleInstanceId = this.getLocalConfiguration().getModuleInstanceId();
        final String commonIdentifier = this.getLocalConfiguration().commonIdentifier;
        PersonDeleter.deleteByDataDefaultField(dataSource, persons, moduleInstanceId, commonIdentifier, this.log);
    }

    protected abstract Configuration getRemoteConfiguration() throws Exception;
    
    protected List<S> fetch() throws Exception {
        return getFetcher().fetch(log, getRemoteConfiguration());
    }

    protected abstract MappingConfiguration getLocalConfiguration();

    /**
     * The subclass's simple class name, such as "ExampleSync" for a class of that name, becomes
     * the source id written to each contact and passed on by beforeSync; renaming the subclass
     * changes which stored contacts it matches.
     */
    protected String getSourceId() {
        return this.getClass().getSimpleName();
    }
}
