package com.finance.market;

public final class Manifest {
  /**
   * Permission names use the com.velnofen prefix, matching the wxapi package.
   */
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.velnofen.market.permission.JPUSH_MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.velnofen.market.permission.MIPUSH_RECEIVE";
  }
}
