-- Accounts of the appointment checker example (ids 8910 on): users 8911 (Anna) and 8912 (Bert) in
-- group 8920; Bert's external number has an 'always' redirect to his mobile.
DELETE FROM forward WHERE phonenumberid = 8912;
DELETE FROM phonenumber WHERE id = 8912;
DELETE FROM account2parent WHERE parentid = 8920;
DELETE FROM logicalgroup WHERE id = 8920;
DELETE FROM persondata WHERE personid IN (8911, 8912);
DELETE FROM person WHERE id IN (8911, 8912);
DELETE FROM accountlogin WHERE accountid IN (8911, 8912, 8920);
DELETE FROM account WHERE id IN (8911, 8912, 8920);
INSERT INTO account (id, accounttypeid) VALUES (8911, 1), (8912, 1), (8920, 5);
INSERT INTO accountlogin (accountid, login) VALUES (8911, 'anna8'), (8912, 'bert8'), (8920, 'termine8');
INSERT INTO person (id, accountid, firstname, familyname) VALUES (8911, 8911, 'Anna', 'Termin'), (8912, 8912, 'Bert', 'Termin');
INSERT INTO persondata (personid, datadefaultid, value) VALUES (8911, 12, 'anna@example.com'), (8912, 12, 'bert@example.com');
INSERT INTO logicalgroup (id, accountid, description) VALUES (8920, 8920, 'Termine');
INSERT INTO account2parent (accountid, parentid) VALUES (8911, 8920), (8912, 8920);
INSERT INTO phonenumber (id, accountid, number) VALUES (8912, 8912, '+4930891200');
INSERT INTO forward (phonenumberid, forwardcase, destination) VALUES (8912, 'Always', '0171');
