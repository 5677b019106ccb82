// Stands in for the carrier number-auth SDK's executor of its tasks (com.mobile.auth.r.a).
package com.mobile.auth.r;

import java.util.concurrent.Executor;

public interface b extends Executor {
}
