// Stand-in for the Paytm payment SDK (a billing service), which is not served here: see PaytmPGService.
package com.paytm.pgsdk;

/**
 * One payment to start: the order id, the paying customer, the amount and the merchant account
 * that receives it.
 */
public class PaytmOrder {
    final String orderId, customerId, amount, account;

    public PaytmOrder(String orderId, String customerId, String amount, String account) {
        this.orderId = orderId;
        this.customerId = customerId;
        this.amount = amount;
        this.account = account;
    }
}
