// Stand-in of Catnip's Pointing.
package net.createmod.catnip.math;

public enum Pointing { DOWN }
