/*
 * Presenter base that stores the attached view as T in the public mIView field for subclasses.
 */
package com.bank.baseframe.base.mvp;

/**
 * Description: 基础的presenter
 */

public abstract class BasePresenter<T extends IView> implements IPresenter {
    public T mIView;

    @Override
    public void attachView(IView view) {
        mIView = (T) view;
    }

    @Override
    public void detachView() {

    }

    @Override
    public IView getAttachView() {
        return mIView;
    }
}
