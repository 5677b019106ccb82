package com.example.paidandemo.bean;

/**
 * Named only as the reply type of a request that nothing sends; holds no fields.
 */
public class CompanyDetailsBean {
}
