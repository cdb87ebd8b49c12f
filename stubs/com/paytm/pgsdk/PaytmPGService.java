// Stand-in for the Paytm payment SDK (a billing service), which is not served here. No payment can
// be made through it: every payment is answered unpaid (STATUS TXN_FAILURE), and nothing here can
// switch it to paid.
package com.paytm.pgsdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PaytmPGService {
    private PaytmOrder order;

    public static PaytmPGService getProductionService() {
        return new PaytmPGService();
    }

    public void initialize(PaytmOrder order) {
        this.order = order;
    }

    /**
     * Answers the initialized order on the main thread, after this call returns.
     */
    public void startPaymentTransaction(Context context, final PaytmPaymentTransactionCallback callback) {
        final Bundle response = new Bundle();
        response.putString("STATUS", "TXN_FAILURE");
        response.putString("RESPCODE", "141");
        response.putString("RESPMSG", "Payment not completed: payments are not available in this build");
        response.putString("ORDERID", order.orderId);
        response.putString("TXNAMOUNT", order.amount);
        response.putString("MID", order.account);
        response.putString("CURRENCY", "INR");
        response.putString("TXNDATE", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S", Locale.US).format(new Date()));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onTransactionResponse(response);
            }
        });
    }
}
