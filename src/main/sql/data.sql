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

-- The items of the Assets screen. other: what the once-only buildings (columns 3, 4, 5 and 7)
-- cost in coins, build minutes and diamonds.
CREATE TABLE other (Code INTEGER PRIMARY KEY, Price INTEGER, BuildingTime INTEGER, Diamond INTEGER);
INSERT INTO other VALUES (3, 1000, 60, 5), (4, 2500, 180, 10), (5, 5000, 480, 20), (7, 12000, 1440, 40);

-- production: the diamonds and minutes of each star level, and the coins, build minutes and
-- diamonds of n buildings of a kind.
CREATE TABLE production (
 Code INTEGER PRIMARY KEY, LevelDiamond_1 INTEGER, LevelDiamond_2 INTEGER, LevelDiamond_3 INTEGER,
 LevelTime_1 INTEGER, LevelTime_2 INTEGER, LevelTime_3 INTEGER, Price_1 INTEGER, Price_2 INTEGER,
 Price_3 INTEGER, Building_1 INTEGER, Building_2 INTEGER, Building_3 INTEGER, Diamond_1 INTEGER,
 Diamond_2 INTEGER, Diamond_3 INTEGER);
WITH RECURSIVE c(n) AS (SELECT 1 UNION ALL SELECT n + 1 FROM c WHERE n < 25)
INSERT INTO production SELECT n, 0, 3 * n, 6 * n, 0, 60 * n, 120 * n, 100 * n, 300 * n, 600 * n,
 30 * n, 60 * n, 90 * n, n, 2 * n, 3 * n FROM c;

CREATE TABLE animalhouse (Code INTEGER PRIMARY KEY, Price INTEGER);
WITH RECURSIVE c(n) AS (SELECT 1 UNION ALL SELECT n + 1 FROM c WHERE n < 9)
INSERT INTO animalhouse SELECT n, 100 * n FROM c;

-- decoration: one in three is bought with coins, the next with vouchers, the next with diamonds.
CREATE TABLE decoration (_id INTEGER PRIMARY KEY, Green INTEGER, Blue INTEGER, Gold INTEGER, Purple INTEGER, Coin INTEGER, Diamond INTEGER);
WITH RECURSIVE c(n) AS (SELECT 1 UNION ALL SELECT n + 1 FROM c WHERE n < 76)
INSERT INTO decoration SELECT n, (n % 3 = 2) * 2, n % 3 = 2, 0, n % 6 = 5, (n % 3 = 1) * 50 * n, (n % 3 = 0) * n FROM c;

-- Town-hall limits: row _id is the town-hall level, column _n the n-th item of the category, and
-- each cell "prefix#number#limit" says how many of that item the level allows.
CREATE TABLE th_other (
 _id INTEGER PRIMARY KEY, _1 TEXT, _2 TEXT, _3 TEXT, _4 TEXT, _5 TEXT, _6 TEXT, _7 TEXT);
WITH RECURSIVE lv(n) AS (SELECT 1 UNION ALL SELECT n + 1 FROM lv WHERE n < 29)
INSERT INTO th_other SELECT n,
 'other#1#1', 'other#2#1', 'other#3#1', 'other#4#1', 'other#5#1', 'other#6#1', 'other#7#1'
 FROM lv;
CREATE TABLE th_production (
 _id INTEGER PRIMARY KEY, _1 TEXT, _2 TEXT, _3 TEXT, _4 TEXT, _5 TEXT, _6 TEXT, _7 TEXT, _8 TEXT,
 _9 TEXT, _10 TEXT, _11 TEXT, _12 TEXT, _13 TEXT, _14 TEXT, _15 TEXT, _16 TEXT, _17 TEXT, _18 TEXT,
 _19 TEXT, _20 TEXT, _21 TEXT, _22 TEXT, _23 TEXT, _24 TEXT, _25 TEXT);
