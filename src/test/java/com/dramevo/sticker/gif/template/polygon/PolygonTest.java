/*
 * Checks Polygon.contains on a square turned 45 degrees and on an L shape, both built with
 * Polygon.builder from x, y pairs. It also checks that building from two points throws.
 */
package com.dramevo.sticker.gif.template.polygon;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PolygonTest {
    static Polygon of(float... xy) {
        Polygon.Builder builder = Polygon.builder();
        for (int i = 0; i < xy.length; i += 2) {
            builder.addPoint(new Point(xy[i], xy[i + 1]));
        }
        return builder.build();
    }

    @Test
    public void turnedSquareHoldsOnlyWhatLiesInsideItsEdges() {
        // The diamond's edges satisfy |x| + |y| = 10. (4, 4) sums to 8 and lies inside; (8, 8)
        // sums to 16 and lies outside, though it is within the -10 to 10 bounds.
        Polygon diamond = of(0, -10, 10, 0, 0, 10, -10, 0);
        assertTrue(diamond.contains(new Point(0, 0)));
        assertTrue(diamond.contains(new Point(4, 4)));
        assertFalse("inside the bounds, outside the edges", diamond.contains(new Point(8, 8)));
        assertFalse(diamond.contains(new Point(11, 0)));
    }

    @Test
    public void concaveShapeLeavesItsNotchOut() {
        // The vertices cut a 6 by 6 notch at x 4 to 10, y 0 to 6 out of the 10 by 10 box, so (8,
        // 2) falls in the notch.
        Polygon l = of(0, 0, 4, 0, 4, 6, 10, 6, 10, 10, 0, 10);
        assertTrue(l.contains(new Point(2, 2)));
        assertTrue(l.contains(new Point(8, 8)));
        assertFalse(l.contains(new Point(8, 2)));
    }

    @Test(expected = RuntimeException.class)
    public void twoPointsAreNoPolygon() {
        of(0, 0, 1, 1);
    }
}
