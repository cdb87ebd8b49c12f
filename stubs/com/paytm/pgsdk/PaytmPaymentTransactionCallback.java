// Stand-in for the Paytm payment SDK (a billing service), which is not served here: see PaytmPGService.
package com.paytm.pgsdk;

import android.os.Bundle;

/**
 * Receives the answer to a payment as a Bundle of strings under the keys STATUS, TXNAMOUNT,
 * ORDERID, TXNDATE, MID, TXNID, RESPCODE, PAYMENTMODE, BANKTXNID, CURRENCY, GATEWAYNAME, RESPMSG.
 */
public interface PaytmPaymentTransactionCallback {
    void onTransactionResponse(Bundle response);
}
