-- Stand-in for the PBX host: the tables of the PBX database "asterisk" that the project's SQL and
-- the stand-in's handlers use, and nothing more. Loaded by .ci/run into a fresh database.

-- Accounts, their logins, persons, groups and group membership (call-event library, wrap-up time,
-- call board, common functions, daily assessment)
CREATE TABLE IF NOT EXISTS account (
    id integer PRIMARY KEY,
    accounttypeid integer NOT NULL,
    dnd boolean NOT NULL DEFAULT false
);
-- a user account's name, and whether it is active (1) or not (0)
ALTER TABLE account ADD COLUMN IF NOT EXISTS comment varchar(255);
ALTER TABLE account ADD COLUMN IF NOT EXISTS active integer NOT NULL DEFAULT 1;
CREATE TABLE IF NOT EXISTS accountlogin (
    id serial PRIMARY KEY,
    accountid integer NOT NULL,
    login varchar(255) NOT NULL,
    password varchar(255)
);
CREATE TABLE IF NOT EXISTS logicalgroup (
    id integer PRIMARY KEY,
    accountid integer NOT NULL,
    description varchar(255)
);
-- membership of an account in a group account: logged on (available) and call hunting position
CREATE TABLE IF NOT EXISTS account2parent (
    id serial PRIMARY KEY,
    accountid integer NOT NULL,
    parentid integer NOT NULL,
    loggedon boolean NOT NULL DEFAULT true,
    position integer NOT NULL DEFAULT 0
);
-- a group that is a queue
ALTER TABLE logicalgroup ADD COLUMN IF NOT EXISTS queue boolean NOT NULL DEFAULT false;
-- the phone numbers of an account, internal or external
CREATE TABLE IF NOT EXISTS phonenumber (
    id integer PRIMARY KEY,
    accountid integer NOT NULL,
    number varchar(64) NOT NULL,
    internal boolean NOT NULL DEFAULT false
);
-- forwards of a phone number: forwardcase Always, Busy or Timeout
CREATE TABLE IF NOT EXISTS forward (
    id serial PRIMARY KEY,
    phonenumberid integer NOT NULL,
    forwardcase varchar(16) NOT NULL,
    destination varchar(64),
    enabled boolean NOT NULL DEFAULT false
);
-- the module instances of the PBX
CREATE TABLE IF NOT EXISTS moduleinstance (
    id varchar(255) PRIMARY KEY,
    moduleid varchar(255) NOT NULL,
    name varchar(255),
    disabled boolean NOT NULL DEFAULT false
);
-- firewall rules (port or port range, per chain)
CREATE TABLE IF NOT EXISTS iptablesrule (
    id serial PRIMARY KEY,
    iptableschainid integer NOT NULL,
    protocoltype varchar(8) NOT NULL,
    startportnumber integer NOT NULL,
    endportnumber integer NOT NULL DEFAULT 0,
    target varchar(16) NOT NULL,
    clientip varchar(64) NOT NULL DEFAULT 'ALL'
);
-- the call summaries (times in epoch milliseconds)
CREATE TABLE IF NOT EXISTS cdrsummary (
    id serial PRIMARY KEY,
    callid varchar(255),
    cdraccountid integer,
    calledaccountid integer,
    callernumber varchar(255),
    callednumber varchar(255),
    callbacknumberextern boolean NOT NULL DEFAULT false,
    incoming boolean NOT NULL DEFAULT true,
    answered boolean NOT NULL DEFAULT false,
    serviceid integer,
    starttime bigint,
    ringingtime bigint,
    linktime bigint,
    callresulttime bigint,
    callresultcausedby integer,
    deleted boolean NOT NULL DEFAULT false
);
-- setupdoc: server settings of the PBX (nat.*, proxy.*, network.<interface>.dhcp, mail.*)
CREATE TABLE IF NOT EXISTS serverconfig (
    key varchar(255) PRIMARY KEY,
    value varchar(1024)
);
-- the data fields of persons and their values per person (custom fax caller id)
CREATE TABLE IF NOT EXISTS datadefault (
    id serial PRIMARY KEY,
    name varchar(255) NOT NULL,
    position integer NOT NULL DEFAULT 0,
    block integer NOT NULL DEFAULT 0,
    accounttypeid integer NOT NULL DEFAULT 0,
    callable integer NOT NULL DEFAULT 0
);
INSERT INTO datadefault (name) SELECT 'faxcallerid' WHERE NOT EXISTS (SELECT 1 FROM datadefault WHERE name = 'faxcallerid');
CREATE TABLE IF NOT EXISTS persondata (
    id serial PRIMARY KEY,
    personid integer NOT NULL,
    value varchar(1024),
    datadefaultid integer NOT NULL,
    grouping integer NOT NULL DEFAULT 0
);
-- the configured input values of the module instances, by input name (e.g. GUI_BENUTZER)
CREATE TABLE IF NOT EXISTS moduleinstancevalue (
    moduleinstanceid varchar(255) NOT NULL,
    name varchar(255) NOT NULL,
    value varchar(1024),
    PRIMARY KEY (moduleinstanceid, name)
);
