/*
 * Holds a keyboard key's type code and string value, both set in the constructor and exposed only
 * through getters.
 */
package com.finance.market.widget.keyboard.bean;

/**
 * 键盘按键：type 1 数字，2 删除，3 完成，4 小数点，0 空位
 */
public class KeyboardKeyBean {
    private int type;
    private String value;

    public KeyboardKeyBean(int type, String value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
