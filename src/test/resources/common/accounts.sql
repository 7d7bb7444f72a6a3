-- Example rows for the common functions (README; ids 4100-4199): two users, a queue with both,
-- numbers with forwards, a firewall rule. The DELETE lines remove them again.
DELETE FROM forward WHERE phonenumberid BETWEEN 4100 AND 4199;
DELETE FROM phonenumber WHERE id BETWEEN 4100 AND 4199;
DELETE FROM accountlogin WHERE accountid BETWEEN 4100 AND 4199;
DELETE FROM person WHERE id BETWEEN 4100 AND 4199;
DELETE FROM account2parent WHERE parentid BETWEEN 4100 AND 4199;
DELETE FROM logicalgroup WHERE id BETWEEN 4100 AND 4199;
DELETE FROM account WHERE id BETWEEN 4100 AND 4199;
DELETE FROM iptablesrule WHERE startportnumber BETWEEN 4100 AND 4199;
INSERT INTO account (id, accounttypeid) VALUES (4101, 1), (4102, 1), (4110, 5);
INSERT INTO accountlogin (accountid, login) VALUES (4101, '4101'), (4102, '4102'), (4110, '4110');
INSERT INTO person (id, accountid, firstname, familyname) VALUES (4101, 4101, 'Clara', 'Conrad'), (4102, 4102, 'Dieter', 'Dorn');
INSERT INTO logicalgroup (id, accountid, description, queue) VALUES (4110, 4110, 'Hotline', true);
INSERT INTO account2parent (accountid, parentid, position) VALUES (4101, 4110, 1), (4102, 4110, 2);
INSERT INTO phonenumber (id, accountid, number, internal) VALUES
    (4101, 4101, '+49304101', false), (4102, 4101, '4101', true), (4103, 4102, '4102', true);
INSERT INTO forward (phonenumberid, forwardcase, destination, enabled) VALUES
    (4101, 'Always', '0170', false), (4101, 'Busy', '0171', false), (4102, 'Busy', '0171', false);
INSERT INTO iptablesrule (iptableschainid, protocoltype, startportnumber, target) VALUES (1, 'tcp', 4101, 'ACCEPT');
