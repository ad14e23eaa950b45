package com.garbetix;

/**
 * Application-wide debug switch; it is a constant, so changing it requires a rebuild.
 */
public final class DebugFlags {
    /** Debug flag for the whole application.*/
    public static final boolean DEBUG = false;
}
