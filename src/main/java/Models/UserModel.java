/*
 * Holds a user profile as mapped by the Firestore SDK. LoginActivity2 writes one on first sign-in,
 * and UsersAdapter shows one per row. Only uid, name, mobile and email have setters. A profile
 * built in code therefore writes its counters as zero and referredBy and myGames as null, while
 * timeStamp is left for the server.
 */
package Models;

import com.google.firebase.firestore.ServerTimestamp;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * A player's profile, stored under Users/<uid> and cached in preferences by Utility.setUserModel.
 * depositedAmount is the wallet balance; myGames holds the gameIDs the user joined.
 */
public class UserModel implements Serializable {
    String uid, userName, mobileNumber, email, referredBy;
    /**
     * Whole-number counters; UsersAdapter shows depositedAmount as the balance.
     */
    long depositedAmount, wonAmount, totalKills, matchedPlayed;
    List<Long> myGames;

    /**
     * Left null on a new profile, so the server fills in the creation time that
     * AdminAllUsersActivity sorts by.
     */
    @ServerTimestamp
    Date timeStamp;

    /**
     * Required by toObject to build the object before filling its fields.
     */
    public UserModel() {
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getReferredBy() {
        return referredBy;
    }

    public long getDepositedAmount() {
        return depositedAmount;
    }

    public long getWonAmount() {
        return wonAmount;
    }

    public long getTotalKills() {
        return totalKills;
    }

    public long getMatchedPlayed() {
        return matchedPlayed;
    }

    public List<Long> getMyGames() {
        return myGames;
    }

    public Date getTimeStamp() {
        return timeStamp;
    }
}
