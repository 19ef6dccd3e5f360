package com.evratix.common.bean;

/**
 * The answer of create_order; no caller reads a field of it yet.
 */
public class CreateOrderResult {
}
