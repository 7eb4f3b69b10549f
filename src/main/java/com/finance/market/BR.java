/*
 * Holds a single int constant, _all, set to zero.
 */
package com.finance.market;

public class BR {
  public static final int _all = 0;
}
