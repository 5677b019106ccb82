// Stands in for the carrier number-auth SDK's upload switch.
package com.mobile.auth.ag;

public class b implements a {

    private volatile boolean enabled;

    public void a(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean a() {
        return enabled;
    }
}
