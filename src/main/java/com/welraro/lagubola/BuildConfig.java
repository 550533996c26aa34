package com.welraro.lagubola;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
