-- Accounts of the call recording example (ids 8900 on): user 8901 (number 8901) and an address book
-- entry for the caller +49 30 1234567 (Karl Kunde, Beispiel GmbH).
DELETE FROM persondata WHERE personid IN (8901, 8902);
DELETE FROM person WHERE id IN (8901, 8902);
DELETE FROM phonenumber WHERE id = 8901;
DELETE FROM accountlogin WHERE accountid = 8901;
DELETE FROM account WHERE id = 8901;
INSERT INTO account (id, accounttypeid) VALUES (8901, 1);
INSERT INTO accountlogin (accountid, login) VALUES (8901, 'rita8');
INSERT INTO person (id, accountid, firstname, familyname) VALUES (8901, 8901, 'Rita', 'Rauch');
INSERT INTO phonenumber (id, accountid, number, internal) VALUES (8901, 8901, '8901', true);
INSERT INTO person (id, accountid, firstname, familyname, folder) VALUES (8902, 0, 'Karl', 'Kunde', 0);
INSERT INTO persondata (personid, datadefaultid, value) SELECT 8902, id, '030 1234567' FROM datadefault WHERE name = 'phone' ORDER BY id LIMIT 1;
INSERT INTO persondata (personid, datadefaultid, value) SELECT 8902, id, 'Beispiel GmbH' FROM datadefault WHERE name = 'company' ORDER BY id LIMIT 1;
