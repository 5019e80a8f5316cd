package pedometer;

/**
 * Told the number of steps counted since counting started, each time it changes.
 */
public interface StepListener {
    /**
     * Passes the total since counting started, not the increase since the last call.
     */
    void onStepCountChanged(int steps);
}
