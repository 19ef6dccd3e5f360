package com.evratix.thinksnsplus.data.beans.pay;

/**
 * The answer of a card payment (api/diag/orderPay); callers read only the code and message of the
 * BaseResult around it.
 */
public class NewPay {
}
