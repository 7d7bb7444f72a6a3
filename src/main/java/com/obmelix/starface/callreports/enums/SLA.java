package com.obmelix.starface.callreports.enums;

/**
 * Service level: a call answered within this many seconds of waiting meets the SLA.
 */
public enum SLA {
    SLA10(10), SLA15(15), SLA20(20), SLA25(25), SLA30(30), SLA35(35), SLA40(40), SLA45(45), SLA50(50), SLA55(55),
    SLA60(60);

    private final int seconds;

    SLA(int seconds) {
        this.seconds = seconds;
    }

    public int getSeconds() {
        return seconds;
    }
}
