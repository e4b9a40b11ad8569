/*
 * Holds one day's display label for PlanAdapter; the plan text itself is stored separately and
 * keyed by list position.
 */
package app.plan;

public class PlanDay {
    public String text;

    public PlanDay(String text) {
        this.text = text;
    }
}
