/*
 * Collects spanned pieces into one builder that starts empty, then shows them in a TextView.
 * apply() enables link movement, sets the text and clears the highlight color, so clickable spans
 * in the appended pieces respond to taps without a highlight.
 */
package text.span;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

public class TextSpanBuilder {

    private TextView view;

    private SpannableStringBuilder builder;

    private TextSpanBuilder() {
    }

    public static TextSpanBuilder of(TextView view) {
        return new TextSpanBuilder(view);
    }

    public void apply() {
        SpanFactory.enableLinkMovement(view);
        view.setText(builder);
        SpanFactory.removeHighlight(view);
    }

    public TextSpanBuilder append(SpannableStringBuilder builder) {
        this.builder.append(builder);
        return this;
    }

    /**
     * 设置属性
     *
     * @param o     属性
     * @param from  开始位置
     * @param to    结束位置
     * @param flags 控制新字符插入到字符串的哪个区间.
     */
    public TextSpanBuilder setSpan(Object o, int from, int to, int flags) {
        // The end is clamped to the text length, and the span is skipped when it ends before it
        // starts. For example, with length 5, (2, 9) becomes 2..5, and (7, 9) is skipped.
        int length = builder.length();
        if (to>length){
            to=length;
        }
        if (to>=from) {
            SpanFactory.setSpan(builder, o, from, to, flags);
        }
        return this;
    }

    private TextSpanBuilder(TextView view) {
        this.view = view;
        builder = new SpannableStringBuilder();
    }
}
