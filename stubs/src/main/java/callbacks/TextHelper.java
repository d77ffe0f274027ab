// Stand-in for the completion callback an unserved event transport hands along with each event.
package callbacks;

public interface TextHelper {
    void onSchedule(Exception error);
}
