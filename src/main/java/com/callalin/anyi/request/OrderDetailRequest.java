package com.callalin.anyi.request;

/**
 * 订单详情请求
 */

public class OrderDetailRequest {
}
