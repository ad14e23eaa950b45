package com.garbetix;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
