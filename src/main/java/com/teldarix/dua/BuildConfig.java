package com.teldarix.dua;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
