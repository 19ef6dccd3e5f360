// Stand-in for MarkdownView (br.tiagohm.markdownview), not served by the registry: the WebView that shows a
// markdown document (only its type is used by the tree).
package br.tiagohm.markdownview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class MarkdownView extends WebView {
    public MarkdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
