/*
 * Pairs a numeric condition value with its display text, set at construction and changeable
 * through setters.
 */
package com.callalin.anyi.bean;

public class Fineness {

	/**
	 * The only constructor needs both values; there is no no-argument form.
	 */
	public Fineness(double finenessValue, String finenessText) {
		this.finenessValue = finenessValue;
		this.finenessText = finenessText;
	}
	private double finenessValue;
	private String finenessText;
	public double getFinenessValue() {
		return finenessValue;
	}
	public void setFinenessValue(double finenessValue) {
		this.finenessValue = finenessValue;
	}
	public String getFinenessText() {
		return finenessText;
	}
	public void setFinenessText(String finenessText) {
		this.finenessText = finenessText;
	}
}
