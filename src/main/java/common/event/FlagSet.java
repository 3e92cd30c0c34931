/*
 * Four independent boolean flags with getters and setters. A new instance starts with every flag
 * false, since there is no constructor that sets them, and no flag depends on another.
 */
package common.event;

public class FlagSet {
    private boolean flagA;
    private boolean flagB;
    private boolean flagC;
    private boolean flagD;

    public boolean getFlagA() {
        return flagA;
    }

    public void setFlagA(boolean flagA) {
        this.flagA = flagA;
    }

    public boolean getFlagB() {
        return flagB;
    }

    public void setFlagB(boolean flagB) {
        this.flagB = flagB;
    }

    public boolean getFlagC() {
        return flagC;
    }

    public void setFlagC(boolean flagC) {
        this.flagC = flagC;
    }

    public boolean getFlagD() {
        return flagD;
    }

    public void setFlagD(boolean flagD) {
        this.flagD = flagD;
    }
}
