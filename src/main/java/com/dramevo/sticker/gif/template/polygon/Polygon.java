/*
 * Tests whether a point lies inside a polygon built from an ordered list of vertices. The Builder
 * turns each added point into an edge from the previous point and tracks the bounding box. On
 * build it closes the ring with an edge from the last point back to the first. contains rejects
 * points outside the box, then draws a segment from just left of the box's lower-left corner to
 * the point. It counts how many edges that segment crosses, and an odd count means inside.
 */
package com.dramevo.sticker.gif.template.polygon;

import java.util.ArrayList;
import java.util.List;

public class Polygon {

    private final List<LineSegment> edges;
    private final Bounds bounds;

    public static Builder builder() {
        return new Builder();
    }

    private Polygon(List<LineSegment> edges, Bounds bounds) {
        this.edges = edges;
        this.bounds = bounds;
    }

    // Even-odd rule: the point is inside when the ray crosses an odd number of edges
    public boolean contains(Point point) {
        // The box test cheaply rejects far-away points before any edge is examined.
        if (isWithinBounds(point)) {
            LineSegment ray = castRay(point);
            int intersections = 0;
            for (LineSegment segment : edges) {
                if (intersects(ray, segment)) {
                    intersections++;
                }
            }
            if (intersections % 2 == 1) {
                return true;
            }
        }
        return false;
    }

    private boolean isWithinBounds(Point point) {
        if (point.x < bounds.minX || point.x > bounds.maxX) {
            return false;
        }
        if (point.y < bounds.minY || point.y > bounds.maxY) {
            return false;
        }
        return true;
    }

    // The ray starts slightly outside the bounding box, left of its minimum x
    private LineSegment castRay(Point point) {
        // The start sits one percent of the box width left of minX; with minX 0, maxX 100 and minY
        // 0 it is (-1, 0).
        Point outsidePoint = new Point(bounds.minX - (bounds.maxX - bounds.minX) / 100, bounds.minY);
        return new LineSegment(outsidePoint, point);
    }

    private boolean intersects(LineSegment first, LineSegment second) {
        Point intersect = null;
        if (!first.isVertical() && !second.isVertical()) {
            // Parallel edges, including ones lying on the same line as the ray, count as no
            // crossing.
            if ((first.getSlope() - second.getSlope()) == 0) {
                return false;
            }
            // Solves m1*x + b1 = m2*x + b2; for y = x and y = -x + 2 this gives x = (2 - 0) / (1 -
            // (-1)) = 1, then y = 1.
            float x = (second.getIntercept() - first.getIntercept()) / (first.getSlope() - second.getSlope());
            float y = (second.getSlope() * x) + second.getIntercept();
            intersect = new Point(x, y);
        } else if (first.isVertical() && !second.isVertical()) {
            float x = first.getStart().x;
            float y = (second.getSlope() * x) + second.getIntercept();
            intersect = new Point(x, y);
        } else if (!first.isVertical() && second.isVertical()) {
            float x = second.getStart().x;
            float y = (first.getSlope() * x) + first.getIntercept();
            intersect = new Point(x, y);
        } else {
            return false;
        }
        // The crossing of the two infinite lines counts only if it falls within both segments'
        // end-point boxes.
        return (second.containsPoint(intersect) && first.containsPoint(intersect));
    }

    private static class Bounds {
        public float minX = Float.NEGATIVE_INFINITY;
        public float maxX = Float.NEGATIVE_INFINITY;
        public float minY = Float.NEGATIVE_INFINITY;
        public float maxY = Float.NEGATIVE_INFINITY;
    }

    public static class Builder {
        private List<LineSegment> edges = new ArrayList<LineSegment>();
        private List<Point> points = new ArrayList<Point>();
        private Bounds bounds = null;

        private boolean first = true;
        private boolean needsReset = false;

        /**
         * The first point sets all four limits to its own coordinates; later points only widen
         * them. Because min never exceeds max, a coordinate can move at most one side, so else-if
         * is enough.
         */
        private void updateBounds(Point point) {
            if (first) {
                bounds = new Bounds();
                bounds.maxX = bounds.minX = point.x;
                first = false;
                bounds.maxY = bounds.minY = point.y;
                return;
            }
            if (point.x > bounds.maxX) {
                bounds.maxX = point.x;
            } else if (point.x < bounds.minX) {
                bounds.minX = point.x;
            }
            if (point.y > bounds.maxY) {
                bounds.maxY = point.y;
            } else if (point.y < bounds.minY) {
                bounds.minY = point.y;
            }
        }

        public Builder addPoint(Point point) {
            if (needsReset) {
                points = new ArrayList<Point>();
                needsReset = false;
            }
            updateBounds(point);
            points.add(point);
            // Each point after the first adds an edge from its predecessor; points A, B, C give
            // A-B and B-C here, and build adds C-A.
            if (points.size() > 1) {
                LineSegment segment = new LineSegment(points.get(points.size() - 2), point);
                edges.add(segment);
            }
            return this;
        }

        public Polygon build() {
            validatePoints();
            if (!needsReset) {
                edges.add(new LineSegment(points.get(points.size() - 1), points.get(0)));
            }
            return new Polygon(edges, bounds);
        }

        private void validatePoints() {
            // Fewer than three points throws before any closing edge is added; with three or more,
            // bounds has been created.
            if (points.size() < 3) {
                throw new RuntimeException("Polygon must have at least 3 points");
            }
        }
    }
}
