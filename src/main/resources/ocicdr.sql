-- call reports: one row per finished call of a recorded user (with the group or queue it came through)
CREATE TABLE IF NOT EXISTS ocicdr (
    id serial PRIMARY KEY,
    account bigint NOT NULL,
    groupaccount bigint,
    callid uuid NOT NULL,
    incoming boolean NOT NULL,
    caller varchar(255),
    dialed varchar(255),
    answeredby varchar(255),
    starttime bigint NOT NULL,
    connecttime bigint,
    hanguptime bigint NOT NULL,
    moduleid uuid,
    instanceid uuid
);
