package com.caltavik.spidengfafull;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
