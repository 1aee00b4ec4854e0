package com.printer.command;

/**
 * Replacement for the label printer SDK's EscCommand (the vendor jar is not served by Maven
 * Central), written from the app's callers: only the ENABLE switch, which LabelCommand.addTear
 * takes.
 */
public class EscCommand {

    /** On/off switch; its TSC value is its name. */
    public enum ENABLE {
        OFF,
        ON
    }
}
