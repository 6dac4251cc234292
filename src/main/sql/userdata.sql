-- The user database, built into the asset userdata.yzt.

-- The boat order: how many of each catalog product (same _id and code) it holds.
CREATE TABLE us_products (_id INTEGER PRIMARY KEY, Code INTEGER, Qty INTEGER);
INSERT INTO us_products VALUES (1, 101, 0), (2, 102, 0), (3, 103, 0), (4, 201, 0), (5, 202, 0), (6, 301, 0), (7, 302, 0), (8, 401, 0), (9, 402, 0);

-- What stands on the farm. Row 1 names the item of each column ("prefix#number"), the rows after
-- it hold how many are placed (a capacity for other columns 1, 2 and 6).
CREATE TABLE us_other (
 _1 INTEGER, _2 INTEGER, _3 INTEGER, _4 INTEGER, _5 INTEGER, _6 INTEGER, _7 INTEGER);
INSERT INTO us_other VALUES
 ('other#1', 'other#2', 'other#3', 'other#4', 'other#5', 'other#6', 'other#7'),
 (0, 0, 0, 0, 0, 0, 0);
CREATE TABLE us_animalhouse (
 _1 INTEGER, _2 INTEGER, _3 INTEGER, _4 INTEGER, _5 INTEGER, _6 INTEGER, _7 INTEGER, _8 INTEGER,
 _9 INTEGER);
INSERT INTO us_animalhouse VALUES
 ('animalhouse#1', 'animalhouse#2', 'animalhouse#3', 'animalhouse#4', 'animalhouse#5',
 'animalhouse#6', 'animalhouse#7', 'animalhouse#8', 'animalhouse#9'),
 (0, 0, 0, 0, 0, 0, 0, 0, 0);
CREATE TABLE us_animal (
 _1 INTEGER, _2 INTEGER, _3 INTEGER, _4 INTEGER, _5 INTEGER, _6 INTEGER, _7 INTEGER, _8 INTEGER,
 _9 INTEGER, _10 INTEGER, _11 INTEGER, _12 INTEGER, _13 INTEGER, _14 INTEGER, _15 INTEGER,
 _16 INTEGER, _17 INTEGER, _18 INTEGER);
INSERT INTO us_animal VALUES
 ('animal#1', 'animal#2', 'animal#3', 'animal#4', 'animal#6', 'animal#9', 'animal#7', 'animal#10',
 'animal#12', 'animal#8', 'animal#11', 'animal#5', 'animal#13', 'animal#14', 'animal#15',
 'animal#16', 'animal#17', 'animal#18'),
 (0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
CREATE TABLE us_decoration (
 _1 INTEGER, _2 INTEGER, _3 INTEGER, _4 INTEGER, _5 INTEGER, _6 INTEGER, _7 INTEGER, _8 INTEGER,
 _9 INTEGER, _10 INTEGER, _11 INTEGER, _12 INTEGER, _13 INTEGER, _14 INTEGER, _15 INTEGER,
 _16 INTEGER, _17 INTEGER, _18 INTEGER, _19 INTEGER, _20 INTEGER, _21 INTEGER, _22 INTEGER,
 _23 INTEGER, _24 INTEGER, _25 INTEGER, _26 INTEGER, _27 INTEGER, _28 INTEGER, _29 INTEGER,
 _30 INTEGER, _31 INTEGER, _32 INTEGER, _33 INTEGER, _34 INTEGER, _35 INTEGER, _36 INTEGER,
 _37 INTEGER, _38 INTEGER, _39 INTEGER, _40 INTEGER, _41 INTEGER, _42 INTEGER, _43 INTEGER,
 _44 INTEGER, _45 INTEGER, _46 INTEGER, _47 INTEGER, _48 INTEGER, _49 INTEGER, _50 INTEGER,
 _51 INTEGER, _52 INTEGER, _53 INTEGER, _54 INTEGER, _55 INTEGER, _56 INTEGER, _57 INTEGER,
 _58 INTEGER, _59 INTEGER, _60 INTEGER, _61 INTEGER, _62 INTEGER, _63 INTEGER, _64 INTEGER,
 _65 INTEGER, _66 INTEGER, _67 INTEGER, _68 INTEGER, _69 INTEGER, _70 INTEGER, _71 INTEGER,
 _72 INTEGER, _73 INTEGER, _74 INTEGER, _75 INTEGER, _76 INTEGER);
INSERT INTO us_decoration VALUES
 ('decoration#1', 'decoration#2', 'decoration#3', 'decoration#4', 'decoration#5', 'decoration#6',
 'decoration#7', 'decoration#8', 'decoration#9', 'decoration#10', 'decoration#11', 'decoration#12',
 'decoration#13', 'decoration#14', 'decoration#15', 'decoration#16', 'decoration#17',
 'decoration#18', 'decoration#19', 'decoration#20', 'decoration#21', 'decoration#22',
 'decoration#23', 'decoration#24', 'decoration#25', 'decoration#26', 'decoration#27',
 'decoration#28', 'decoration#29', 'decoration#30', 'decoration#31', 'decoration#32',
 'decoration#33', 'decoration#34', 'decoration#35', 'decoration#36', 'decoration#37',
 'decoration#38', 'decoration#39', 'decoration#40', 'decoration#41', 'decoration#42',
 'decoration#43', 'decoration#44', 'decoration#45', 'decoration#46', 'decoration#47',
 'decoration#48', 'decoration#49', 'decoration#50', 'decoration#51', 'decoration#52',
 'decoration#53', 'decoration#54', 'decoration#55', 'decoration#56', 'decoration#57',
 'decoration#58', 'decoration#59', 'decoration#60', 'decoration#61', 'decoration#62',
 'decoration#63', 'decoration#64', 'decoration#65', 'decoration#66', 'decoration#67',
 'decoration#68', 'decoration#69', 'decoration#70', 'decoration#71', 'decoration#72',
 'decoration#73', 'decoration#74', 'decoration#75', 'decoration#76'),
 (0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
-- us_production keeps a row per star level (Level 1 to 3) after row 1.
CREATE TABLE us_production (
 Level INTEGER, _1 INTEGER, _2 INTEGER, _3 INTEGER, _4 INTEGER, _5 INTEGER, _6 INTEGER, _7 INTEGER,
 _8 INTEGER, _9 INTEGER, _10 INTEGER, _11 INTEGER, _12 INTEGER, _13 INTEGER, _14 INTEGER,
 _15 INTEGER, _16 INTEGER, _17 INTEGER, _18 INTEGER, _19 INTEGER, _20 INTEGER, _21 INTEGER,
 _22 INTEGER, _23 INTEGER, _24 INTEGER, _25 INTEGER);
INSERT INTO us_production VALUES
 (0, 'production#1', 'production#2', 'production#3', 'production#4', 'production#5', 'production#6',
 'production#7', 'production#8', 'production#9', 'production#10', 'production#11', 'production#12',
 'production#13', 'production#14', 'production#15', 'production#16', 'production#17',
 'production#18', 'production#19', 'production#20', 'production#21', 'production#22',
 'production#23', 'production#24', 'production#25'),
 (1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
 (2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
 (3, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
