package com.example.paidandemo.interfaces;

public interface ReceiveOnClickListeners {

    void onClickListener(String str1, String str2);
}
