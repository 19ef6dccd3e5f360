package com.renvenix.diagnose.Activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.diagnose.ui.PdfFragment;

/**
 * Makes the page for a document the diagnosis downloaded: the bundle names the file ("file_path") and its
 * title, and the PDF page shows it.
 */
public class FragmentFactory {
    public static Fragment createFragment(Bundle bundle) {
        return PdfFragment.newInstance(bundle);
    }
}
