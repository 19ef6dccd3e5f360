package com.evratix.baseproject.share;

/**
 * How a screen shares its content; the presenters hold the one their component provides
 * (ShareModule).
 */
public interface SharePolicy {
}
