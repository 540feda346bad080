/*
 * Mutable float coordinate used by the polygon classes; toString rounds to two decimals, e.g.
 * (1.50,2.00).
 */
package com.dramevo.sticker.gif.template.polygon;

public class Point {
    public float x;
    public float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        return String.format("(%.2f,%.2f)", x, y);
    }
}
