-- Stand-in for the PBX host: the tables of the PBX database "asterisk" that the project's SQL and
-- the stand-in's handlers use, and nothing more. Loaded by .ci/run into a fresh database.

-- Accounts, their logins, persons, groups and group membership (call-event library, wrap-up time,
-- call board, common functions)
CREATE TABLE IF NOT EXISTS account (
    id integer PRIMARY KEY,
    accounttypeid integer NOT NULL,
    dnd boolean NOT NULL DEFAULT false
);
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
-- setupdoc: server settings of the PBX (nat.*, proxy.*, network.<interface>.dhcp, mail.*)
CREATE TABLE IF NOT EXISTS serverconfig (
    key varchar(255) PRIMARY KEY,
    value varchar(1024)
);

-- persons of user accounts
CREATE TABLE IF NOT EXISTS person (
    id integer PRIMARY KEY,
    accountid integer NOT NULL,
    firstname varchar(255),
    lastname varchar(255)
);

-- person data fields (datadefault) and a person's values of them (persondata)
CREATE TABLE IF NOT EXISTS datadefault (
    id serial PRIMARY KEY,
    name varchar(255) NOT NULL,
    position integer NOT NULL DEFAULT 0,
    block integer NOT NULL DEFAULT 0,
    accounttypeid integer NOT NULL DEFAULT 0,
    callable integer NOT NULL DEFAULT 0
);
CREATE TABLE IF NOT EXISTS persondata (
    id serial PRIMARY KEY,
    personid integer NOT NULL,
    value varchar(1024),
    datadefaultid integer NOT NULL,
    grouping integer NOT NULL DEFAULT 0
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
