/*
 * Holds two latitude/longitude pairs, a plain pair and a pair named Rand, plus a flag, all as
 * public mutable fields with some getters and setters; nothing here ties the flag to the
 * coordinates.
 */
package ru.velbetor.photowithgeotag.model.coords;

public class CoordsOfPto {
    public double ptoLat  = 0;
    public double ptoLong = 0;

    public double ptoLatRand  = 0;
    public double ptoLongRand = 0;

    /**
     * Starts false and changes only through setExist or direct assignment; the coordinate setters
     * leave it untouched.
     */
    public boolean isExist = false;

    public CoordsOfPto()
    {
    }

    public double getPtoLatRand() {
        return ptoLatRand;
    }

    public double getPtoLongRand() {
        return ptoLongRand;
    }

    public boolean isExist() {
        return isExist;
    }

    public void setExist(boolean exist) {
        isExist = exist;
    }


    public void setPtoLat(double ptoLat) {
        this.ptoLat = ptoLat;
    }

    public void setPtoLatRand(double ptoLatRand) {
        this.ptoLatRand = ptoLatRand;
    }

    public void setPtoLong(double ptoLong) {
        this.ptoLong = ptoLong;
    }

    public void setPtoLongRand(double ptoLongRand) {
        this.ptoLongRand = ptoLongRand;
    }
}
