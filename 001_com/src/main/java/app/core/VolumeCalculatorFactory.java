/*
 * Supplies a new VolumeCalculator on each createCalculator call.
 */
package app.core;

public class VolumeCalculatorFactory {

    public VolumeCalculator createCalculator() {
        return new VolumeCalculator();
    }
}
