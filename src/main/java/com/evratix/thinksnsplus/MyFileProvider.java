package com.evratix.thinksnsplus;

import android.support.v4.content.FileProvider;

/**
 * Empty subclass: all behavior comes from FileProvider.
 */
public class MyFileProvider extends FileProvider {
}
