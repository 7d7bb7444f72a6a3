CREATE DATABASE IF NOT EXISTS addressbook_contacts;
USE addressbook_contacts;
DROP TABLE IF EXISTS contacts;
CREATE TABLE contacts (
    id varchar(36) PRIMARY KEY,
    vorname varchar(100),
    nachname varchar(100),
    firma varchar(100),
    telefon varchar(50),
    mobil varchar(50),
    email varchar(100),
    geloescht_am datetime NULL
);
INSERT INTO contacts VALUES
    ('sql-1', 'Dora', 'Datenbank', 'Beispiel GmbH', '089 / 123 456', NULL, 'dora@example.com', NULL),
    ('sql-2', 'Emil', 'Ohnetelefon', NULL, NULL, NULL, 'emil@example.com', NULL),
    ('sql-3', 'Frida', 'Geloescht', NULL, '040 987654', NULL, NULL, '2026-01-01 00:00:00'),
    ('sql-4', 'Gustav', 'Mobil', NULL, NULL, '0049 160 1112223', 'gustav@example.com', NULL);
