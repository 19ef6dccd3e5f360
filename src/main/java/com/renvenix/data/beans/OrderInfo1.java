package com.renvenix.data.beans;

/** An order's detail as user/getOrderDetail gives it; nothing reads its fields yet. */
public class OrderInfo1 {
}
