package app.ads;

/**
 * One list row's area values in several units, already formatted as display strings.
 */
public class AdInfo {
    public String pyeong;
    public String squareMeters;
    public String centimeters;
    public String meters;

    public String squareFeet;

    public AdInfo(String pyeong, String squareMeters, String centimeters, String meters, String squareFeet) {
        this.pyeong = pyeong;
        this.squareMeters = squareMeters;
        this.centimeters = centimeters;
        this.meters = meters;
        this.squareFeet = squareFeet;
    }
}
