-- Accounts of the call-event tests (ids from 3000 on): users 3001 (3201) and 3002 (3202), group
-- 3010 (3300) with both as members, queue 3020 (3310) with 3001 as agent.
DELETE FROM phonenumber WHERE id BETWEEN 3000 AND 3999;
DELETE FROM account2parent WHERE accountid BETWEEN 3000 AND 3999;
DELETE FROM logicalgroup WHERE id BETWEEN 3000 AND 3999;
DELETE FROM accountlogin WHERE accountid BETWEEN 3000 AND 3999;
DELETE FROM person WHERE id BETWEEN 3000 AND 3999;
DELETE FROM account WHERE id BETWEEN 3000 AND 3999;
INSERT INTO account (id, accounttypeid) VALUES (3001, 1), (3002, 1), (3010, 5), (3020, 5);
INSERT INTO accountlogin (accountid, login) VALUES (3001, 'anna3'), (3002, 'bernd3'), (3010, 'vertrieb3'), (3020, 'hotline3');
INSERT INTO person (id, accountid, firstname, familyname) VALUES (3001, 3001, 'Anna', 'Arndt'), (3002, 3002, 'Bernd', 'Bauer');
INSERT INTO logicalgroup (id, accountid, description, queue) VALUES (3010, 3010, 'Vertrieb', false), (3020, 3020, 'Hotline', true);
INSERT INTO account2parent (accountid, parentid) VALUES (3001, 3010), (3002, 3010), (3001, 3020);
INSERT INTO phonenumber (id, accountid, number, internal) VALUES (3001, 3001, '3201', true), (3002, 3002, '3202', true),
    (3010, 3010, '3300', true), (3020, 3020, '3310', true);
