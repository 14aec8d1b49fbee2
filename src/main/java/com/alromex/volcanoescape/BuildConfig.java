package com.alromex.volcanoescape;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
