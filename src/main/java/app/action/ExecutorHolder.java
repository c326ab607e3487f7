/*
 * Static holder for a shared ExecutorService reference, which stays null until assigned.
 */
package app.action;

import java.util.concurrent.ExecutorService;

public final class ExecutorHolder {
    public static final ExecutorHolder instance = new ExecutorHolder();
    public ExecutorService executor;
}
