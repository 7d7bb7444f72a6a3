/*
 * Reads the YAML configuration file once, on first access, and exposes its values through getters.
 * getInstance creates the single instance and parses the file whose path depends on the operating
 * system. If the file is missing or unreadable the error is logged and the parsed map stays empty,
 * so values fall back to null, empty strings, zero or their field initial values. The license
 * entry is split on hyphens. Its first part decides whether the survey codes app is enabled, and
 * parts one to three, looked up in the LicenseNumber table, give the licensed user count.
 */
package com.obmelix.starface.gmw.liveview;

import com.obmelix.starface.callboard.backend.model.App;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.SystemUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.yaml.snakeyaml.Yaml;

public final class Config {

    private static final String CONFIGFILE = "/etc/callboardpro.conf";
    private static final String CONFIGFILE_WINDOWS = "C:\\..\\etc\\callboardpro.conf";

    private final Logger log = LoggerFactory.getLogger(this.getClass());

    private static Config instance = null;
    private List<String> queues;
    private String host;
    private Map<String,String> database;
    private Map<String,Object> history;
    private int licensedUsers = 0;
    /**
     * Kept at 1 when the file has no pollPeriod entry.
     */
    private long pollPeriod = 1L;
    private String protocol = "http";
    private String moduleInstanceName;
    private boolean disableAgentHistoryData;
    private boolean enableSurveyCodesApp;
    private boolean newAuthNeeded;
    private boolean autosetRedirectionsEnabled;
    private Map<App, Boolean> agentApps;
    
    /**
     * Synchronized so that concurrent first calls create and parse only one instance.
     */
    public static synchronized Config getInstance() {
        if (instance == null) {
            instance = new Config();
            instance.parse();
        }
        return instance;
    }

    public List<String> getQueues() {
        return queues;
    }

    public String getHost() {
        return host;
    }
    
    public Map<String, String> getDatabase() {
        return database;
    }

    public Map<String, Object> getHistory() {
        return history;
    }

    public int getLicensedUsers() {
        return licensedUsers;
    }

