/*
 * Adds nothing to Thread; started without a Runnable, it ends at once.
 */
package app.messaging;

public class IdleThread extends Thread {}
