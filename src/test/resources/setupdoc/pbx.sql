-- A small PBX for the setup documentation (ids from 10000 on); pbx-cleanup.sql removes it again.
INSERT INTO account (id, accounttypeid) VALUES (10001, 1), (10002, 1), (10010, 5);
INSERT INTO accountlogin (accountid, login) VALUES (10001, 'mmuster10'), (10002, 'eschmidt10'), (10010, 'vertrieb10');
INSERT INTO person (id, accountid, firstname, familyname) VALUES (10001, 10001, 'Max', 'Muster'), (10002, 10002, 'Eva', 'Schmidt');
INSERT INTO logicalgroup (id, accountid, description) VALUES (10010, 10010, 'Vertrieb');
INSERT INTO account2parent (accountid, parentid, loggedon, position) VALUES (10001, 10010, true, 1), (10002, 10010, false, 2);
-- Max has call waiting on
INSERT INTO persondata (personid, value, datadefaultid)
    SELECT 10001, '1', id FROM datadefault WHERE name = 'callwaitingindication' ORDER BY id LIMIT 1;
INSERT INTO v_account2phonenumbertelephone
    (telephonenumberid, accountid, groupaccountid, phonenumber, external, isprimary, displaynumber, countrycode, areacode) VALUES
    (10001, 10001, 0, '101', false, true, false, NULL, NULL),
    (10002, 10001, 0, '1234101', true, true, true, '49', '30'),
    (10003, 10001, 0, '102', false, false, false, NULL, NULL),
    (10004, 10002, 0, '201', false, true, false, NULL, NULL),
    (10005, 10010, 10010, '300', false, true, false, NULL, NULL),
    (10006, 10010, 10010, '301', false, false, false, NULL, NULL),
    (10007, 10001, 10010, '301', false, false, false, NULL, NULL);
INSERT INTO phone (id, name, accountid) VALUES (10001, 'Tischtelefon Muster', 10001), (10002, 'Softphone Muster', 10001);
INSERT INTO voicemailbox (id, name) VALUES (10001, 'Mailbox Muster');
INSERT INTO callforward (numberid, type, active, target, telephonenumberid, voicemailuserid) VALUES
    (10001, 'ALWAYS', true, 'CALLNUMBER', 10004, NULL),
    (10001, 'BUSY', true, 'VOICEMAILBOX', NULL, 10001),
    (10004, 'TIMEOUT', false, 'CALLNUMBER', 10001, NULL);
INSERT INTO wire (id, name, connectiontype, connectionstate, starfaceconnect) VALUES
    (10001, 'SIP-Trunk Muster', 'SIP', 'on', false),
    (10002, 'Connect Muster', 'SIP', 'off', true),
    (10003, 'ISDN Muster', 'ISDN', 'off', false);
INSERT INTO wirenumber (wireid, number) VALUES (10001, '0301234100'), (10001, '0301234101'), (10003, '0301234200');
INSERT INTO module (id, name, version) VALUES ('module-10001', 'Zeiterfassung', 3), ('module-10002', 'Altmodul', 0);
INSERT INTO moduleinstance (id, moduleid, name, disabled) VALUES
    ('instance-10001', 'module-10001', 'Zeiterfassung Vertrieb', false),
    ('instance-10002', 'module-10001', 'Zeiterfassung Technik', true),
    ('instance-10003', 'module-10002', 'Altmodul Test', false);
INSERT INTO serverconfig (key, value) VALUES
    ('nat.active', 'true'), ('nat.extip', '203.0.113.10'),
    ('proxy.http', 'true'), ('proxy.https', 'false'), ('proxy.address', 'proxy.example.com'), ('proxy.port', '3128'),
    ('proxy.auth', 'true'), ('proxy.username', 'proxyuser'), ('proxy.password', 'geheim'),
    ('mail.extern', 'true'), ('mail.sender', 'pbx@example.com'),
    ('mail.smtp.username', 'pbx'), ('mail.smtp.tls', 'true'), ('mail.smtp.auth', 'true')
    ON CONFLICT (key) DO UPDATE SET value = EXCLUDED.value;
UPDATE wireconfig SET value = 'Büro Süd' WHERE key = 'deposit';
-- the module the functions run in (module.name of the settings) stays out of the documentation
INSERT INTO module (id, name, version) VALUES ('module-10003', 'module', 1);
INSERT INTO moduleinstance (id, moduleid, name, disabled) VALUES ('instance-10004', 'module-10003', 'Dokumentation', false);
