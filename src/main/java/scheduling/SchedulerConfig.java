/*
 * A final class that declares no fields or methods.
 */
package scheduling;

public final class SchedulerConfig {
}
