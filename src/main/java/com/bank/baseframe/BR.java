package com.bank.baseframe;

/**
 * A generated class for holding binding IDs.
 */
public class BR {
  /**
   * Binding id 0 means every bindable property changed.
   */
  public static final int _all = 0;
}
