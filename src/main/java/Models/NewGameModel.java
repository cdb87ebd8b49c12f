/*
 * Serializable description of one game lobby: identifiers, prize and fee amounts, room details,
 * status, start time and the players who joined. Each field sits behind a getter and setter. The
 * public no-argument constructor and the setter pairs fit Firestore's object mapping when
 * documents are turned into this class. The @ServerTimestamp field lets the server fill in the
 * time on write.
 */
package Models;

import com.google.firebase.firestore.ServerTimestamp;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class NewGameModel implements Serializable {
    /**
     * A plain field with no tie to a document's own id, so it holds only what a caller sets.
     */
    String documentID;
    String gameType;
    /**
     * Amounts are longs, so fractional values cannot be stored, and each reads 0 when absent.
     */
    long gameID,winPrize,perKill;

    /**
     * Stored separately from joinPlayerModelList and usersList, so nothing here keeps it equal to
     * either list's size.
     */
    long numberOfPlayersJoined;
    public long getTeamSeriesNo() {
        return teamSeriesNo;
    }
    public void setTeamSeriesNo(long teamSeriesNo) {
        this.teamSeriesNo = teamSeriesNo;
    }


    /**
     * Declared after its accessors; field order has no effect in Java.
     */
    long entryFee,teamSeriesNo;


    String version,map;
    /**
     * The getters and setters for both lists pass the same list reference through. Callers that
     * modify a returned list change this model's list too.
     */
    List<JoinPlayerModel> joinPlayerModelList;

    List<String> usersList;
    public List<String> getUsersList() {
        return usersList;
    }
    public void setUsersList(List<String> usersList) {
        this.usersList = usersList;
    }

    public int getGameStatus() {
        return gameStatus;
    }

    public void setGameStatus(int gameStatus) {
        this.gameStatus = gameStatus;
    }

    /**
     * A primitive int with no meanings for its values defined here; it reads 0 when unset.
     */
    int gameStatus;

    /**
     * When this is null on write, Firestore stores the server's time. After a read it holds that
     * stored time.
     */
    @ServerTimestamp
    Date timeStamp;

    String gameName;
    String matchType;

    /**
     * Held as text and never parsed here, so ordering or comparing start times needs parsing
     * elsewhere.
     */
    String  gameStartingTime;


    String roomID,roomPassword;
    long roomSize;

    public String getRoomID() {
        return roomID;
    }

    public void setRoomID(String roomID) {
        this.roomID = roomID;
    }

    public String getRoomPassword() {
        return roomPassword;
    }

    public void setRoomPassword(String roomPassword) {
        this.roomPassword = roomPassword;
    }

    public String getDocumentID() {
        return documentID;
    }

    public void setDocumentID(String documentID) {
        this.documentID = documentID;
    }




    /**
     * Firestore's mapping needs this public no-argument constructor to create the object before
     * applying setters.
     */
    public NewGameModel() {
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public String getGameStartingTime() {
        return gameStartingTime;
    }

    public void setGameStartingTime(String gameStartingTime) {
        this.gameStartingTime = gameStartingTime;
    }

    public long getRoomSize() {
        return roomSize;
    }

    public void setRoomSize(long roomSize) {
        this.roomSize = roomSize;
    }

    public String getGameType() {
        return gameType;
    }
    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public long getGameID() {
        return gameID;
    }

    public void setGameID(long gameID) {
        this.gameID = gameID;
    }

    public long getWinPrize() {
        return winPrize;
    }

    public void setWinPrize(long winPrize) {
        this.winPrize = winPrize;
    }

    public long getPerKill() {
        return perKill;
    }

    public void setPerKill(long perKill) {
        this.perKill = perKill;
    }

    public long getEntryFee() {
        return entryFee;
    }

    public void setEntryFee(long entryFee) {
        this.entryFee = entryFee;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getMap() {
        return map;
    }

    public void setMap(String map) {
        this.map = map;
    }

    public List<JoinPlayerModel> getJoinPlayerModelList() {
        return joinPlayerModelList;
    }

    public void setJoinPlayerModelList(List<JoinPlayerModel> joinPlayerModelList) {
        this.joinPlayerModelList = joinPlayerModelList;
    }

    public Date getTimeStamp() {
        return timeStamp;
    }
    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public long getNumberOfPlayersJoined() {
        return numberOfPlayersJoined;
    }

    public void setNumberOfPlayersJoined(long numberOfPlayersJoined) {
        this.numberOfPlayersJoined = numberOfPlayersJoined;
    }


    /**
     * The output includes roomPassword and the full nested player list, each entry via
     * JoinPlayerModel's toString.
     */
    @Override
    public String toString() {
        return "NewGameModel{" +
                "documentID='" + documentID + '\'' +
                ", gameType='" + gameType + '\'' +
                ", gameID=" + gameID +
                ", winPrize=" + winPrize +
                ", perKill=" + perKill +
                ", entryFee=" + entryFee +
                ", teamSeriesNo=" + teamSeriesNo +
                ", version='" + version + '\'' +
                ", map='" + map + '\'' +
                ", joinPlayerModelList=" + joinPlayerModelList +
                ", usersList=" + usersList +
                ", timeStamp=" + timeStamp +
                ", numberOfPlayersJoined=" + numberOfPlayersJoined +
                ", gameName='" + gameName + '\'' +
                ", matchType='" + matchType + '\'' +
                ", gameStartingTime='" + gameStartingTime + '\'' +
                ", roomSize=" + roomSize +
                ", gameStatus=" + gameStatus +
                ", roomID='" + roomID + '\'' +
                ", roomPassword='" + roomPassword + '\'' +
                '}';
    }
}
