-- the example rows (ids 9001 on): a user and a group account with logins, today's and other calls
DELETE FROM cdrsummary WHERE cdraccountid IN (9001, 9002, 9003);
DELETE FROM accountlogin WHERE accountid IN (9001, 9002, 9003);
DELETE FROM person WHERE id IN (9001, 9003);
DELETE FROM logicalgroup WHERE id = 9002;
DELETE FROM account WHERE id IN (9001, 9002, 9003);
INSERT INTO account (id, accounttypeid, comment, active) VALUES
    (9001, 1, 'Anna Test', 1), (9002, 5, NULL, 1), (9003, 1, 'Alt Nutzer', 0);
INSERT INTO accountlogin (accountid, login) VALUES (9001, 'anna9'), (9002, 'vertrieb9'), (9003, 'alt9');
INSERT INTO person (id, accountid, firstname, familyname) VALUES (9001, 9001, 'Anna', 'Test'), (9003, 9003, 'Alt', 'Nutzer');
INSERT INTO logicalgroup (id, accountid, description) VALUES (9002, 9002, 'Vertrieb9');
INSERT INTO cdrsummary (cdraccountid, callbacknumberextern, incoming, answered, starttime, linktime, callresulttime)
SELECT a, ext, inc, ans, t, t + 1000, t + 1000 + secs * 1000
FROM (VALUES
    (9001, true, false, true, 0, 120),   -- external outgoing
    (9001, true, false, true, 0, 30),    -- external outgoing
    (9001, false, true, true, 0, 45),    -- internal incoming
    (9001, true, true, false, 0, 500),   -- not answered
    (9001, true, true, true, -1, 700),   -- yesterday
    (9002, true, true, true, 0, 60),     -- group, external incoming
    (9003, true, true, true, 0, 90)      -- inactive account
) AS c(a, ext, inc, ans, day, secs),
LATERAL (SELECT (EXTRACT(EPOCH FROM CURRENT_DATE + day) * 1000 + 3600000)::bigint AS t) AS s;