WITH RECURSIVE lv(n) AS (SELECT 1 UNION ALL SELECT n + 1 FROM lv WHERE n < 64)
INSERT INTO th_production SELECT n,
 'production#1#' || (1 + n / 30), 'production#2#' || (1 + n / 30), 'production#3#' || (1 + n / 30),
 'production#4#' || (1 + n / 30), 'production#5#' || (1 + n / 30), 'production#6#' || (1 + n / 30),
 'production#7#' || (1 + n / 30), 'production#8#' || (1 + n / 30), 'production#9#' || (1 + n / 30),
 'production#10#' || (1 + n / 30), 'production#11#' || (1 + n / 30),
 'production#12#' || (1 + n / 30), 'production#13#' || (1 + n / 30),
 'production#14#' || (1 + n / 30), 'production#15#' || (1 + n / 30),
 'production#16#' || (1 + n / 30), 'production#17#' || (1 + n / 30),
 'production#18#' || (1 + n / 30), 'production#19#' || (1 + n / 30),
 'production#20#' || (1 + n / 30), 'production#21#' || (1 + n / 30),
 'production#22#' || (1 + n / 30), 'production#23#' || (1 + n / 30),
 'production#24#' || (1 + n / 30), 'production#25#' || (1 + n / 30)
 FROM lv;
CREATE TABLE th_animalhouse (
 _id INTEGER PRIMARY KEY, _1 TEXT, _2 TEXT, _3 TEXT, _4 TEXT, _5 TEXT, _6 TEXT, _7 TEXT, _8 TEXT,
 _9 TEXT);
WITH RECURSIVE lv(n) AS (SELECT 1 UNION ALL SELECT n + 1 FROM lv WHERE n < 50)
INSERT INTO th_animalhouse SELECT n,
 'animalhouse#1#' || (1 + n / 10), 'animalhouse#2#' || (1 + n / 10),
 'animalhouse#3#' || (1 + n / 10), 'animalhouse#4#' || (1 + n / 10),
 'animalhouse#5#' || (1 + n / 10), 'animalhouse#6#' || (1 + n / 10),
 'animalhouse#7#' || (1 + n / 10), 'animalhouse#8#' || (1 + n / 10),
 'animalhouse#9#' || (1 + n / 10)
 FROM lv;
CREATE TABLE th_animal (
 _id INTEGER PRIMARY KEY, _1 TEXT, _2 TEXT, _3 TEXT, _4 TEXT, _5 TEXT, _6 TEXT, _7 TEXT, _8 TEXT,
 _9 TEXT, _10 TEXT, _11 TEXT, _12 TEXT, _13 TEXT, _14 TEXT, _15 TEXT, _16 TEXT, _17 TEXT, _18 TEXT);
WITH RECURSIVE lv(n) AS (SELECT 1 UNION ALL SELECT n + 1 FROM lv WHERE n < 55)
INSERT INTO th_animal SELECT n,
 'animal#1#' || (5 + n / 5), 'animal#2#' || (5 + n / 5), 'animal#3#' || (5 + n / 5),
 'animal#4#' || (5 + n / 5), 'animal#6#' || (5 + n / 5), 'animal#9#' || (5 + n / 5),
 'animal#7#' || (5 + n / 5), 'animal#10#' || (5 + n / 5), 'animal#12#' || (5 + n / 5),
 'animal#8#' || (5 + n / 5), 'animal#11#' || (5 + n / 5), 'animal#5#' || (5 + n / 5),
 'animal#13#' || (5 + n / 5), 'animal#14#' || (5 + n / 5), 'animal#15#' || (5 + n / 5),
 'animal#16#' || (5 + n / 5), 'animal#17#' || (5 + n / 5), 'animal#18#' || (5 + n / 5)
 FROM lv;
CREATE TABLE th_decoration (
 _id INTEGER PRIMARY KEY, _1 TEXT, _2 TEXT, _3 TEXT, _4 TEXT, _5 TEXT, _6 TEXT, _7 TEXT, _8 TEXT,
 _9 TEXT, _10 TEXT, _11 TEXT, _12 TEXT, _13 TEXT, _14 TEXT, _15 TEXT, _16 TEXT, _17 TEXT, _18 TEXT,
 _19 TEXT, _20 TEXT, _21 TEXT, _22 TEXT, _23 TEXT, _24 TEXT, _25 TEXT, _26 TEXT, _27 TEXT, _28 TEXT,
 _29 TEXT, _30 TEXT, _31 TEXT, _32 TEXT, _33 TEXT, _34 TEXT, _35 TEXT, _36 TEXT, _37 TEXT, _38 TEXT,
 _39 TEXT, _40 TEXT, _41 TEXT, _42 TEXT, _43 TEXT, _44 TEXT, _45 TEXT, _46 TEXT, _47 TEXT, _48 TEXT,
 _49 TEXT, _50 TEXT, _51 TEXT, _52 TEXT, _53 TEXT, _54 TEXT, _55 TEXT, _56 TEXT, _57 TEXT, _58 TEXT,
 _59 TEXT, _60 TEXT, _61 TEXT, _62 TEXT, _63 TEXT, _64 TEXT, _65 TEXT, _66 TEXT, _67 TEXT, _68 TEXT,
 _69 TEXT, _70 TEXT, _71 TEXT, _72 TEXT, _73 TEXT, _74 TEXT, _75 TEXT, _76 TEXT);
