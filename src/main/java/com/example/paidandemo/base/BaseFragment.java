/*
 * Base for fragments. Each time the view is created it inflates the layout from getLayoutResId,
 * binds views with ButterKnife, can register with EventBus, then runs initView and initData. The
 * host is kept as a BaseActivity so subclasses can reach its request helpers.
 */
package com.example.paidandemo.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.paidandemo.utils.EventBusHelper;

public abstract class BaseFragment extends Fragment {
    protected BaseActivity mContext;
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host does not extend BaseActivity.
        mContext = (BaseActivity) context;
    }
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutResId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        if (isRegisterEventBus()) {
            EventBusHelper.register(this);
        }
        initView(view);
        initData();
        return view;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the register call in onCreateView, so isRegisterEventBus must return the same
        // value at both points.
        if (isRegisterEventBus()) {
            EventBusHelper.unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is set only in onCreateView, so a fragment that never had a view has nothing
        // to unbind.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    protected abstract int getLayoutResId();

    protected abstract void initView(View view);

    protected abstract void initData();

    protected boolean isRegisterEventBus() {
        return false;
    }

}
