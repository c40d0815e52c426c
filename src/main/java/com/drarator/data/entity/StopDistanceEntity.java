package com.drarator.data.entity;

/**
 * A bus coming to a stop: its plate, the stops and the seconds before it arrives.
 */
public class StopDistanceEntity {

    private String terminal;
    private String stopdis;
    private String time;

    public String getTerminal() {
        return terminal;
    }

    public String getStopdis() {
        return stopdis;
    }

    public String getTime() {
        return time;
    }
}
