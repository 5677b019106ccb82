/*
 * Callback for a permission request: either all were granted, or one named permission was refused.
 */
package com.example.paidandemo.permission;

public abstract class PermissionsResultAction {

    public abstract void onGranted();

    public abstract void onDenied(String permission);
}
