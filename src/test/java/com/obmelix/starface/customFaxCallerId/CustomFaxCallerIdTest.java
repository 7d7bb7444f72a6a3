/*
 * Tests SetNewFaxCallerId and RestoreOldFaxCallerId against the database reached through the
 * host's StarfaceDataSource. Before each test, persisted values for users 9101 and 9102 are
 * cleared, and the data.sql fixture is loaded with 'module-1' replaced by the id of the running
 * module. After each test, those values, the fixture rows and every module instance with a test9-
 * id are removed again. faxCallerIds renders each persondata row as personid:value:grouping so
 * that a whole state can be compared as one list.
 */
package com.obmelix.starface.customFaxCallerId;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import de.vertico.starface.StarfaceDataSource;
import de.vertico.starface.module.core.ModuleRegistry;
import host.HostProvider;
import host.HostRuntime;
import host.Runner;

public class CustomFaxCallerIdTest {
    private static final String SET = "com.obmelix.starface.customFaxCallerId.module.SetNewFaxCallerId";
    private static final String RESTORE = "com.obmelix.starface.customFaxCallerId.module.RestoreOldFaxCallerId";

    /**
     * Collects the first column of every row as a string; the connection, statement and result set
     * are closed even when the query fails.
     */
    private static List<String> query(String sql) throws Exception {
        List<String> rows = new ArrayList<>();
        try (Connection con = HostProvider.INSTANCE.fetch(StarfaceDataSource.class).getConnection();
                Statement st = con.createStatement(); ResultSet rs = st.executeQuery(sql)) {
            while (rs.next()) {
                rows.add(rs.getString(1));
            }
        }
        return rows;
    }

    private static void sql(String sql) throws Exception {
        try (Connection con = HostProvider.INSTANCE.fetch(StarfaceDataSource.class).getConnection();
                Statement st = con.createStatement()) {
            st.execute(sql);
        }
    }

    private static void run(String... args) throws Exception {
        new Runner(new PrintStream(new ByteArrayOutputStream())).run(args);
    }

    private static List<String> faxCallerIds() throws Exception {
        // coalesce turns a null value into an empty string, so a cleared entry shows as "9102::0".
        return query("SELECT personid || ':' || coalesce(value, '') || ':' || grouping FROM persondata"
                + " WHERE personid IN (9101, 9102) ORDER BY personid");
    }

    @Before
    public void data() throws Exception {
        // Runs before loading data, so values kept by an earlier aborted run cannot change what
        // Restore does.
        forget();
        // the other instances belong to this module (module-1 in the data: the id of the settings)
        sql(new String(getClass().getResourceAsStream("/customfaxcallerid/data.sql").readAllBytes(), StandardCharsets.UTF_8)
                .replace("'module-1'", "'" + HostRuntime.invocation().getModule().getId() + "'"));
    }

    @After
    public void cleanUp() throws Exception {
        forget();
        sql("DELETE FROM persondata WHERE personid IN (9101, 9102); DELETE FROM person WHERE id IN (9101, 9102);"
                + "DELETE FROM accountlogin WHERE accountid IN (9101, 9102); DELETE FROM account WHERE id IN (9101, 9102);"
                + "DELETE FROM moduleinstancevalue WHERE moduleinstanceid LIKE 'test9-%';"
                + "DELETE FROM moduleinstance WHERE id LIKE 'test9-%'");
    }

    private static void forget() throws Exception {
        // Deletes the values stored under "INSTANCE" for each test user id.
        new HostRuntime(CustomFaxCallerIdTest.class).getPersister().deleteValues("INSTANCE", "9101");
        new HostRuntime(CustomFaxCallerIdTest.class).getPersister().deleteValues("INSTANCE", "9102");
    }

    @Test
    public void setsAndRestoresTheFaxCallerId() throws Exception {
        // Reads the running instance's disabled flag as text, so that a before-and-after
        // comparison shows any change.
        String self = "SELECT disabled::text FROM moduleinstance WHERE id = '"
                + HostRuntime.invocation().getModuleInstance().getId() + "'";
        HostProvider.INSTANCE.fetch(ModuleRegistry.class); // registers the running instance
        List<String> selfBefore = query(self);
        // Setting 0309999 for 9101 must update the existing row in place.
        run(SET, "userId=9101", "faxCallerId=0309999");
        // the grouping of the record stays
        assertEquals(List.of("9101:0309999:2"), faxCallerIds());
        // only the other enabled instance of this module for the same user is deactivated; this one is left as it is
        assertEquals(List.of("test9-b", "test9-d"),
                query("SELECT id FROM moduleinstance WHERE NOT disabled AND id LIKE 'test9-%' ORDER BY id"));
        // The running instance itself must be left as it was.
        assertEquals(selfBefore, query(self));
        run(RESTORE, "userId=9101");
        // Restore brings back the earlier value 0301111 with the same grouping.
        assertEquals(List.of("9101:0301111:2"), faxCallerIds());
    }

    @Test
    public void userWithoutRecordGetsOneAndRestoresToEmpty() throws Exception {
        // nothing kept yet: nothing written
        run(RESTORE, "userId=9102");
        // User 9101's row is untouched and no row for 9102 appears.
        assertEquals(List.of("9101:0301111:2"), faxCallerIds());
        run(SET, "userId=9102", "faxCallerId=0305555");
        // A user without a record gets a new row with grouping 0.
        assertEquals(List.of("9101:0301111:2", "9102:0305555:0"), faxCallerIds());
        run(RESTORE, "userId=9102");
        // Restore for a user who had no value leaves the row in place but empties its value.
        assertEquals(List.of("9101:0301111:2", "9102::0"), faxCallerIds());
    }
}
