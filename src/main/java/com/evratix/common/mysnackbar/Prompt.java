package com.evratix.common.mysnackbar;

/**
 * Kind of a snackbar message, with the background it shows on.
 */
public enum Prompt {
    SUCCESS(0xFF4CAF50), ERROR(0xFFF4511E), WARNING(0xFFFFA000), DONE(0xFF2196F3);

    final int backgroundColor;

    Prompt(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}
