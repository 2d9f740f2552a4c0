/*
 * Serializable holder of three message groups, normal, pinball and upgrade, each an inner class
 * with its own succ_msg and fail_msg texts. The three inner classes have the same shape but are
 * distinct types, so one cannot be assigned to another's field.
 */
package com.gallania.amazing.bean;

import java.io.Serializable;

public class MarkedMessage implements Serializable {

    private Normal normal;
    private PinBall pinball;
    private UpGrade upgrade;

    public Normal getNormal() {
        return normal;
    }

    public void setNormal(Normal normal) {
        this.normal = normal;
    }

    public UpGrade getUpgrade() {
        return upgrade;
    }

    public void setUpgrade(UpGrade upgrade) {
        this.upgrade = upgrade;
    }

    public PinBall getPinball() {
        return pinball;
    }

    public void setPinball(PinBall pinball) {
        this.pinball = pinball;
    }

    /**
     * Non-static inner class: creating one needs an enclosing MarkedMessage, and Java
     * serialization of it also writes that enclosing object. UpGrade and PinBall below behave the
     * same way.
     */
    public class Normal implements Serializable {
        private String succ_msg;
        private String fail_msg;

        public String getSucc_msg() {
            return succ_msg;
        }

        public void setSucc_msg(String succ_msg) {
            this.succ_msg = succ_msg;
        }

        public String getFail_msg() {
            return fail_msg;
        }

        public void setFail_msg(String fail_msg) {
            this.fail_msg = fail_msg;
        }
    }

    /**
     * Same two texts as Normal, held in the upgrade field.
     */
    public class UpGrade implements Serializable {
        private String succ_msg;
        private String fail_msg;

        public String getSucc_msg() {
            return succ_msg;
        }

        public void setSucc_msg(String succ_msg) {
            this.succ_msg = succ_msg;
        }

        public String getFail_msg() {
            return fail_msg;
        }

        public void setFail_msg(String fail_msg) {
            this.fail_msg = fail_msg;
        }
    }

    /**
     * Same two texts as Normal, held in the pinball field.
     */
    public class PinBall implements Serializable {
        private String succ_msg;
        private String fail_msg;

        public String getSucc_msg() {
            return succ_msg;
        }

        public void setSucc_msg(String succ_msg) {
            this.succ_msg = succ_msg;
        }

        public String getFail_msg() {
            return fail_msg;
        }

        public void setFail_msg(String fail_msg) {
            this.fail_msg = fail_msg;
        }
    }
}
