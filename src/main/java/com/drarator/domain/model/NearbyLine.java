package com.drarator.domain.model;

/**
 * A bus line that stops near the device. Lines are equal by name, so a set of them holds each line
 * once even when several nearby stations serve it.
 */
public class NearbyLine {

    private String lineName;
    /**
     * Where the station that gave this line is, "longitude,latitude".
     */
    private String location;

    public String getLineName() {
        return lineName;
    }

    public void setName(String name) {
        this.lineName = name;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NearbyLine)) return false;
        NearbyLine that = (NearbyLine) o;
        return lineName != null ? lineName.equals(that.lineName) : that.lineName == null;
    }

    @Override
    public int hashCode() {
        return lineName != null ? lineName.hashCode() : 0;
    }
}
