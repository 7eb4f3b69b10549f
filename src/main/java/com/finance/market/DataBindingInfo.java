/*
 * Declares an empty public class with no fields or methods.
 */
package com.finance.market;

public class DataBindingInfo {
}
