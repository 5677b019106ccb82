/*
 * Empty class: it declares no fields or methods of its own.
 */
package com.example.paidandemo.bean;

public class BaseBean {
}
