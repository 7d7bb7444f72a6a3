-- Call board test data (ids 6000-6999): two users in the queue "CB6000 Hotline", one of them also
-- in "CB6000 Technik", a third user in no group; two calls in the queue; three finished calls.
DELETE FROM account WHERE id BETWEEN 6000 AND 6999;
DELETE FROM accountlogin WHERE accountid BETWEEN 6000 AND 6999;
DELETE FROM person WHERE id BETWEEN 6000 AND 6999;
DELETE FROM logicalgroup WHERE id BETWEEN 6000 AND 6999;
DELETE FROM account2parent WHERE accountid BETWEEN 6000 AND 6999;
DELETE FROM queuecall WHERE queueaccountid BETWEEN 6000 AND 6999;
DELETE FROM cdrsummary WHERE id BETWEEN 6000 AND 6999;
DELETE FROM forward WHERE phonenumberid BETWEEN 6000 AND 6999;
DELETE FROM phonenumber WHERE id BETWEEN 6000 AND 6999;
DELETE FROM cb2user WHERE mappedstarfacelogin IN ('6001', '6002', '6003');
INSERT INTO account (id, accounttypeid, dnd) VALUES (6001, 1, false), (6002, 1, true), (6003, 1, false), (6100, 2, false), (6200, 2, false);
INSERT INTO accountlogin (accountid, login, password) VALUES (6001, '6001', 'geheim'), (6002, '6002', 'anders'), (6003, '6003', 'x'), (6100, '6100', NULL), (6200, '6200', NULL);
INSERT INTO person (id, accountid, firstname, lastname, familyname) VALUES (6001, 6001, 'Anna', 'Alt', 'Alt'), (6002, 6002, 'Bernd', 'Berg', 'Berg'), (6003, 6003, 'Carla', 'Cramer', 'Cramer');
INSERT INTO logicalgroup (id, accountid, description) VALUES (6100, 6100, 'CB6000 Hotline'), (6200, 6200, 'CB6000 Technik');
INSERT INTO account2parent (accountid, parentid, loggedon, position) VALUES (6001, 6100, true, 1), (6002, 6100, false, 2), (6001, 6200, false, 1);
INSERT INTO queuecall (callid, queueaccountid, callernumber, callername, starttime, position, state, agentaccountid) VALUES
    ('cb6000-1', 6100, '+4930111', 'Kunde Eins', 1700000000000, 1, 'waiting', NULL),
    ('cb6000-2', 6100, '+4930222', 'Kunde Zwei', 1700000001000, 2, 'connected', 6001);
-- answered by 6001 after 20 s, talked 60 s; lost after 45 s; internal, lost after 5 s
INSERT INTO cdrsummary (id, callid, cdraccountid, calledaccountid, callernumber, callednumber, callbacknumberextern, incoming, answered, starttime, linktime, callresulttime, callresultcausedby) VALUES
    (6001, 'cb6-a', 6100, 6100, '+4930111', '6100', true, true, true, 1700000100000, NULL, 1700000200000, 6001),
    (6002, 'cb6-a', 6001, 6100, '+4930111', '6100', true, true, true, 1700000100000, 1700000120000, 1700000180000, NULL),
    (6003, 'cb6-b', 6100, 6100, '+4930333', '6100', true, true, false, 1700000600000, NULL, 1700000645000, NULL),
    (6004, 'cb6-c', 6100, 6100, '6003', '6100', false, true, false, 1700000900000, NULL, 1700000905000, NULL);
-- the queue's numbers: the internal one has a forward Always (off), the external one none
INSERT INTO phonenumber (id, accountid, number, internal) VALUES (6100, 6100, '6100', true), (6101, 6100, '+4930600', false);
INSERT INTO forward (phonenumberid, forwardcase, destination, enabled) VALUES (6100, 'Always', '6001', false);
