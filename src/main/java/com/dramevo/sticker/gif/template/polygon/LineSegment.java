/*
 * Stores a straight segment between two points as slope and intercept so Polygon can intersect it
 * with a ray. Vertical segments, whose x difference is zero, keep NaN slope and intercept and set
 * the vertical flag instead. containsPoint only tests the box spanned by the end points, so it
 * fits points already known to lie on the segment's line.
 */
package com.dramevo.sticker.gif.template.polygon;

public class LineSegment {

    private final Point start;
    private final Point end;

    /**
     * Stays NaN for vertical segments, so callers must check isVertical before using it.
     */
    private float slope = Float.NaN;
    // b in the equation: y = mx + b
    private float intercept = Float.NaN;

    private boolean vertical = false;

    public LineSegment(Point start, Point end) {
        this.start = start;
        this.end = end;
        if (this.end.x - this.start.x != 0) {
            // Example: (0,0) to (2,4) gives slope 4/2 = 2 and intercept 0 - 2*0 = 0.
            this.slope = (this.end.y - this.start.y) / (this.end.x - this.start.x);
            this.intercept = this.start.y - (this.slope * this.start.x);
        } else {
            vertical = true;
        }
    }

    // True when the point lies inside the bounding box spanned by the segment's end points
    public boolean containsPoint(Point point) {
        float maxX = ((end.x > start.x) ? end.x : start.x);
        float minX = ((end.x < start.x) ? end.x : start.x);
        float maxY = ((end.y > start.y) ? end.y : start.y);
        float minY = ((end.y < start.y) ? end.y : start.y);
        if (point.x <= maxX && point.x >= minX && point.y <= maxY && point.y >= minY) {
            return true;
        }
        return false;
    }

    public float getIntercept() {
        return intercept;
    }

    public Point getStart() {
        return start;
    }

    public boolean isVertical() {
        return vertical;
    }

    @Override
    public String toString() {
        return String.format("%s-%s", start.toString(), end.toString());
    }

    public float getSlope() {
        return slope;
    }
}
