/*
 * Plain record of one payment transaction for a user. It holds the user's UID, a server-set
 * timestamp and the gateway's reply fields: status, amount, order and transaction ids, response
 * code and message, payment mode, bank transaction id, currency and gateway name. Each field has a
 * getter and setter. Unlike the other models it does not implement Serializable. The public
 * no-argument constructor lets Firestore build it from a document.
 */
package Models;

import com.google.firebase.firestore.ServerTimestamp;

import java.util.Date;

public class PaytmTransactionModel {

    String UID;
    /**
     * Left null on write so Firestore fills in the server's time. It is independent of the TXNDATE
     * string below.
     */
    @ServerTimestamp
    Date timeStamp;

    String STATUS;
    /**
     * The only numeric reply field is a double, so it keeps fractions but with binary
     * floating-point rounding. It reads 0.0 when unset.
     */
    double TXNAMOUNT;
    String ORDERID;
    /**
     * A raw string from the reply, not parsed or checked against timeStamp.
     */
    String TXNDATE;
    String MID;
    String TXNID;
    String RESPCODE;
    String PAYMENTMODE;
    String BANKTXNID;
    String CURRENCY;
    String GATEWAYNAME;
    String RESPMSG;

    public String getUID() {
        return UID;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }

    public Date getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public double getTXNAMOUNT() {
        return TXNAMOUNT;
    }

    public void setTXNAMOUNT(double TXNAMOUNT) {
        this.TXNAMOUNT = TXNAMOUNT;
    }

    public String getORDERID() {
        return ORDERID;
    }

    public void setORDERID(String ORDERID) {
        this.ORDERID = ORDERID;
    }

    public String getTXNDATE() {
        return TXNDATE;
    }

    public void setTXNDATE(String TXNDATE) {
        this.TXNDATE = TXNDATE;
    }

    public String getMID() {
        return MID;
    }

    public void setMID(String MID) {
        this.MID = MID;
    }

    public String getTXNID() {
        return TXNID;
    }

    public void setTXNID(String TXNID) {
        this.TXNID = TXNID;
    }

    public String getRESPCODE() {
        return RESPCODE;
    }

    public void setRESPCODE(String RESPCODE) {
        this.RESPCODE = RESPCODE;
    }

    public String getPAYMENTMODE() {
        return PAYMENTMODE;
    }

    public void setPAYMENTMODE(String PAYMENTMODE) {
        this.PAYMENTMODE = PAYMENTMODE;
    }

    public String getBANKTXNID() {
        return BANKTXNID;
    }

    public void setBANKTXNID(String BANKTXNID) {
        this.BANKTXNID = BANKTXNID;
    }

    public String getCURRENCY() {
        return CURRENCY;
    }

    public void setCURRENCY(String CURRENCY) {
        this.CURRENCY = CURRENCY;
    }

    public String getGATEWAYNAME() {
        return GATEWAYNAME;
    }

    public void setGATEWAYNAME(String GATEWAYNAME) {
        this.GATEWAYNAME = GATEWAYNAME;
    }

    public String getRESPMSG() {
        return RESPMSG;
    }

    public void setRESPMSG(String RESPMSG) {
        this.RESPMSG = RESPMSG;
    }

    /**
     * Firestore's mapping needs this public no-argument constructor to create instances before
     * applying setters.
     */
    public PaytmTransactionModel() {
    }

    /**
     * Every field appears in the output, with TXNAMOUNT printed inside quotes like the string
     * fields.
     */
    @Override
    public String toString() {
        return "PaytmTransactionModel{" +
                "UID='" + UID + '\'' +
                ", timeStamp=" + timeStamp +
                ", STATUS='" + STATUS + '\'' +
                ", TXNAMOUNT='" + TXNAMOUNT + '\'' +
                ", ORDERID='" + ORDERID + '\'' +
                ", TXNDATE='" + TXNDATE + '\'' +
                ", MID='" + MID + '\'' +
                ", TXNID='" + TXNID + '\'' +
                ", RESPCODE='" + RESPCODE + '\'' +
                ", PAYMENTMODE='" + PAYMENTMODE + '\'' +
                ", BANKTXNID='" + BANKTXNID + '\'' +
                ", CURRENCY='" + CURRENCY + '\'' +
                ", GATEWAYNAME='" + GATEWAYNAME + '\'' +
                ", RESPMSG='" + RESPMSG + '\'' +
                '}';
    }
}
