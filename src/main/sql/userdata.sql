-- The user database, built into the asset userdata.yzt.
PRAGMA user_version = 1;
