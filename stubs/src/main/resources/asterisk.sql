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
