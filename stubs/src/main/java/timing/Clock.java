// Stand-in for an unserved library's clock: the current time in milliseconds.
package timing;

public interface Clock {
    long getTime();
}
