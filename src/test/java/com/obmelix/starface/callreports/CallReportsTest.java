package com.obmelix.starface.callreports;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import de.vertico.starface.StarfaceDataSource;
import host.HostRuntime;
import host.Runner;

/** The call reports (com.obmelix.starface.callreports) on the asterisk database; ids from 4000 on. */
public class CallReportsTest {
    private static final String MODULE = "com.obmelix.starface.callreports.module.";

    @Before
    public void setUp() throws Exception {
        cleanUp();
        sql("INSERT INTO account (id, accounttypeid) VALUES (4201, 1), (4202, 1), (4210, 5), (4211, 5)",
                "INSERT INTO accountlogin (accountid, login) VALUES (4201, '4201'), (4202, '4202'), "
                        + "(4210, 'vertrieb4'), (4211, 'hotline4')");
    }

    @After
    public void cleanUp() throws Exception {
        sql("DELETE FROM accountlogin WHERE accountid BETWEEN 4200 AND 4299",
                "DELETE FROM account WHERE id BETWEEN 4200 AND 4299",
                "DELETE FROM moduleinstance WHERE id LIKE 'test4-%'");
    }

    static void sql(String... statements) throws Exception {
        try (Connection con = new StarfaceDataSource().getConnection(); Statement st = con.createStatement()) {
            for (String statement : statements) {
                st.execute(statement);
            }
        }
    }

    static List<String> query(String sql) throws Exception {
        List<String> rows = new ArrayList<>();
        try (Connection con = new StarfaceDataSource().getConnection(); Statement st = con.createStatement();
                ResultSet rs = st.executeQuery(sql)) {
            while (rs.next()) {
                rows.add(rs.getString(1));
            }
        }
        return rows;
    }

    static Map<String, Object> run(String... args) throws Exception {
        return new Runner(new PrintStream(new ByteArrayOutputStream())).run(args);
    }

    @Test
    public void resolvesAnAccount() throws Exception {
        assertEquals(4210, run(MODULE + "ResolveAccount", "loginId=vertrieb4").get("accountId"));
        assertEquals(-1, run(MODULE + "ResolveAccount", "loginId=unbekannt4").get("accountId"));
    }

    @Test
    public void deactivatesAllOtherInstancesOfTheModule() throws Exception {
        String module = HostRuntime.invocation().getModule().getId();
        sql("INSERT INTO moduleinstance (id, moduleid, name, disabled) VALUES ('test4-a', '" + module
                + "', 'a', false), ('test4-b', '" + module + "', 'b', true), ('test4-c', 'test4-other', 'c', false)");
        run(MODULE + "DeactivateAllOtherInstances");
        assertEquals(List.of("test4-a true", "test4-b true", "test4-c false"),
                query("SELECT id || ' ' || disabled FROM moduleinstance WHERE id LIKE 'test4-%' ORDER BY id"));
        assertFalse(HostRuntime.invocation().getModuleInstance().getDisabled());
    }
}
