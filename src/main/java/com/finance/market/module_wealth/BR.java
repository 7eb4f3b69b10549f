/*
 * Binding id table for this module; it holds only the _all id, 0.
 */
package com.finance.market.module_wealth;

public class BR {
  public static final int _all = 0;
}
