package com.evratix.thinksnsplus.data.beans.pay;

/**
 * The order made for a diagnosis soft purchase (api/diag/makeDiagSoftOrder), passed on to payment;
 * no caller reads a field of it yet.
 */
public class PayOrder {
}
