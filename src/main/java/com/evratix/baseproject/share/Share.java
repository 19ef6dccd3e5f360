package com.evratix.baseproject.share;

/** The entries of a feed's share and more menu, told to the presenter when one is picked. */
public enum Share {
    DELETE, COLLECT, REPORT, FORWARD, LETTER, STICKTOP
}
