// Stand-in for AndroidAutoSize's Subunits (me.jessyan:autosize, not served by any registry): the sub-unit chosen for layouts.
package me.jessyan.autosize.unit;

public enum Subunits {
    MM
}