    public long getPollPeriod() {
        return pollPeriod;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getModuleInstanceName() {
        return moduleInstanceName;
    }

    public boolean isAgentHistoryDataDisabled() {
        return disableAgentHistoryData;
    }

    public boolean isSurveyCodesAppEnabled() {
        return enableSurveyCodesApp;
    }

    public boolean isNewAuthNeeded() {
        return newAuthNeeded;
    }

    public boolean isAutosetRedirectionsEnabled() { return  this.autosetRedirectionsEnabled; }

    public Map<App, Boolean> getAgentApps() { return agentApps; }

    protected Config() {}

    /**
     * Fill member variables after parsing yaml.
     */
    private void parse() {
        Yaml conf = new Yaml();
        Map<String,Object> config = new HashMap<String, Object>();
        
        // The Windows and other branches differ only in the file path.
        if (SystemUtils.IS_OS_WINDOWS) {
            try (FileReader reader = new FileReader(CONFIGFILE_WINDOWS)) {
                config = (Map<String,Object>) conf.load(reader);
            } catch (FileNotFoundException e) {
                log.error("Unable to open configuration file.", e);
            } catch (IOException e) {
                log.error("Unable to read configuration file.", e);
            }
        } else {
            try (FileReader reader = new FileReader(CONFIGFILE)) {
                config = (Map<String,Object>) conf.load(reader);
            } catch (FileNotFoundException e) {
                log.error("Unable to open configuration file.", e);
            } catch (IOException e) {
                log.error("Unable to read configuration file.", e);
            }
        }

        // Values are cast directly, so an entry of another YAML type fails here with a
        // ClassCastException.
        this.queues = (List<String>) config.get("queues");
        this.host = forceString(config.get("host"));
        if (config.containsKey("protocol")) this.protocol = forceString(config.get("protocol"));
        this.database = (Map<String,String>) config.get("database");
        this.history = (Map<String,Object>) config.get("history");
        // forceString turns a missing license into "", which splits to a single part, so the
        // lookup fails on part one and the count is 0.
        this.licensedUsers = usersFromLicenseString(forceString(config.get("license")));
        // The value is unboxed as an int and widened into the long field.
        if (config.get("pollPeriod") != null) this.pollPeriod = (int)config.get("pollPeriod");
        this.moduleInstanceName = forceString(config.get("moduleName"));
        this.disableAgentHistoryData = Boolean.parseBoolean(forceString(config.get("disableAgentHistoryApp")));
        this.enableSurveyCodesApp = surveyCodesAppFromLicenseString(forceString(config.get("license")));
        // Each key must be an exact App constant name, because Enum.valueOf is case-sensitive and
        // throws on unknown names.
        this.agentApps = parseAgentApps((Map<String, Boolean>) config.get("agentApps"));

        // newAuth and autosetRedirections are false unless the file has the key; a present key is
        // true only for the text "true", in any case.
        if (!config.containsKey("newAuth")) this.newAuthNeeded = false;
        else this.newAuthNeeded = Boolean.parseBoolean(forceString(config.get("newAuth")));

        if (!config.containsKey("autosetRedirections")) this.autosetRedirectionsEnabled = false;
        else this.autosetRedirectionsEnabled = Boolean.parseBoolean(forceString(config.get("autosetRedirections")));
    }

    private Map<App, Boolean> parseAgentApps(Map<String, Boolean> agentApps) {
        Map<App, Boolean> parsedAgentApps = new HashMap<>();
        // A missing agentApps section gives an empty map rather than null.
        if (agentApps != null)
        for (Map.Entry<String, Boolean> entry : agentApps.entrySet())
            parsedAgentApps.put(App.valueOf(entry.getKey()), entry.getValue());
        
        return parsedAgentApps;
    }
    
    /**
     * Computes new requirement on license.
     * @param license
     * @return Is customer allowed to use survey codes
     */
    private boolean surveyCodesAppFromLicenseString(String license) {
        try {
            String[] lParts = license.split("-");
            // Only the part before the first hyphen is compared with the fixed literal.
            if (lParts[0].equals("sdbw93k2")) {
                return true;
            } else {
                return false;
            }
        } catch (ArrayIndexOutOfBoundsException e1) {
            // Case - wrong input
            return false;
        } catch (NullPointerException e2) {
            // Case - missing license (license = null)
            return false;
        }
    }
    
    /**
     * Decodes the number of licensed users from the license parts 1 to 3
     * (hundreds, tens, ones).
     * @param license
     * @return number of licensed users, 0 on invalid license
     */
    private int usersFromLicenseString(String license) {
        try {
            String[] lParts = license.split("-");
            // A part not found in the table gives null, and reading value then throws a
            // NullPointerException, which the catch below turns into 0.
            int hundreds = LicenseNumber.getLicenseNumber(lParts[1]).value;
            int tens = LicenseNumber.getLicenseNumber(lParts[2]).value;
            int ones = LicenseNumber.getLicenseNumber(lParts[3]).value;
            // The three digits are combined in base ten, so parts mapping to 1, 2 and 5 give 125
            // users.
            return (hundreds * 100 + tens * 10 + ones);
        } catch (ArrayIndexOutOfBoundsException e1) {
            // Case - wrong input
            return 0;
        } catch (NullPointerException e2) {
            // Case - missing license (license = null)
            return 0;
        }
    }
    
    private String forceString(Object input) {
        try {
            // Non-strings such as YAML numbers or booleans become their toString form, and null
            // falls into the catch and becomes "".
            if (!(input instanceof String)) {
                return input.toString();
            } else {
                return (String) input;
            }
        } catch (NullPointerException e) {
            return "";
        }
    }

    /**
     * Each constant pairs a digit with a lookup string that getLicenseNumber matches exactly.
     */
    enum LicenseNumber {
        ZERO(0, "e8d0"),
        ONE(1, "4cd6"), 
        TWO(2, "9162"), 
        Three(3, "223e"),
        FOUR(4, "43a8"),
        FIVE(5, "850e"),
        SIX(6, "60e9"),
        SEVEN(7, "421e"),
        EIGHT(8, "9395"),
        NINE(9, "babf");
        
        private int value;
        private String hash;
        
        private LicenseNumber(int v, String h) {
            this.value = v;
            this.hash = h;
        }
        
        /**
         * Finds the number matching the given hash
         * @param hash
         * @return the matching number, null if none matches
         */
        public static LicenseNumber getLicenseNumber(String hash) {
            // Scans every constant in order and returns the first with an equal string.
            for (LicenseNumber g : LicenseNumber.values()) {
                if (g.hash.equals(hash))
                    return g;
            }
            return null;
        }
        
        public int getValue() {
            return this.value;
        }
        
        public String getHash(){
            return this.hash;
        }
    }

}
