/*
 * Declares the binding id _all, valued 0, which the mapper names back.
 */
package com.finance.market.module_home;

public class BR {
  public static final int _all = 0;
}
