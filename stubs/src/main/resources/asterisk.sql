-- Stand-in for the PBX host: the tables of the PBX database "asterisk" that the project's SQL and
-- the stand-in's handlers use, and nothing more. Loaded by .ci/run into a fresh database.

-- Accounts, their logins and groups (daily assessment); comment is a user account's name, active 1 or 0
CREATE TABLE IF NOT EXISTS account (
    id integer PRIMARY KEY,
    accounttypeid integer NOT NULL,
    dnd boolean NOT NULL DEFAULT false
);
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
-- the PBX's setup values (e.g. lang)
CREATE TABLE IF NOT EXISTS serverconfig (
    key varchar(255) PRIMARY KEY,
    value varchar(1024)
);
