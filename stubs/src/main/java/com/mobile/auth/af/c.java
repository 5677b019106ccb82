// Stands in for the carrier number-auth SDK's uploader: a(batch) is true when the batch was sent.
package com.mobile.auth.af;

import java.util.List;

public interface c<T> {

    boolean a(List<T> batch);
}
