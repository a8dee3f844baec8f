/*
 * Selects whether a request is dispatched synchronously or queued on the scheduler.
 */
package android.ss.com.vboost.request;

enum ExecutionMode {
    DIRECT(0),
    ASYNC(1);

    ExecutionMode(int value) {}
}
