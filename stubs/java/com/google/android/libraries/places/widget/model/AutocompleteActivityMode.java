// Stand-in for the Places SDK's AutocompleteActivityMode (served Places SDK lacks the old widget the code calls):
// how the autocomplete screen shows; this stand-in's screen is always full-screen.
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    FULLSCREEN
}
