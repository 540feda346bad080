/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.dramevo.sticker.gif.template.polygon;

class PolygonUtil {
}
