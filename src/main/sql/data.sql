-- The catalog database, built into the asset data.yzt.
PRAGMA user_version = 1;
