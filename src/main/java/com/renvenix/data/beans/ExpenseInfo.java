package com.renvenix.data.beans;

/** The server's price of an order to be made (OrderClient.getOderPayInfo). */
public class ExpenseInfo {
}
