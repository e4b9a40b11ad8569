/*
 * Plain mutable record of one timer preset: a name, a set count, and work and rest durations each
 * split into minutes and seconds.
 */
package app.presets;

public class TimerPreset {
    public String name;

    public int sets;

    public int workingSeconds;

    public int workingMinutes;

    public int restSeconds;

    public int restMinutes;

    /**
     * The arguments put seconds before minutes for both durations, the reverse of the order the
     * listeners use in their Bundles; passing them the other way round silently mixes the units.
     */
    public TimerPreset(String name, int sets, int workingSeconds, int workingMinutes,
                int restSeconds, int restMinutes) {
        this.name = name;
        this.sets = sets;
        this.workingSeconds = workingSeconds;
        this.workingMinutes = workingMinutes;
        this.restSeconds = restSeconds;
        this.restMinutes = restMinutes;
    }
}
