/*
 * Stores one annotation in the TAnnotation table: a start and end offset with a rule name, tied
 * through belongTo to the id of the row it annotates.
 */
package com.my.ie.muslim.widget.quran.entity;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "TAnnotation")
public final class Annotation extends Model {
	@Column(name = "belongTo")
	private long belong;

	public final void setBelong(long belong) {
		this.belong = belong;
	}

	@Column(name = "start")
	private int start;
	@Column(name = "end")
	private int end;
	@Column(name = "rule")
	private String rule = "";

	public final int getEnd() {
		return this.end;
	}

	public final String getRule() {
		return this.rule;
	}

	public final int getStart() {
		return this.start;
	}

	/**
	 * Returns the id from the library's save as a long; save goes through this method.
	 */
	public long saveId() {
		Long id = super.save();
		return id;
	}

	@Override
	public Long save() {
		return this.saveId();
	}
}
