// Stand-in for AutoSize's Subunits (AutoSize is not served here): the unit adapted besides dp and sp.
package me.jessyan.autosize.unit;

public enum Subunits {
    NONE, MM
}
