/*
 * Loading-state callbacks that BaseObserver calls on the view that started a request.
 */
package com.example.paidandemo.base;

public interface IBaseView {

    void showLoading();

    void hideLoading();
}
