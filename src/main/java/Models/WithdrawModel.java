/*
 * Holds a withdrawal request as mapped by Firestore: the mobile number, name and payment mode to
 * pay to, plus the amount, status and owning user. WalletAdapter reads the pay-to fields from the
 * same document that it also reads as a TransactionModel. timeStamp is filled in by the server on
 * write.
 */
package Models;

import com.google.firebase.firestore.ServerTimestamp;

import java.io.Serializable;
import java.util.Date;

/**
 * A withdrawal request in Withdrawals. paymentMode is WithdrawalActivity's PAYTM, GPAY or PHONEPE;
 * status starts PENDING and the admin sets it COMPLETED.
 */
public class WithdrawModel implements Serializable {
    String docID, payMobileNumber, payUserName, UID;
    long transactionID, amount;
    /**
     * paymentMode is matched against WithdrawalActivity's mode constants; WalletAdapter labels any
     * value that is neither GPAY nor PHONEPE as Paytm.
     */
    int paymentMode, status;

    /**
     * Left null when the request is written, so Firestore stores the server's time.
     */
    @ServerTimestamp
    Date timeStamp;

    /**
     * Needed by toObject to create the object before setting fields.
     */
    public WithdrawModel() {
    }

    public String getDocID() {
        return docID;
    }

    public void setDocID(String docID) {
        this.docID = docID;
    }

    public String getPayMobileNumber() {
        return payMobileNumber;
    }

    public void setPayMobileNumber(String payMobileNumber) {
        this.payMobileNumber = payMobileNumber;
    }

    public String getPayUserName() {
        return payUserName;
    }

    public void setPayUserName(String payUserName) {
        this.payUserName = payUserName;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }

    public void setTransactionID(long transactionID) {
        this.transactionID = transactionID;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public int getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(int paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
