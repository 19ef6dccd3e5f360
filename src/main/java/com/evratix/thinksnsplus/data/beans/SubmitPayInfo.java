package com.evratix.thinksnsplus.data.beans;

/** The request body of an order to create or price (OrderClient.createOrder / getOderPayInfo). */
public class SubmitPayInfo {
}
