/*
 * Package-private class with no members and no behaviour.
 */
package com.dramevo.sticker.gif.template.adapter;

class Placeholder {
}
