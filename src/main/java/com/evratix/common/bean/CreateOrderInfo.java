package com.evratix.common.bean;

/**
 * The order record sent as JSON to create_order; no caller fills a field of it yet.
 */
public class CreateOrderInfo {
}
