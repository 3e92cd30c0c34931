/*
 * Mutable box for one string; the no-argument constructor leaves the value null until setValue is
 * called.
 */
package common.event;

public class StringHolder {
    private String value;

    public StringHolder() {
    }

    public StringHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
