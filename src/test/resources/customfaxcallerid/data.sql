-- the example rows (ids 9101 on): a user with a fax caller id, one without, and other instances of the module
DELETE FROM persondata WHERE personid IN (9101, 9102);
DELETE FROM person WHERE id IN (9101, 9102);
DELETE FROM accountlogin WHERE accountid IN (9101, 9102);
DELETE FROM account WHERE id IN (9101, 9102);
DELETE FROM moduleinstancevalue WHERE moduleinstanceid LIKE 'test9-%';
DELETE FROM moduleinstance WHERE id LIKE 'test9-%';
INSERT INTO account (id, accounttypeid) VALUES (9101, 1), (9102, 1);
INSERT INTO accountlogin (accountid, login) VALUES (9101, 'nutzer9'), (9102, 'kennung9');
INSERT INTO person (id, accountid, firstname, familyname) VALUES (9101, 9101, 'Fax', 'Nutzer'), (9102, 9102, 'Ohne', 'Kennung');
INSERT INTO persondata (personid, value, datadefaultid, grouping)
    VALUES (9101, '0301111', 15, 2);
INSERT INTO moduleinstance (id, moduleid, name, disabled) VALUES
    ('test9-a', 'module-1', 'Fax 9101 alt', false), ('test9-b', 'module-1', 'Fax 9102', false),
    ('test9-c', 'module-1', 'Fax 9101 aus', true), ('test9-d', 'other-9', 'Anderes Modul', false);
INSERT INTO moduleinstancevalue (moduleinstanceid, name, value) VALUES
    ('test9-a', 'GUI_BENUTZER', '9101'), ('test9-b', 'GUI_BENUTZER', '9102'),
    ('test9-c', 'GUI_BENUTZER', '9101'), ('test9-d', 'GUI_BENUTZER', '9101');
