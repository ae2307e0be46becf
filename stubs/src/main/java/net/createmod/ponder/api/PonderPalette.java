// Stand-in of Ponder's PonderPalette.
package net.createmod.ponder.api;

public enum PonderPalette { WHITE, RED, GREEN, BLUE }
