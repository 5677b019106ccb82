// Stands in for the carrier number-auth SDK's upload config: how many upload attempts the quota
// checker com.mobile.auth.ag.c allows.
package com.mobile.auth.ae;

public class a {

    public final int a;

    public a(int maxUploads) {
        a = maxUploads;
    }
}
