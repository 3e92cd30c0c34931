/*
 * Pairs a property id with a value string. Because the only constructor requires both, there is no
 * no-argument way to create an instance. Setters can change either value later, and toString
 * prints the id bare and the value in single quotes.
 */
package com.callalin.anyi.bean;

public class MobilePropertyGrades {
    private int _property_id;
    private String value;

    public MobilePropertyGrades(int _property_id, String value) {
        this._property_id = _property_id;
        this.value = value;
    }

    public int get_property_id() {
        return _property_id;
    }

    public void set_property_id(int _property_id) {
        this._property_id = _property_id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "MobilePropertyGrades{" +
                "_property_id=" + _property_id +
                ", value='" + value + '\'' +
                '}';
    }
}
