-- The call board web app's own tables (users, devices, app instances and their settings, agent
-- states, queue and agent history) and the survey codes it reads. The backup settings tables
-- are made by the app itself. Loaded after the PBX schema; every statement may run again.
CREATE TABLE IF NOT EXISTS cb2user (
    id uuid PRIMARY KEY,
    role uuid NOT NULL,
    mappedstarfacelogin varchar(255) NOT NULL
);
CREATE TABLE IF NOT EXISTS cb2userdevice (
    id uuid PRIMARY KEY,
    name varchar(255) NOT NULL
);
CREATE TABLE IF NOT EXISTS cb2appinstance (
    id uuid PRIMARY KEY,
    apptype uuid NOT NULL,
    userid uuid NOT NULL
);
CREATE TABLE IF NOT EXISTS cb2appuserdeviceconfig (
    id uuid PRIMARY KEY,
    appinstance uuid NOT NULL,
    userdevice uuid NOT NULL,
    keyname varchar(255) NOT NULL,
    configvalue text
);
CREATE TABLE IF NOT EXISTS cb2agentdeliberatestateentry (
    id uuid PRIMARY KEY,
    userid uuid NOT NULL,
    deliberatestate uuid NOT NULL,
    timestamp timestamp NOT NULL
);
CREATE TABLE IF NOT EXISTS cb2queuehistoryentry (
    id uuid PRIMARY KEY,
    starttime timestamp NOT NULL,
    queueid varchar(255) NOT NULL,
    callcount integer NOT NULL DEFAULT 0,
    summedwaitduration integer NOT NULL DEFAULT 0,
    summedabortedwaitduration integer NOT NULL DEFAULT 0,
    summedsucceededwaitduration integer NOT NULL DEFAULT 0,
    summedcallduration integer NOT NULL DEFAULT 0,
    interncount integer NOT NULL DEFAULT 0,
    failedcount integer NOT NULL DEFAULT 0,
    sla10count integer NOT NULL DEFAULT 0,
    sla20count integer NOT NULL DEFAULT 0,
    sla30count integer NOT NULL DEFAULT 0,
    sla40count integer NOT NULL DEFAULT 0,
    sla50count integer NOT NULL DEFAULT 0,
    sla60count integer NOT NULL DEFAULT 0,
    UNIQUE (queueid, starttime)
);
CREATE TABLE IF NOT EXISTS cb2agenthistoryentry (
    id uuid PRIMARY KEY,
    starttime timestamp NOT NULL,
    userid varchar(255) NOT NULL,
    queueid varchar(255) NOT NULL,
    callcount integer NOT NULL DEFAULT 0,
    summedwaitduration integer NOT NULL DEFAULT 0,
    summedabortedwaitduration integer NOT NULL DEFAULT 0,
    summedsucceededwaitduration integer NOT NULL DEFAULT 0,
    summedcallduration integer NOT NULL DEFAULT 0,
    interncount integer NOT NULL DEFAULT 0,
    failedcount integer NOT NULL DEFAULT 0,
    answeredcount integer NOT NULL DEFAULT 0,
    UNIQUE (queueid, userid, starttime)
);
-- survey answers of callers (written by the PBX's survey, only read here)
CREATE TABLE IF NOT EXISTS surveycodes (
    id serial PRIMARY KEY,
    answertime timestamp NOT NULL,
    callerno varchar(255),
    userlogin varchar(255),
    grouplogin varchar(255),
    answers varchar(255) NOT NULL DEFAULT ''
);
