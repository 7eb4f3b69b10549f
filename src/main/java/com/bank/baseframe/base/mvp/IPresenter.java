/*
 * Contract for presenters that attach to, detach from and return a view.
 */
package com.bank.baseframe.base.mvp;

/**
 * Description: IPresenter定义了attachView，detachView，getAttachView方法
 */
public interface IPresenter<T extends IView> {
    void attachView(T view);

    void detachView();

    T getAttachView();

}
