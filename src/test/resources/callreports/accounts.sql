-- Accounts of the call report tests (ids from 41200 on): users 41201 (4601) and 41202 (4602), group
-- 41210 (4700) with both as members, queue 41211 (4710) with 41201 as agent.
DELETE FROM ocicdr WHERE account BETWEEN 41200 AND 41299;
DELETE FROM phonenumber WHERE id BETWEEN 41200 AND 41299;
DELETE FROM account2parent WHERE parentid BETWEEN 41200 AND 41299;
DELETE FROM logicalgroup WHERE id BETWEEN 41200 AND 41299;
DELETE FROM accountlogin WHERE accountid BETWEEN 41200 AND 41299;
DELETE FROM person WHERE id BETWEEN 41200 AND 41299;
DELETE FROM account WHERE id BETWEEN 41200 AND 41299;
INSERT INTO account (id, accounttypeid) VALUES (41201, 1), (41202, 1), (41210, 5), (41211, 5);
INSERT INTO accountlogin (accountid, login) VALUES (41201, 'anna4'), (41202, 'bernd4'), (41210, 'vertrieb4'), (41211, 'hotline4');
INSERT INTO person (id, accountid, firstname, familyname) VALUES (41201, 41201, 'Anna', 'Arndt'), (41202, 41202, 'Bernd', 'Bauer');
INSERT INTO logicalgroup (id, accountid, description, queue) VALUES (41210, 41210, 'Vertrieb', false), (41211, 41211, 'Hotline', true);
INSERT INTO account2parent (accountid, parentid) VALUES (41201, 41210), (41202, 41210), (41201, 41211);
INSERT INTO phonenumber (id, accountid, number, internal) VALUES (41201, 41201, '4601', true), (41202, 41202, '4602', true),
    (41210, 41210, '4700', true), (41211, 41211, '4710', true);
