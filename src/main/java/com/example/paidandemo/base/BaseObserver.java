/*
 * Observer for requests whose responses are wrapped in BaseJson. It shows the loading state on
 * start and hides it on every outcome, and it sends each response by its code to onSuccess, to
 * onFail, or to the shared error path in ExceptionHandler.
 */
package com.example.paidandemo.base;

import com.example.paidandemo.httpconfig.ApiException;
import com.example.paidandemo.httpconfig.BaseJson;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.httpconfig.ExceptionHandler;

import io.reactivex.observers.DisposableObserver;

public abstract class BaseObserver<T> extends DisposableObserver<BaseJson<T>> {
    private IBaseView baseView ;
    /**
     * With no view, no loading state is shown or hidden.
     */
    public BaseObserver() {
    }

    public BaseObserver(IBaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if(baseView!=null){
            baseView.showLoading();
        }
    }

    protected abstract void onSuccess(T t,String message);

    protected abstract void onFail(int code,String message);

    @Override
    public void onNext(BaseJson<T> response) {
        if(baseView!=null){
            baseView.hideLoading();
        }
        int code=  response.getCode();
        String message= response.getMsg();
        // Only the SUCCESS code unwraps data for onSuccess. RELOGIN becomes an ApiException and
        // takes the same onError path as network failures; any other code goes to onFail with the
        // server message.
        if (code== Constants.SUCCESS) {
            onSuccess(response.getData(),response.getMsg());
        } else if(code== Constants.RELOGIN){
            onError(new ApiException(code,message));
        }else {
            onFail(code, message);
        }
    }
    @Override
    public void onError(Throwable e) {
        ExceptionHandler.handleException(e);
        if(baseView!=null){
            baseView.hideLoading();
        }
    }

    @Override
    public void onComplete() {
        if(baseView!=null){
            baseView.hideLoading();
        }
    }
}
