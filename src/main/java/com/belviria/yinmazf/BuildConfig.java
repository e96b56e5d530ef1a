package com.belviria.yinmazf;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
