// Stand-in for ML Kit's DownloadConditions; the stand-in's models download anywhere, so it keeps none.
package d5;

public class b_2 {
    public b_2(boolean requireWifi, boolean requireCharging) {
    }
}
