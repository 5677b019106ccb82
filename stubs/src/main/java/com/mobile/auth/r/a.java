// Stands in for the carrier number-auth SDK's task: running it runs a().
package com.mobile.auth.r;

public abstract class a implements Runnable {

    public abstract void a();

    @Override
    public void run() {
        a();
    }
}
