/*
 * Declares one int constant, _all, set to 0.
 */
package com.finance.market.module_login;

public class BR {
  public static final int _all = 0;
}
