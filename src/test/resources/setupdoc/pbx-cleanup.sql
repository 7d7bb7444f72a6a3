-- Removes what pbx.sql made.
DELETE FROM account WHERE id IN (10001, 10002, 10010);
DELETE FROM accountlogin WHERE accountid IN (10001, 10002, 10010);
DELETE FROM person WHERE id IN (10001, 10002);
DELETE FROM logicalgroup WHERE id = 10010;
DELETE FROM account2parent WHERE parentid = 10010;
DELETE FROM persondata WHERE personid IN (10001, 10002);
DELETE FROM v_account2phonenumbertelephone WHERE telephonenumberid BETWEEN 10001 AND 10007;
DELETE FROM phone WHERE id IN (10001, 10002);
DELETE FROM voicemailbox WHERE id = 10001;
DELETE FROM callforward WHERE numberid IN (10001, 10004);
DELETE FROM wirenumber WHERE wireid BETWEEN 10001 AND 10003;
DELETE FROM wire WHERE id BETWEEN 10001 AND 10003;
DELETE FROM moduleinstance WHERE id IN ('instance-10001', 'instance-10002', 'instance-10003', 'instance-10004', 'instance-10005', 'instance-10009');
DELETE FROM module WHERE id IN ('module-10001', 'module-10002', 'module-10003');
DELETE FROM serverconfig WHERE key IN ('nat.active', 'nat.extip', 'proxy.http', 'proxy.https', 'proxy.address',
    'proxy.port', 'proxy.auth', 'proxy.username', 'proxy.password', 'mail.extern', 'mail.sender',
    'mail.smtp.username', 'mail.smtp.tls', 'mail.smtp.auth');
UPDATE wireconfig SET value = '' WHERE key = 'deposit';
