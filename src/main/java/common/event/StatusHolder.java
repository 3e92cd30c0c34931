/*
 * Holds a boolean flag and an int count, with setters for both. Each constructor fills only one
 * field and leaves the other at false or 0.
 */
package common.event;

public class StatusHolder {
    private boolean enabled;

    private int count;

    public StatusHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public StatusHolder(int count) {
        this.count = count;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
