-- The catalog database, built into the asset data.yzt.

-- code is the crop's place in R.string.CropsName; prices are coins, Time is minutes.
CREATE TABLE crops (_id INTEGER PRIMARY KEY, code INTEGER, price INTEGER, maxprice INTEGER, XP INTEGER, Time INTEGER);
INSERT INTO crops VALUES
 (1, 1, 3, 10, 1, 2),
 (2, 2, 7, 21, 1, 5),
 (3, 3, 7, 21, 2, 10),
 (4, 4, 10, 36, 2, 20),
 (5, 5, 14, 50, 3, 30),
 (6, 6, 25, 90, 4, 120),
 (7, 7, 32, 115, 6, 180);

-- Voucher costs by colour, XP and the hours an animal takes to produce.
CREATE TABLE animal (Code INTEGER PRIMARY KEY, Green INTEGER, Blue INTEGER, Gold INTEGER, Purple INTEGER, XP INTEGER, Hour INTEGER);
INSERT INTO animal VALUES
 (5, 0, 0, 0, 0, 5, 1),
 (6, 2, 1, 0, 0, 10, 2),
 (7, 3, 1, 0, 1, 12, 4),
 (8, 4, 2, 0, 0, 14, 3),
 (9, 0, 3, 1, 0, 16, 6),
 (10, 5, 0, 1, 1, 18, 8),
 (11, 0, 2, 2, 0, 20, 5),
 (12, 6, 2, 1, 0, 22, 10),
 (13, 0, 0, 3, 1, 24, 12),
 (14, 8, 4, 0, 2, 26, 7),
 (15, 0, 5, 2, 1, 28, 9),
 (16, 10, 0, 0, 3, 30, 16),
 (17, 4, 4, 4, 0, 32, 20),
 (18, 12, 6, 2, 2, 34, 24),
 (19, 0, 8, 3, 3, 36, 14);
