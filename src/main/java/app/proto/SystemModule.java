/*
 * A mutable holder of system-wide services that the value and setting providers read from.
 */
package app.proto;

public class SystemModule {
    public EventLogger eventLogger;
    public Object store;
    public Object settings;
    public ServiceHandle builder;
    public ServiceHandle backend;
    public ServiceHandle uri;
    public ServiceHandle config;
    public TaskExecutor taskExecutor;
    public Clock clock;
}
