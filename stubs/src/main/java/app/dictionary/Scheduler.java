// Stand-in for the work scheduler of an unserved dictionary library.
package app.dictionary;

public interface Scheduler {
}
