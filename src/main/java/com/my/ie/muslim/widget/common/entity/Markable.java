/*
 * Marker interface with no methods. Implementing it adds no behaviour.
 */
package com.my.ie.muslim.widget.common.entity;

public interface Markable {

}
