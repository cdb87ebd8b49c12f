/*
 * Serializable record of one player's entry in a game: user id and name, a team series code, a
 * kill count, a winner flag and a timestamp string. Each is exposed through a getter and setter
 * pair.
 */
package Models;

import java.io.Serializable;

public class JoinPlayerModel implements Serializable {
    String userID,userName,teamSeriesCode;
    /**
     * A primitive long, so it reads as 0 until set rather than null.
     */
    long numberOfKills;

    public String getTeamSeriesCode() {
        return teamSeriesCode;
    }

    public void setTeamSeriesCode(String teamSeriesCode) {
        this.teamSeriesCode = teamSeriesCode;
    }

    /**
     * A primitive boolean, so it is false unless explicitly set.
     */
    boolean winnerwinnerChickenDinner;
    /**
     * Held as a String, unlike the Date timestamp in NewGameModel, so its format is whatever the
     * caller stores.
     */
    String  timeStamp;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public long getNumberOfKills() {
        return numberOfKills;
    }

    public void setNumberOfKills(long numberOfKills) {
        this.numberOfKills = numberOfKills;
    }

    public boolean isWinnerwinnerChickenDinner() {
        return winnerwinnerChickenDinner;
    }

    public void setWinnerwinnerChickenDinner(boolean winnerwinnerChickenDinner) {
        this.winnerwinnerChickenDinner = winnerwinnerChickenDinner;
    }

    /**
     * teamSeriesCode is left out of this output, and numberOfKills is printed inside quotes.
     */
    @Override
    public String toString() {
        return "JoinPlayerModel{" +
                "userID='" + userID + '\'' +
                ", userName='" + userName + '\'' +
                ", timeStamp=" + timeStamp +
                ", numberOfKills='" + numberOfKills + '\'' +
                ", winnerwinnerChickenDinner=" + winnerwinnerChickenDinner +
                '}';
    }
}
