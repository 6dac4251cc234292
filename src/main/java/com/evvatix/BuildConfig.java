package com.evvatix;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
