-- Stand-in for the PBX host: the tables of the PBX database "asterisk" that the project's SQL and
-- the stand-in's handlers use, and nothing more. Loaded by .ci/run into a fresh database.

-- Appointment checker, call recording: accounts with DND, persons and their data (e-mail), groups
-- and their members, external numbers and their redirects, a user's status and status message
CREATE TABLE IF NOT EXISTS account (
    id integer PRIMARY KEY,
    accounttypeid integer NOT NULL,
    dnd boolean NOT NULL DEFAULT false
);
ALTER TABLE account ADD COLUMN IF NOT EXISTS status varchar(32);
ALTER TABLE account ADD COLUMN IF NOT EXISTS statusmessage varchar(255);
CREATE TABLE IF NOT EXISTS person (
    id integer PRIMARY KEY,
    accountid integer NOT NULL,
    firstname varchar(255),
    lastname varchar(255)
);
-- one value of a person's data; datadefaultid names its kind (1: e-mail address)
CREATE TABLE IF NOT EXISTS persondata (
    id serial PRIMARY KEY,
    personid integer NOT NULL,
    value varchar(1024),
    datadefaultid integer NOT NULL,
    grouping integer NOT NULL DEFAULT 0
);
CREATE TABLE IF NOT EXISTS logicalgroup (
    id integer PRIMARY KEY,
    accountid integer NOT NULL,
    description varchar(255)
);
CREATE TABLE IF NOT EXISTS account2parent (
    id serial PRIMARY KEY,
    accountid integer NOT NULL,
    parentid integer NOT NULL,
    loggedon boolean NOT NULL DEFAULT true,
    position integer NOT NULL DEFAULT 0
);
CREATE TABLE IF NOT EXISTS phonenumber (
    id integer PRIMARY KEY,
    accountid integer NOT NULL,
    number varchar(64) NOT NULL,
    internal boolean NOT NULL DEFAULT false
);
CREATE TABLE IF NOT EXISTS forward (
    id serial PRIMARY KEY,
    phonenumberid integer NOT NULL,
    forwardcase varchar(16) NOT NULL,
    destination varchar(64),
    enabled boolean NOT NULL DEFAULT false
);
