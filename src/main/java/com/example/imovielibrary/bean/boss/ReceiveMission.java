/*
 * Holds one int receiveHualoCoin through a getter and setter; it reads 0 until set.
 */
package com.example.imovielibrary.bean.boss;

public class ReceiveMission {

    private int receiveHualoCoin;

    public int getReceiveHualoCoin() {
        return receiveHualoCoin;
    }

    public void setReceiveHualoCoin(int receiveHualoCoin) {
        this.receiveHualoCoin = receiveHualoCoin;
    }
}
