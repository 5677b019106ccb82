// Stands in for the carrier number-auth SDK's CustomInterface: a click on a registered view.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface CustomInterface {

    void onClick(Context context);
}
