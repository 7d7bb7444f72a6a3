-- Call board web app test data (ids 7000-7999): the queue "Callboard Hotline" (group 7100) with the
-- agent Lena Licht (7001, logged in) and the supervisor Sven Sauer (7002, logged off); two callers
-- waiting; three finished calls a few minutes after today's midnight; two survey answers.
DELETE FROM cb2appuserdeviceconfig WHERE appinstance IN (SELECT ai.id FROM cb2appinstance ai JOIN cb2user u ON u.id = ai.userid WHERE u.mappedstarfacelogin IN ('7001', '7002'));
DELETE FROM cb2appinstance WHERE userid IN (SELECT id FROM cb2user WHERE mappedstarfacelogin IN ('7001', '7002'));
DELETE FROM cb2agentdeliberatestateentry WHERE userid IN (SELECT id FROM cb2user WHERE mappedstarfacelogin IN ('7001', '7002'));
DELETE FROM cb2user WHERE mappedstarfacelogin IN ('7001', '7002');
DELETE FROM cb2queuehistoryentry WHERE queueid = '7100';
DELETE FROM cb2agenthistoryentry WHERE queueid IN ('7100', '0000-7001', '0000-7002');
DELETE FROM surveycodes WHERE grouplogin = '7100';
DELETE FROM account WHERE id BETWEEN 7000 AND 7999;
DELETE FROM accountlogin WHERE accountid BETWEEN 7000 AND 7999;
DELETE FROM person WHERE id BETWEEN 7000 AND 7999;
DELETE FROM logicalgroup WHERE id BETWEEN 7000 AND 7999;
DELETE FROM account2parent WHERE accountid BETWEEN 7000 AND 7999;
DELETE FROM queuecall WHERE queueaccountid BETWEEN 7000 AND 7999;
DELETE FROM cdrsummary WHERE id BETWEEN 7000 AND 7999;
INSERT INTO account (id, accounttypeid, dnd) VALUES (7001, 1, false), (7002, 1, false), (7100, 2, false);
INSERT INTO accountlogin (accountid, login, password) VALUES (7001, '7001', 'geheim7'), (7002, '7002', 'chef7'), (7100, '7100', NULL);
INSERT INTO person (id, accountid, firstname, lastname, familyname) VALUES (7001, 7001, 'Lena', 'Licht', 'Licht'), (7002, 7002, 'Sven', 'Sauer', 'Sauer');
INSERT INTO logicalgroup (id, accountid, description) VALUES (7100, 7100, 'Callboard Hotline');
INSERT INTO account2parent (accountid, parentid, loggedon, position) VALUES (7001, 7100, true, 1), (7002, 7100, false, 2);
INSERT INTO queuecall (callid, queueaccountid, callernumber, callername, starttime, position, state, agentaccountid) VALUES
    ('cb7000-1', 7100, '+4930711', 'Kunde Eins', (extract(epoch FROM now()) * 1000)::bigint - 60000, 1, 'waiting', NULL),
    ('cb7000-2', 7100, '+4930722', 'Kunde Zwei', (extract(epoch FROM now()) * 1000)::bigint - 30000, 2, 'waiting', NULL);
-- from 00:01 on: answered by 7001 after 20 s, talked 60 s; lost after 45 s; internal, lost after 5 s
INSERT INTO cdrsummary (id, callid, cdraccountid, calledaccountid, callernumber, callednumber, callbacknumberextern, incoming, answered, starttime, linktime, callresulttime, callresultcausedby)
SELECT 7000 + n, callid, cdraccountid, 7100, callernumber, '7100', extern, true, answered, day + s * 1000, day + l * 1000, day + r * 1000, causedby
FROM (SELECT (extract(epoch FROM date_trunc('day', now())) * 1000)::bigint AS day) d,
     (VALUES (1, 'cb7-a', 7100, '+4930711', true, true, 60, NULL, 160, 7001),
             (2, 'cb7-a', 7001, '+4930711', true, true, 60, 80, 140, NULL),
             (3, 'cb7-b', 7100, '+4930733', true, false, 120, NULL, 165, NULL),
             (4, 'cb7-c', 7100, '7002', false, false, 180, NULL, 185, NULL))
     AS c (n, callid, cdraccountid, callernumber, extern, answered, s, l, r, causedby);
INSERT INTO cb2user (id, role, mappedstarfacelogin) VALUES
    (uuid_generate_v4(), '7331a80d-7ac0-40f5-aff4-e2b89f83e384', '7001'),
    (uuid_generate_v4(), '723e6865-0464-46b7-a0a4-262308fce4f1', '7002');
INSERT INTO surveycodes (answertime, callerno, userlogin, grouplogin, answers) VALUES
    (date_trunc('day', now()) + interval '10 minutes', '+4930711', '7001', '7100', '132'),
    (date_trunc('day', now()) + interval '20 minutes', '+4930733', '7001', '7100', '');
