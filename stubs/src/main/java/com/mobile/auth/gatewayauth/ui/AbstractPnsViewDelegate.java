// Stands in for the carrier number-auth SDK's AbstractPnsViewDelegate: the handler of a layout
// that the app registers on the auth page; findViewById looks inside that layout.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {

    private View rootView;

    public void setRootView(View view) {
        rootView = view;
    }

    public abstract void onViewCreated(View view);

    public View findViewById(int id) {
        return rootView.findViewById(id);
    }
}