WITH RECURSIVE lv(n) AS (SELECT 1 UNION ALL SELECT n + 1 FROM lv WHERE n < 53)
INSERT INTO th_decoration SELECT n,
 'decoration#1#' || (2 + n / 10), 'decoration#2#' || (2 + n / 10), 'decoration#3#' || (2 + n / 10),
 'decoration#4#' || (2 + n / 10), 'decoration#5#' || (2 + n / 10), 'decoration#6#' || (2 + n / 10),
 'decoration#7#' || (2 + n / 10), 'decoration#8#' || (2 + n / 10), 'decoration#9#' || (2 + n / 10),
 'decoration#10#' || (2 + n / 10), 'decoration#11#' || (2 + n / 10),
 'decoration#12#' || (2 + n / 10), 'decoration#13#' || (2 + n / 10),
 'decoration#14#' || (2 + n / 10), 'decoration#15#' || (2 + n / 10),
 'decoration#16#' || (2 + n / 10), 'decoration#17#' || (2 + n / 10),
 'decoration#18#' || (2 + n / 10), 'decoration#19#' || (2 + n / 10),
 'decoration#20#' || (2 + n / 10), 'decoration#21#' || (2 + n / 10),
 'decoration#22#' || (2 + n / 10), 'decoration#23#' || (2 + n / 10),
 'decoration#24#' || (2 + n / 10), 'decoration#25#' || (2 + n / 10),
 'decoration#26#' || (2 + n / 10), 'decoration#27#' || (2 + n / 10),
 'decoration#28#' || (2 + n / 10), 'decoration#29#' || (2 + n / 10),
 'decoration#30#' || (2 + n / 10), 'decoration#31#' || (2 + n / 10),
 'decoration#32#' || (2 + n / 10), 'decoration#33#' || (2 + n / 10),
 'decoration#34#' || (2 + n / 10), 'decoration#35#' || (2 + n / 10),
 'decoration#36#' || (2 + n / 10), 'decoration#37#' || (2 + n / 10),
 'decoration#38#' || (2 + n / 10), 'decoration#39#' || (2 + n / 10),
 'decoration#40#' || (2 + n / 10), 'decoration#41#' || (2 + n / 10),
 'decoration#42#' || (2 + n / 10), 'decoration#43#' || (2 + n / 10),
 'decoration#44#' || (2 + n / 10), 'decoration#45#' || (2 + n / 10),
 'decoration#46#' || (2 + n / 10), 'decoration#47#' || (2 + n / 10),
 'decoration#48#' || (2 + n / 10), 'decoration#49#' || (2 + n / 10),
 'decoration#50#' || (2 + n / 10), 'decoration#51#' || (2 + n / 10),
 'decoration#52#' || (2 + n / 10), 'decoration#53#' || (2 + n / 10),
 'decoration#54#' || (2 + n / 10), 'decoration#55#' || (2 + n / 10),
 'decoration#56#' || (2 + n / 10), 'decoration#57#' || (2 + n / 10),
 'decoration#58#' || (2 + n / 10), 'decoration#59#' || (2 + n / 10),
 'decoration#60#' || (2 + n / 10), 'decoration#61#' || (2 + n / 10),
 'decoration#62#' || (2 + n / 10), 'decoration#63#' || (2 + n / 10),
 'decoration#64#' || (2 + n / 10), 'decoration#65#' || (2 + n / 10),
 'decoration#66#' || (2 + n / 10), 'decoration#67#' || (2 + n / 10),
 'decoration#68#' || (2 + n / 10), 'decoration#69#' || (2 + n / 10),
 'decoration#70#' || (2 + n / 10), 'decoration#71#' || (2 + n / 10),
 'decoration#72#' || (2 + n / 10), 'decoration#73#' || (2 + n / 10),
 'decoration#74#' || (2 + n / 10), 'decoration#75#' || (2 + n / 10),
 'decoration#76#' || (2 + n / 10)
 FROM lv;
