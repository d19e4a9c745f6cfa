/*
 * Holds one table row as five display strings; MainActivityTest matches search queries against
 * pyeong, squareMeters, centimeters and squareFeet but not meters.
 */
package app.ads;

/**
 * One list row's area values in several units, already formatted as display strings.
 */
public class AreaInfo {
    public String pyeong;
    public String squareMeters;
    public String centimeters;
    public String meters;

    public String squareFeet;

    public AreaInfo(String pyeong, String squareMeters, String centimeters, String meters, String squareFeet) {
        this.pyeong = pyeong;
        this.squareMeters = squareMeters;
        this.centimeters = centimeters;
        this.meters = meters;
        this.squareFeet = squareFeet;
    }
}
