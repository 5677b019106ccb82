/*
 * Unchecked exception carrying a backend reply's code with its message; ExceptionHandler reads the
 * code.
 */
package com.example.paidandemo.httpconfig;

public class ApiException extends RuntimeException {
    private final int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
