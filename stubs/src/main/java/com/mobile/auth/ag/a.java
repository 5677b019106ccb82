// Stands in for the carrier number-auth SDK's upload condition: a() is true while uploads may run.
package com.mobile.auth.ag;

public interface a {

    boolean a();
}
