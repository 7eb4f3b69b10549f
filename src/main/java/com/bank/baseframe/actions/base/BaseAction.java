/*
 * Base for clickable actions: each holds a context, an optional listener and an ActionBean that
 * subclasses read when onClick runs.
 */
package com.bank.baseframe.actions.base;

import android.content.Context;

import com.bank.baseframe.actions.bean.ActionBean;

/**
 * <p>Description:  Action基类
 */

public abstract class BaseAction {

    protected ActionBean bean;
    protected Context context;
    protected IActionListener listener;
    /**
     * This constructor leaves listener null, so subclasses must check it before calling back.
     */
    public BaseAction(Context context) {
        this.context = context;
        bean = new ActionBean();
    }

    public BaseAction(Context context,IActionListener listener) {
        this.context = context;
        this.listener = listener;
        bean = new ActionBean();
    }

    public ActionBean getBean() {
        return bean;
    }

    public void setBean(ActionBean bean) {
        this.bean = bean;
    }

    /**
     * The text is stored as the bean's schema, replacing any earlier value.
     */
    public void setText(String text) {
        bean.setSchema(text);
    }

    public abstract void onClick();

}
