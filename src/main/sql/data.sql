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

-- code is buildingcode*100 plus the product's place among its building's rows; Cost lists the
-- crops (C) and products (P) it takes as "type#_id#count" separated by ";"; times are minutes.
CREATE TABLE products (_id INTEGER PRIMARY KEY, code INTEGER, buildingcode INTEGER, Cost TEXT, price INTEGER, maxprice INTEGER, XP INTEGER, Time INTEGER, Time_1 INTEGER, Time_2 INTEGER, Time_3 INTEGER);
INSERT INTO products VALUES
 (1, 101, 1, 'C#1#3', 21, 75, 3, 5, 4, 4, 3),
 (2, 102, 1, 'C#2#2;P#6#1', 72, 259, 8, 30, 26, 24, 22),
 (3, 103, 1, 'C#1#2;P#7#1', 104, 374, 10, 60, 51, 48, 45),
 (4, 201, 2, 'C#1#2;C#2#1', 7, 25, 1, 5, 4, 4, 3),
 (5, 202, 2, 'C#4#2;C#2#1', 14, 50, 2, 10, 8, 8, 7),
 (6, 301, 3, 'C#5#1', 32, 115, 4, 20, 17, 16, 15),
 (7, 302, 3, 'C#5#2', 50, 180, 6, 40, 34, 32, 30),
 (8, 401, 4, 'C#2#2', 32, 115, 4, 30, 26, 24, 22),
 (9, 402, 4, 'C#2#2;P#6#1', 82, 295, 9, 120, 102, 96, 90);
