// Stand-in for the Play in-app update library's holder of its one component per process.
package app.review;

public class ReviewComponentHolder {
    public static ReviewComponent component;
}
