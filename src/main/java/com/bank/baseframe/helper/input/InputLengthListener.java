/*
 * Callback that receives the formatted text length, spaces included, after each edit.
 */
package com.bank.baseframe.helper.input;

/**
 * 输入内容长度变化
 */
public interface InputLengthListener {
    void inputLength(int length);
}
