// Stand-in for the Green Throttle controller SDK: a player, numbered from 1.
package com.greenthrottle.unifier;

public class ControllerPlayer {
    private final int playerNumber;

    public ControllerPlayer(int playerNumber) {
        this.playerNumber = playerNumber;
    }

    public int getPlayerNumber() {
        return playerNumber;
    }
}
