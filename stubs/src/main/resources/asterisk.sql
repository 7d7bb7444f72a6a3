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
CREATE TABLE IF NOT EXISTS person (
    id integer PRIMARY KEY,
    accountid integer NOT NULL,
    firstname varchar(255),
    lastname varchar(255)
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
-- the calls now in a queue (group account): waiting, ringing at or connected to an agent
CREATE TABLE IF NOT EXISTS queuecall (
    callid varchar(255) PRIMARY KEY,
    queueaccountid integer NOT NULL,
    callernumber varchar(255),
    callername varchar(255),
    starttime bigint NOT NULL,
    position integer NOT NULL DEFAULT 0,
    state varchar(32) NOT NULL,
    agentaccountid integer
);
-- call detail records, one row per account taking part in a call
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
-- users of the call board web app
CREATE EXTENSION IF NOT EXISTS "uuid-ossp";
CREATE TABLE IF NOT EXISTS cb2user (
    id uuid PRIMARY KEY,
    role uuid NOT NULL,
    mappedstarfacelogin varchar(255) NOT NULL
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
-- setupdoc: server settings of the PBX (nat.*, proxy.*, network.<interface>.dhcp, mail.*)
CREATE TABLE IF NOT EXISTS serverconfig (
    key varchar(255) PRIMARY KEY,
    value varchar(1024)
);
-- addressbookconnector: the address book (person, persondata, personacl, datadefault), group members
-- (account2parent, logicalgroup, logicalgroupagentsetting), accounts and the general settings.
-- Appointment checker: persons and their data (e-mail), a user's status and status message
CREATE SEQUENCE IF NOT EXISTS person_id_seq START 5000000;
ALTER TABLE person ALTER COLUMN id SET DEFAULT nextval('person_id_seq');
ALTER TABLE person ALTER COLUMN accountid SET DEFAULT 0;
ALTER TABLE person ADD COLUMN IF NOT EXISTS familyname varchar(255);
ALTER TABLE person ADD COLUMN IF NOT EXISTS folder integer NOT NULL DEFAULT 0;
ALTER TABLE person ADD COLUMN IF NOT EXISTS uuid varchar(64);
-- the data fields of persons and their values per person (custom fax caller id)
CREATE TABLE IF NOT EXISTS datadefault (
    id serial PRIMARY KEY,
    name varchar(255) NOT NULL,
    position integer NOT NULL DEFAULT 0,
    block integer NOT NULL DEFAULT 0,
    accounttypeid integer NOT NULL DEFAULT 0,
    callable integer NOT NULL DEFAULT 0
);
-- one value of a person's data; datadefaultid names its kind (12: e-mail address)
CREATE TABLE IF NOT EXISTS persondata (
    id serial PRIMARY KEY,
    personid integer NOT NULL,
    value varchar(1024),
    datadefaultid integer NOT NULL,
    grouping integer NOT NULL DEFAULT 0
);
CREATE TABLE IF NOT EXISTS personacl (
    personid integer NOT NULL,
    acaccountid integer NOT NULL
);
-- persondata and personacl rows go with their person
CREATE OR REPLACE FUNCTION person_delete_details() RETURNS trigger AS $$
BEGIN
    DELETE FROM persondata WHERE personid = OLD.id;
    DELETE FROM personacl WHERE personid = OLD.id;
    RETURN OLD;
END;
$$ LANGUAGE plpgsql;
CREATE OR REPLACE TRIGGER person_delete_details AFTER DELETE ON person
    FOR EACH ROW EXECUTE FUNCTION person_delete_details();
CREATE TABLE IF NOT EXISTS logicalgroupagentsetting (
    id serial PRIMARY KEY,
    account2parentid integer NOT NULL,
    logicalgroupagentsettingtypeid integer NOT NULL,
    value varchar(255)
);
CREATE TABLE IF NOT EXISTS configgeneral (
    key varchar(255) PRIMARY KEY,
    value varchar(1024)
);
INSERT INTO configgeneral (key, value) VALUES ('CountryAreaCode', '49') ON CONFLICT (key) DO NOTHING;
-- the standard person data fields, with fixed ids (CATConnectorPGSQL.DataDefault names some of them)
INSERT INTO datadefault (id, name, position, block, accounttypeid, callable)
SELECT n.position, n.name, n.position, 1, 0, n.callable
FROM (VALUES ('company', 1, 0), ('street', 2, 0), ('postcode', 3, 0), ('city', 4, 0), ('state', 5, 0),
             ('country', 6, 0), ('phone', 7, 1), ('phone2', 8, 1), ('homephone', 9, 1), ('mobile', 10, 1),
             ('fax', 11, 1), ('email', 12, 0), ('url', 13, 0), ('callwaitingindication', 14, 0),
             ('faxcallerid', 15, 0))
     AS n(name, position, callable)
WHERE NOT EXISTS (SELECT 1 FROM datadefault d WHERE d.name = n.name OR d.id = n.position);
SELECT setval('datadefault_id_seq', GREATEST(1000, (SELECT max(id) FROM datadefault)));
ALTER TABLE account ADD COLUMN IF NOT EXISTS status varchar(32);
ALTER TABLE account ADD COLUMN IF NOT EXISTS statusmessage varchar(255);
-- the configured input values of the module instances, by input name (e.g. GUI_BENUTZER)
CREATE TABLE IF NOT EXISTS moduleinstancevalue (
    moduleinstanceid varchar(255) NOT NULL,
    name varchar(255) NOT NULL,
    value varchar(1024),
    PRIMARY KEY (moduleinstanceid, name)
);

-- setupdoc: the telephone numbers of accounts; groupaccountid is the group a number belongs to
-- (0: none); isprimary marks the primary internal/external number, displaynumber the signalled one
CREATE TABLE IF NOT EXISTS v_account2phonenumbertelephone (
    telephonenumberid integer NOT NULL,
    accountid integer NOT NULL,
    groupaccountid integer NOT NULL DEFAULT 0,
    phonenumber varchar(64) NOT NULL,
    external boolean NOT NULL DEFAULT false,
    isprimary boolean NOT NULL DEFAULT false,
    displaynumber boolean NOT NULL DEFAULT false,
    countrycode varchar(8),
    areacode varchar(8)
);
-- setupdoc: phones (devices) and the user account each is assigned to
CREATE TABLE IF NOT EXISTS phone (
    id integer PRIMARY KEY,
    name varchar(255) NOT NULL,
    accountid integer
);
-- setupdoc: call forwards of a telephone number (type ALWAYS, BUSY, TIMEOUT; target CALLNUMBER
-- with telephonenumberid, or VOICEMAILBOX with voicemailuserid)
CREATE TABLE IF NOT EXISTS callforward (
    id serial PRIMARY KEY,
    numberid integer NOT NULL,
    type varchar(16) NOT NULL,
    active boolean NOT NULL DEFAULT false,
    target varchar(16) NOT NULL,
    telephonenumberid integer,
    voicemailuserid integer
);
CREATE TABLE IF NOT EXISTS voicemailbox (
    id integer PRIMARY KEY,
    name varchar(255) NOT NULL
);
-- setupdoc: lines (wires) and their numbers
CREATE TABLE IF NOT EXISTS wire (
    id integer PRIMARY KEY,
    name varchar(255) NOT NULL,
    connectiontype varchar(64),
    connectionstate varchar(16) NOT NULL DEFAULT 'off',
    starfaceconnect boolean NOT NULL DEFAULT false
);
CREATE TABLE IF NOT EXISTS wirenumber (
    wireid integer NOT NULL,
    number varchar(64) NOT NULL
);
-- setupdoc: line settings of the PBX, key and value, with its deposit row
CREATE TABLE IF NOT EXISTS wireconfig (
    key varchar(255) PRIMARY KEY,
    value varchar(1024)
);
INSERT INTO wireconfig (key, value) VALUES ('deposit', '') ON CONFLICT (key) DO NOTHING;
-- setupdoc: installed modules (their instances: moduleinstance)
CREATE TABLE IF NOT EXISTS module (
    id varchar(255) PRIMARY KEY,
    name varchar(255) NOT NULL,
    version bigint NOT NULL DEFAULT 0
);
