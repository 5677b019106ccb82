/*
 * Callback for a chosen list row, given its position and ratio as text.
 */
package com.example.paidandemo.interfaces;

public interface ReceiveOnClickListeners {

    void onClickListener(String position, String ratio);
}
