package Models;

import java.io.Serializable;

/**
 * A payment gateway document in PaytmGateWay: the account paid into, and whether it is the active
 * one.
 */
public class GateWayModel implements Serializable {
    String account;
    boolean activate;

    public GateWayModel() {
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public boolean isActivate() {
        return activate;
    }

    public void setActivate(boolean activate) {
        this.activate = activate;
    }
}
