/*
 * Mutable holder of the shadow settings that ShadowDrawable reads. Setters return this so calls
 * can be chained, and getFullSize and getExtent derive the padding from radius and offsets.
 */
package com.my.ie.common.view.shadow;

import java.io.Serializable;

public class ShadowParams implements Serializable{

    private int radius;
    private int sides = 0x1111; // bit flags: L 0x1, T 0x10, R 0x100, B 0x1000
    private int color;
    private int offsetX;
    private int offsetY;

    public int getColor() {
        return color;
    }

    public ShadowParams setColor(int color) {
        this.color = color;
        return this;
    }

    public int getOffsetX() {
        return this.offsetX;
    }

    public ShadowParams setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    public int getOffsetY() {
        return this.offsetY;
    }

    public ShadowParams setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    public ShadowParams setSides(int sides) {
        this.sides = sides;
        return this;
    }

    public int getFullSize() {
        return getExtent() * 2;
    }

    public int getExtent() {
        // A radius of zero or less gives 0, whatever the offsets. Example: radius 5 with offsets 2
        // and 6 gives 6 + 5 = 11, so getFullSize returns 22.
        return this.radius <= 0 ? 0 : Math.max(this.offsetX, this.offsetY) + this.radius;
    }

    public int getRadius() {
        return this.radius;
    }

    public int getSides() {
        return this.sides;
    }
}
