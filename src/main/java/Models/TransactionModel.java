/*
 * Holds one wallet record as the Firestore SDK reads and writes it. It has an empty constructor
 * plus getters and setters, so fields map by name. status is an int code that WalletAdapter turns
 * into a label, and amount is a whole number printed as is. Being Serializable, a record can
 * travel in an Intent or Bundle.
 */
package Models;

import com.google.firebase.firestore.ServerTimestamp;

import java.io.Serializable;
import java.util.Date;

/**
 * One wallet record in Transactions. status holds FirebaseUtility's OPEN, COMPLETED or PENDING.
 */
public class TransactionModel implements Serializable {
    String docID, description, userID, userName;
    long transactionID, amount;
    int status;
    boolean joinInGame;

    /**
     * If a record is written with this left null, Firestore stores the server's time. That is why
     * the class has a getter but no setter for it.
     */
    @ServerTimestamp
    Date timeStamp;

    /**
     * toObject needs this no-argument constructor to create the object before filling its fields.
     */
    public TransactionModel() {
    }

    public String getDocID() {
        return docID;
    }

    public void setDocID(String docID) {
        this.docID = docID;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setTransactionID(long transactionID) {
        this.transactionID = transactionID;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setJoinInGame(boolean joinInGame) {
        this.joinInGame = joinInGame;
    }

    public Date getTimeStamp() {
        return timeStamp;
    }
}
