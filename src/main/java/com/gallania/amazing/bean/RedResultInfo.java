/*
 * Carries a single double, gain, with a getter and a setter.
 */
package com.gallania.amazing.bean;

public class RedResultInfo {
    private double gain;

    public double getGain() {
        return gain;
    }

    public void setGain(double gain) {
        this.gain = gain;
    }
}
