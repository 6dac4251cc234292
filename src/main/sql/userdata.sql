-- The user database, built into the asset userdata.yzt.

-- The boat order: how many of each catalog product (same _id and code) it holds.
CREATE TABLE us_products (_id INTEGER PRIMARY KEY, Code INTEGER, Qty INTEGER);
INSERT INTO us_products VALUES (1, 101, 0), (2, 102, 0), (3, 103, 0), (4, 201, 0), (5, 202, 0), (6, 301, 0), (7, 302, 0), (8, 401, 0), (9, 402, 0);
