/*
 * Callback an action invokes with its text when it runs.
 */
package com.bank.baseframe.actions.base;

public interface IActionListener {
    /**
     * 执行action的时候回调
     */
    void action(String text);
}
