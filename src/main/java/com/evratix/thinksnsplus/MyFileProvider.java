/*
 * Subclasses FileProvider unchanged, giving it a separate provider class name.
 */
package com.evratix.thinksnsplus;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
