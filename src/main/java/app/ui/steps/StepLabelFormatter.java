/*
 * Appends a step suffix to a label: "Intro" with step 2 becomes "Intro (step 2)", and "Intro (last
 * step)" when lastStep is true.
 */
package app.ui.steps;

public final class StepLabelFormatter {
    public static final StepLabelFormatter INSTANCE = new StepLabelFormatter();

    public final String addStep(String label, int step, boolean lastStep) {
        return lastStep ? label + " (last step)" : label + " (step " + step + ")";
    }
}
